/*
 * Holds the fields shared by scheduled commands: a schedule id, a cache id, creation date and
 * user, process id records, a job schedule manifest and the last known process id. The constructor
 * fills every field with a non-null default, so subclasses and callers can read them without null
 * checks. Subclasses build their equals, hashCode and toString on top of this class's versions.
 * All collections and nested beans are stored and returned by reference.
 */
package com.zalvevio.client.thin.model.schedule;

import com.zalvevio.client.thin.model.ApiCacheId;
import com.zalvevio.client.thin.model.CommonBeanSerialization;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class ScheduledCommandBase implements CommonBeanSerialization {
	private static final long serialVersionUID = 5740374782862058671L;
	/**
	 * Set by a field initialiser rather than in the constructor. Field initialisers run after
	 * super() and before the constructor body, so this is already the empty string when the body
	 * runs.
	 */
	private String scheduleId = "";
	private ApiCacheId cacheId;
	private Long scheduleCreationDate;
	private String scheduleCreationUser;
	/**
	 * Two records of process ids are kept. One is an unordered set with no duplicates, whose
	 * accessors are deprecated; the other is an ordered list that may repeat ids. Both still count
	 * in equals and hashCode.
	 */
	private Set<String> processIds;
	private List<String> processIdHistory;
	/**
	 * Defaults to a manual, unlimited schedule with empty metadata and logging on, through
	 * JobScheduleManifest's own field defaults.
	 */
	private JobScheduleManifest jobScheduleManifest = new JobScheduleManifest();
	private String lastKnownProcessId;

	/**
	 * After this runs, no field is null: the set and list are empty, the creation date is 0L, the
	 * strings are empty and cacheId is a fresh ApiCacheId. Setters can still store null, which
	 * equals and hashCode both accept.
	 */
	public ScheduledCommandBase() {
		super();
		this.processIds = new HashSet<String>();
		this.scheduleCreationDate = 0L;
		this.scheduleCreationUser = "";
		this.cacheId = new ApiCacheId();
		this.processIdHistory = new ArrayList<String>();
		this.lastKnownProcessId = "";
	}

	public ApiCacheId getCacheId() {
		return cacheId;
	}

	public void setCacheId(ApiCacheId cacheId) {
		this.cacheId = cacheId;
	}

	public List<String> getProcessIdHistory() {
		return processIdHistory;
	}

	public void setProcessIdHistory(List<String> processIdHistory) {
		this.processIdHistory = processIdHistory;
	}

	public String getScheduleId() {
		return scheduleId;
	}

	public void setScheduleId(final String scheduleId) {
		this.scheduleId = scheduleId;
	}

	public JobScheduleManifest getJobScheduleManifest() {
		return jobScheduleManifest;
	}

	public void setJobScheduleManifest(JobScheduleManifest jobScheduleManifest) {
		this.jobScheduleManifest = jobScheduleManifest;
	}

	public String getLastKnownProcessId() {
		return lastKnownProcessId;
	}

	public void setLastKnownProcessId(String lastKnownProcessId) {
		this.lastKnownProcessId = lastKnownProcessId;
	}

	/**
	 * Still readable, writable and part of equality. A value set here makes two otherwise matching
	 * schedules unequal.
	 */
	@Deprecated
	public Set<String> getProcessIds() {
		return processIds;
	}

	@Deprecated
	public void setProcessIds(final Set<String> processIds) {
		this.processIds = processIds;
	}

	public Long getScheduleCreationDate() {
		return scheduleCreationDate;
	}

	public void setScheduleCreationDate(final Long scheduleCreationDate) {
		this.scheduleCreationDate = scheduleCreationDate;
	}

	public String getScheduleCreationUser() {
		return scheduleCreationUser;
	}

	public void setScheduleCreationUser(final String scheduleCreationUser) {
		this.scheduleCreationUser = scheduleCreationUser;
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		// Mixes all eight fields with the 31-multiplier step, counting null as 0. Subclasses start
		// from this value, so changing the field set here changes every subclass hash.
		result = prime * result + ((cacheId == null) ? 0 : cacheId.hashCode());
		result = prime
				* result
				+ ((jobScheduleManifest == null) ? 0 : jobScheduleManifest
						.hashCode());
		result = prime
				* result
				+ ((lastKnownProcessId == null) ? 0 : lastKnownProcessId
						.hashCode());
		result = prime
				* result
				+ ((processIdHistory == null) ? 0 : processIdHistory.hashCode());
		result = prime * result
				+ ((processIds == null) ? 0 : processIds.hashCode());
		result = prime
				* result
				+ ((scheduleCreationDate == null) ? 0 : scheduleCreationDate
						.hashCode());
		result = prime
				* result
				+ ((scheduleCreationUser == null) ? 0 : scheduleCreationUser
						.hashCode());
		result = prime * result
				+ ((scheduleId == null) ? 0 : scheduleId.hashCode());
		return result;
	}

	@Override
	public boolean equals(final Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		// The exact-class check means a ScheduledCommand and a ScheduledCommandReference never
		// equal each other, or a plain base instance, even when their shared fields are identical.
		if (getClass() != obj.getClass())
			return false;
		ScheduledCommandBase other = (ScheduledCommandBase) obj;
		if (cacheId == null) {
			if (other.cacheId != null)
				return false;
		} else if (!cacheId.equals(other.cacheId))
			return false;
		if (jobScheduleManifest == null) {
			if (other.jobScheduleManifest != null)
				return false;
		} else if (!jobScheduleManifest.equals(other.jobScheduleManifest))
			return false;
		if (lastKnownProcessId == null) {
			if (other.lastKnownProcessId != null)
				return false;
		} else if (!lastKnownProcessId.equals(other.lastKnownProcessId))
			return false;
		if (processIdHistory == null) {
			if (other.processIdHistory != null)
				return false;
		} else if (!processIdHistory.equals(other.processIdHistory))
			return false;
		if (processIds == null) {
			if (other.processIds != null)
				return false;
		} else if (!processIds.equals(other.processIds))
			return false;
		if (scheduleCreationDate == null) {
			if (other.scheduleCreationDate != null)
				return false;
		} else if (!scheduleCreationDate.equals(other.scheduleCreationDate))
			return false;
		if (scheduleCreationUser == null) {
			if (other.scheduleCreationUser != null)
				return false;
		} else if (!scheduleCreationUser.equals(other.scheduleCreationUser))
			return false;
		if (scheduleId == null) {
			if (other.scheduleId != null)
				return false;
		} else if (!scheduleId.equals(other.scheduleId))
			return false;
		return true;
	}

	@Override
	public String toString() {
		return "ScheduledCommandBase [scheduleId=" + scheduleId + ", cacheId="
				+ cacheId + ", scheduleCreationDate=" + scheduleCreationDate
				+ ", scheduleCreationUser=" + scheduleCreationUser
				+ ", processIds=" + processIds + ", processIdHistory="
				+ processIdHistory + ", jobScheduleManifest="
				+ jobScheduleManifest + ", lastKnownProcessId="
				+ lastKnownProcessId + "]";
	}
}
