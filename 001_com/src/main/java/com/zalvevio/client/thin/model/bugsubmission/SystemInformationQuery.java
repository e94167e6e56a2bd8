/*
 * Describes what system information to collect for a bug submission. It holds flags for the audit
 * log, configurations, server log files and setup status, an audit log query, free-text fields the
 * user supplies, and an optional nested query of the same type for job nodes. Every flag starts
 * true and every text field starts empty, so a new instance asks for everything and carries no
 * user text.
 */
package com.zalvevio.client.thin.model.bugsubmission;

import com.zalvevio.client.thin.model.CommonBeanSerialization;
import com.zalvevio.client.thin.model.log.LogQuery;

public class SystemInformationQuery implements CommonBeanSerialization {
	private static final long serialVersionUID = 6340412415493229919L;
	/**
	 * Built when the object is created, so the one-week cutoff below counts back from construction
	 * time, not from when the query runs.
	 */
	private LogQuery auditLogQuery = createDefaultForBugSubmission();
	private boolean queryAuditlog = true;
	private boolean queryConfigurations = true;
	private boolean queryServerLogFiles = true;
	private boolean queryServerCheckSetupStatus= true;
	/**
	 * Null until set; the nested query is the same type, so it can carry its own flags and audit
	 * log window.
	 */
	private SystemInformationQuery jobnodesQuery = null;
	private String addStaticUserStackTrace = "";
	private String addStaticUserErrorDescription = "";
	private String addStaticUserEmailAddress = "";

	public LogQuery getAuditLogQuery() {
		return auditLogQuery;
	}

	public void setAuditLogQuery(LogQuery auditLogQuery) {
		this.auditLogQuery = auditLogQuery;
	}

	private LogQuery createDefaultForBugSubmission() {
		LogQuery q = new LogQuery();
		long now = System.currentTimeMillis();
		// The long literal keeps the product in long arithmetic: 1000 × 60 × 60 × 24 × 7 =
		// 604,800,000 milliseconds.
		final long oneWeek = 1000l * 60 * 60 * 24 * 7;
		// The result window runs from 1 to 500 and covers only entries on or after now minus one
		// week.
		q.setWindowFrom(1);
		q.setWindowTo(500);
		q.setOnOrAfterThisDate(now - oneWeek);
		return q;
	}

	public boolean isQueryAuditlog() {
		return queryAuditlog;
	}

	public void setQueryAuditlog(boolean queryAuditlog) {
		this.queryAuditlog = queryAuditlog;
	}

	public boolean isQueryConfigurations() {
		return queryConfigurations;
	}

	public void setQueryConfigurations(boolean queryConfigurations) {
		this.queryConfigurations = queryConfigurations;
	}

	public boolean isQueryServerLogFiles() {
		return queryServerLogFiles;
	}

	public void setQueryServerLogFiles(boolean queryServerLogFiles) {
		this.queryServerLogFiles = queryServerLogFiles;
	}

	public SystemInformationQuery getJobnodesQuery() {
		return jobnodesQuery;
	}

	public void setJobnodesQuery(SystemInformationQuery jobnodesQuery) {
		this.jobnodesQuery = jobnodesQuery;
	}

	public String getAddStaticUserStackTrace() {
		return addStaticUserStackTrace;
	}

	public void setAddStaticUserStackTrace(String addStaticUserStackTrace) {
		this.addStaticUserStackTrace = addStaticUserStackTrace;
	}

	public String getAddStaticUserErrorDescription() {
		return addStaticUserErrorDescription;
	}

	public void setAddStaticUserErrorDescription(String addStaticUserErrorDescription) {
		this.addStaticUserErrorDescription = addStaticUserErrorDescription;
	}

	public String getAddStaticUserEmailAddress() {
		return addStaticUserEmailAddress;
	}

	public void setAddStaticUserEmailAddress(String addStaticUserEmailAddress) {
		this.addStaticUserEmailAddress = addStaticUserEmailAddress;
	}
	
	public boolean isQueryServerCheckSetupStatus() {
		return queryServerCheckSetupStatus;
	}
	
	public void setQueryServerCheckSetupStatus(boolean queryServerCheckSetupStatus) {
		this.queryServerCheckSetupStatus = queryServerCheckSetupStatus;
	}
}
