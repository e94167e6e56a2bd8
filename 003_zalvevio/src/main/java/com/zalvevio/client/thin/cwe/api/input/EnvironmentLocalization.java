package com.zalvevio.client.thin.cwe.api.input;

import com.zalvevio.client.thin.model.CommonBeanSerialization;

/**
 * The localization of the client that submitted a job, so that the results are written the way its user reads them.
 */
public class EnvironmentLocalization implements CommonBeanSerialization {

    private static final long serialVersionUID = 1L;

    public EnvironmentLocalization() {
    }

    @Override
    public int hashCode() {
        return 1;
    }

    @Override
    public boolean equals(Object obj) {
        return obj != null && getClass() == obj.getClass();
    }

}
