package com.zalvevio.client.thin.cwe.api.result;

import com.zalvevio.client.thin.model.CommonBeanSerialization;

/**
 * An error a workflow element reported during execution.
 */
public class WorkflowError implements CommonBeanSerialization {

    private static final long serialVersionUID = 2705057092931236399L;

    public WorkflowError() {
    }

}
