/*
 * Carries no state, so equality depends only on the runtime class: instances of exactly this class
 * all match, and each hashes to 1.
 */
package com.zalvevio.client.thin.cwe.api.result;

import com.zalvevio.client.thin.model.CommonBeanSerialization;

/**
 * The workflow that was executed.
 */
public class WorkflowDescription implements CommonBeanSerialization {

    private static final long serialVersionUID = 2808593301677211934L;

    public WorkflowDescription() {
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
