/*
 * Bundles how a job is scheduled, its metadata, and a flag for whether its runs are logged. A new
 * manifest starts as a manual schedule with empty metadata and logging on.
 */
package com.zalvevio.client.thin.model.schedule;

import com.zalvevio.client.thin.model.CommonBeanSerialization;

public class JobScheduleManifest implements CommonBeanSerialization {
	private static final long serialVersionUID = -6609378640377446758L;
	/**
	 * JobScheduleTypeManual's implicit constructor calls JobScheduleType(), which sets
	 * ExecutionLimit.EXECUTION_UNLIMITED. The default schedule is therefore manual with that
	 * limit.
	 */
	private JobScheduleType jobScheduleType = new JobScheduleTypeManual();
	private Metadata metadata = new Metadata();
	/**
	 * Defaults to true. It counts in equals and hashCode, so two manifests that differ only in
	 * this flag are unequal.
	 */
	private boolean createExecutionLog = true;

	public JobScheduleType getJobScheduleType() {
		return jobScheduleType;
	}

	public void setJobScheduleType(JobScheduleType jobScheduleType) {
		this.jobScheduleType = jobScheduleType;
	}

	public Metadata getMetadata() {
		return metadata;
	}

	public void setMetadata(Metadata metadata) {
		this.metadata = metadata;
	}

	public boolean isCreateExecutionLog() {
		return createExecutionLog;
	}

	public void setCreateExecutionLog(boolean createExecutionLog) {
		this.createExecutionLog = createExecutionLog;
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		// 1231 and 1237 are the values Boolean.hashCode uses for true and false, so each state of
		// the flag contributes a different share of the hash.
		result = prime * result + (createExecutionLog ? 1231 : 1237);
		result = prime
				* result
				+ ((jobScheduleType == null) ? 0 : jobScheduleType.hashCode());
		result = prime * result + ((metadata == null) ? 0 : metadata.hashCode());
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
		// jobScheduleType is compared with its own equals, which checks the exact class. A manual
		// type therefore never matches a plain JobScheduleType that holds the same limit.
		JobScheduleManifest other = (JobScheduleManifest) obj;
		if (createExecutionLog != other.createExecutionLog)
			return false;
		if (jobScheduleType == null) {
			if (other.jobScheduleType != null)
				return false;
		} else if (!jobScheduleType.equals(other.jobScheduleType))
			return false;
		if (metadata == null) {
			if (other.metadata != null)
				return false;
		} else if (!metadata.equals(other.metadata))
			return false;
		return true;
	}

	@Override
	public String toString() {
		return "JobScheduleManifest [jobScheduleType=" + jobScheduleType
				+ ", metadata=" + metadata + ", createExecutionLog="
				+ createExecutionLog + "]";
	}
}
