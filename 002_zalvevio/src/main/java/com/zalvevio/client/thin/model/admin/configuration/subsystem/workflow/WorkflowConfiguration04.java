/*
 * Differs from WorkflowConfiguration only in its module type, SUBSYSTEM_WORKFLOW_04, and in the
 * type it creates when cloned.
 */
package com.zalvevio.client.thin.model.admin.configuration.subsystem.workflow;

import com.zalvevio.client.thin.model.admin.configuration.ServerConfigurationModule;

/**
 * Installed workflows, part 04 (see {@link WorkflowConfiguration}).
 */
public class WorkflowConfiguration04 extends WorkflowConfiguration {

	private static final long serialVersionUID = 1040L;

	@Override
	public ServerConfigurationModule getModuleType() {
		return ServerConfigurationModule.SUBSYSTEM_WORKFLOW_04;
	}

	/**
	 * Without this override, the inherited createClone would build a plain WorkflowConfiguration,
	 * and the clone would report the wrong module type.
	 */
	@Override
	protected WorkflowConfiguration createEmpty() {
		return new WorkflowConfiguration04();
	}
}
