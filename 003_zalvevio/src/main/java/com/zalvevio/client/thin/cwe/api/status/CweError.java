package com.zalvevio.client.thin.cwe.api.status;

import com.zalvevio.client.thin.model.CommonBeanSerialization;

/**
 * An error the workflow execution engine reports in a job's status: an error code and a message.
 */
public class CweError implements CommonBeanSerialization {

    private static final long serialVersionUID = 3145528169415168563L;

    public CweError() {
    }

}
