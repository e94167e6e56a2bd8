package com.zalvevio.client.thin.model.schedule;

import com.zalvevio.client.thin.model.CommonBeanSerialization;

/**
 * Limits how often a scheduled command may run.
 */
public enum ExecutionLimit implements CommonBeanSerialization {
	/** The command runs at every scheduled time. */
	EXECUTION_UNLIMITED,
	/** The command runs once. */
	EXECUTION_ONCE
}
