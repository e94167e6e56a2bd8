/*
 * Ranks four roles through overrule: CREATOR overrules every role, ADMINISTRATOR every role but
 * CREATOR, ENDUSER only ENDUSER and NONE, and NONE nothing, not even itself.
 */
package com.zalvevio.api.clc.workflows.bean;

import java.io.Serializable;

public enum WorkflowRole implements Serializable {
    CREATOR {
        @Override
        public boolean overrule(WorkflowRole other) {
            return true;
        }
    },
    ADMINISTRATOR {
        @Override
        public boolean overrule(WorkflowRole other) {
            return other!=CREATOR;
        }
    },
    ENDUSER {
        @Override
        public boolean overrule(WorkflowRole other) {
            return other==ENDUSER || other==NONE;
        }
    },
    NONE {
        @Override
        public boolean overrule(WorkflowRole other) {
            return false;
        }
    };
    
    /**
     * With a null argument, CREATOR and ADMINISTRATOR return true and the other two roles return
     * false.
     */
    public abstract boolean overrule(WorkflowRole other);

    
}
