/*
 * Lists the three ways workflows can be distributed. DISTRIBUTE_ALGO is the default, which
 * SchedulingConfiguration's constructor applies.
 */
package com.zalvevio.client.thin.model.admin.configuration.subsystem.scheduling;

import com.zalvevio.client.thin.model.CommonBeanSerialization;

public enum WorkflowDistributionMode implements CommonBeanSerialization {
	DISTRIBUTE_ALGO,
	RUN_ON_SAME,
	DISTRIBUTE_SUB_WORKFLOW;

	public static WorkflowDistributionMode getDefault() {
		return DISTRIBUTE_ALGO;
	}
}
