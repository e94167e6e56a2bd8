/*
 * Differs from WorkflowConfiguration only in its module type, SUBSYSTEM_WORKFLOW_01, and in the
 * type it creates when cloned.
 */
package com.zalvevio.client.thin.model.admin.configuration.subsystem.workflow;

import com.zalvevio.client.thin.model.admin.configuration.ServerConfigurationModule;

/**
 * Installed workflows, part 01 (see {@link WorkflowConfiguration}).
 */
public class WorkflowConfiguration01 extends WorkflowConfiguration {

	private static final long serialVersionUID = 1010L;

	@Override
	public ServerConfigurationModule getModuleType() {
		return ServerConfigurationModule.SUBSYSTEM_WORKFLOW_01;
	}

	/**
	 * Without this override, the inherited createClone would build a plain WorkflowConfiguration,
	 * and the clone would report the wrong module type.
	 */
	@Override
	protected WorkflowConfiguration createEmpty() {
		return new WorkflowConfiguration01();
	}
}
