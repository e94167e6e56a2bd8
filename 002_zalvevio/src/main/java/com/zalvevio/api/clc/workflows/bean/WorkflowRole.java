package com.zalvevio.api.clc.workflows.bean;

import java.io.Serializable;

/**
 * overrule is not symmetric. UBER overrules every role including itself, and NONE overrules none.
 * ENDUSER overrules only ENDUSER and NONE. For example, ADMINISTRATOR.overrule(ADMINISTRATOR) is
 * true, but ADMINISTRATOR.overrule(CREATOR) is false.
 */
public enum WorkflowRole implements Serializable {
	UBER {
		public boolean overrule(WorkflowRole other) {
			return true;
		}
	},
	CREATOR {
		public boolean overrule(WorkflowRole other) {
			return other != UBER;
		}
	},
	ADMINISTRATOR {
		public boolean overrule(WorkflowRole other) {
			return other != CREATOR && other != UBER;
		}
	},
	ENDUSER {
		public boolean overrule(WorkflowRole other) {
			return other == ENDUSER || other == NONE;
		}
	},
	NONE {
		public boolean overrule(WorkflowRole other) {
			return false;
		}
	};

	/**
	 * Checks if this role should be able to override actions that originates from 
	 * {@code other}.
	 * 
	 * @param other the {@code WorkflowRole} to check override rights against
	 * @return true if this role should be allowed to override {@code other}, false otherwise.
	 */
	public abstract boolean overrule(WorkflowRole other);
}
