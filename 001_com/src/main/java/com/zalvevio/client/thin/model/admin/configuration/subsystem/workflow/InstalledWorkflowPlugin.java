/*
 * Model bean for a workflow installed on the server that carries no fields of its own, so every
 * instance equals every other instance of exactly the same class.
 */
package com.zalvevio.client.thin.model.admin.configuration.subsystem.workflow;

import com.zalvevio.client.thin.model.CommonBeanSerialization;

/**
 * A workflow installed on the server.
 */
public class InstalledWorkflowPlugin implements CommonBeanSerialization {

	private static final long serialVersionUID = 5200759110048995835L;

	public InstalledWorkflowPlugin() {
	}

	/**
	 * Nothing is read from the source, because there is no state to copy.
	 */
	public InstalledWorkflowPlugin(InstalledWorkflowPlugin cloneSource) {
	}

	@Override
	public int hashCode() {
		// The constant 1 matches equals, which treats all instances of the class as equal.
		return 1;
	}

	@Override
	public boolean equals(Object obj) {
		return obj != null && getClass() == obj.getClass();
	}

}
