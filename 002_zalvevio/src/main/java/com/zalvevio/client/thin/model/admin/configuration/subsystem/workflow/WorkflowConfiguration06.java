/*
 * Differs from WorkflowConfiguration only in its module type, SUBSYSTEM_WORKFLOW_06, and in the
 * type it creates when cloned.
 */
package com.zalvevio.client.thin.model.admin.configuration.subsystem.workflow;

import com.zalvevio.client.thin.model.admin.configuration.ServerConfigurationModule;

/**
 * Installed workflows, part 06 (see {@link WorkflowConfiguration}).
 */
public class WorkflowConfiguration06 extends WorkflowConfiguration {

	private static final long serialVersionUID = 1060L;

	@Override
	public ServerConfigurationModule getModuleType() {
		return ServerConfigurationModule.SUBSYSTEM_WORKFLOW_06;
	}

	/**
	 * Without this override, the inherited createClone would build a plain WorkflowConfiguration,
	 * and the clone would report the wrong module type.
	 */
	@Override
	protected WorkflowConfiguration createEmpty() {
		return new WorkflowConfiguration06();
	}
}
