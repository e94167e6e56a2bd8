/*
 * Wraps a single ExecutionLimit for a schedule, defaulting to EXECUTION_UNLIMITED. Subclasses mark
 * the kind of schedule, and the exact-class check in equals keeps different kinds apart.
 */
package com.zalvevio.client.thin.model.schedule;

import com.zalvevio.client.thin.model.CommonBeanSerialization;

public class JobScheduleType implements CommonBeanSerialization {
	private static final long serialVersionUID = -5047949247491657094L;

	private ExecutionLimit executionLimit;

	public JobScheduleType(final ExecutionLimit executionLimit) {
		this.executionLimit = executionLimit;
	}

	public JobScheduleType() {
		this(ExecutionLimit.EXECUTION_UNLIMITED);
	}

	@Override
	public String toString() {
		return "JobScheduleType [executionLimit=" + executionLimit + "]";
	}

	public ExecutionLimit getExecutionLimit() {
		return executionLimit;
	}

	public void setExecutionLimit(ExecutionLimit executionLimit) {
		this.executionLimit = executionLimit;
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result
				+ ((executionLimit == null) ? 0 : executionLimit.hashCode());
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		JobScheduleType other = (JobScheduleType) obj;
		// The limit is compared by reference with != rather than with equals. Two types are equal
		// only when they hold the same ExecutionLimit instance, or when both hold null.
		if (executionLimit != other.executionLimit)
			return false;
		return true;
	}
}
