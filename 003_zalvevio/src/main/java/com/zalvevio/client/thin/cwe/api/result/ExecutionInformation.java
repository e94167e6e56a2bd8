/*
 * Has no fields, so any two instances of exactly this class are equal, and the constant hash code
 * 1 keeps hashing consistent with that equality.
 */
package com.zalvevio.client.thin.cwe.api.result;

import com.zalvevio.client.thin.model.CommonBeanSerialization;

/**
 * Where a workflow was executed.
 */
public class ExecutionInformation implements CommonBeanSerialization {

    private static final long serialVersionUID = 2657253928156697913L;

    public ExecutionInformation() {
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
