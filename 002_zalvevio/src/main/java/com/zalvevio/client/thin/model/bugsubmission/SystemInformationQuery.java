package com.zalvevio.client.thin.model.bugsubmission;

import com.zalvevio.client.thin.model.CommonBeanSerialization;
import com.zalvevio.client.thin.model.log.LogQuery;

/**
 * Holds parameters to customize which system information to retrieve
 */
public class SystemInformationQuery implements CommonBeanSerialization {

	private static final long	serialVersionUID	= 6340412415493229919L;

	/**
	 * Field initializers run before the constructor body, so this default is built on every
	 * instance. It reads no other field, so declaration order does not matter.
	 */
	private LogQuery	auditLogQuery	= createDefaultForBugSubmission();
	private boolean		queryAuditlog					= true;

	// if these flags are set, query these values. Else, do not query them.
	private boolean		queryConfigurations;
	private boolean		queryServerLogFiles;
	private boolean		queryServerCheckSetupStatus;
	
	/**
	 * Null means the job nodes are not queried. Otherwise this nested query is applied to them.
	 */
	private SystemInformationQuery	jobnodesQuery	= null;

	/**
	 * The user-supplied texts start as "" rather than null.
	 */
	private String addStaticUserStackTrace = "";
	private String addStaticUserErrorDescription = "";
	private String addStaticUserEmailAddress = "";


	/**
	 * Every kind of information is queried unless a flag is cleared.
	 */
	public SystemInformationQuery() {
		this.queryConfigurations = true;
		this.queryServerLogFiles = true;
		this.queryServerCheckSetupStatus = true;
	}

	/**
	 * Specifies how much audit log to retrieve
	 */
	public LogQuery getAuditLogQuery() {
		return auditLogQuery;
	}

	public void setAuditLogQuery(LogQuery auditLogQuery) {
		this.auditLogQuery = auditLogQuery;
	}

	
	private LogQuery createDefaultForBugSubmission() {
		LogQuery q = new LogQuery();

		long now = System.currentTimeMillis();
		// This is 604,800,000 ms. It still fits in int (max 2,147,483,647) before being widened to
		// long.
		long oneWeek = 1000 * 60 * 60 * 24 * 7;

		// Takes at most entries 0 to 500 from the last seven days, counted back from construction
		// time.
		q.setWindowFrom(0);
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

	/**
	 * Flag signalling request for retrieval of configuration system information.
	 */
	public boolean isQueryConfigurations() {
		return queryConfigurations;
	}

	public void setQueryConfigurations(boolean queryConfigurations) {
		this.queryConfigurations = queryConfigurations;
	}
	
	/**
	 * Flag signalling request for retrieval of server log file system information.
	 */
	public boolean isQueryServerLogFiles() {
		return queryServerLogFiles;
	}

	public void setQueryServerLogFiles(boolean request) {
		this.queryServerLogFiles = request;
	}
	
	/**
	 * If this is set, query jobnodes and return with them
	 */
	public SystemInformationQuery getJobnodesQuery() {
		return jobnodesQuery;
	}

	public void setJobnodesQuery(SystemInformationQuery jobnodesQuery) {
		this.jobnodesQuery = jobnodesQuery;
	}

	/**
	 * Stack trace provided by user dialog
	 * @return	stack trace
	 */
	public String getAddStaticUserStackTrace() {
    	return addStaticUserStackTrace;
    }

	public void setAddStaticUserStackTrace(String addStaticUserStackTrace) {
    	this.addStaticUserStackTrace = addStaticUserStackTrace;
    }

	/**
	 * Error description provided by user dialog
	 * @return	user provided error description
	 */
	public String getAddStaticUserErrorDescription() {
    	return addStaticUserErrorDescription;
    }

	public void setAddStaticUserErrorDescription(String addStaticUserErrorDescription) {
    	this.addStaticUserErrorDescription = addStaticUserErrorDescription;
    }

	/**
	 * E-mail address provided by user dialog
	 * @return	user provided e-mail address
	 */
	public String getAddStaticUserEmailAddress() {
    	return addStaticUserEmailAddress;
    }

	public void setAddStaticUserEmailAddress(String addStaticUserEmailAddress) {
    	this.addStaticUserEmailAddress = addStaticUserEmailAddress;
    }

	/**
	 * Flag signalling request for retrieval of server check setup status
	 */
	public boolean isQueryServerCheckSetupStatus() {
		return queryServerCheckSetupStatus;
	}

	public void setQueryServerCheckSetupStatus(boolean queryServerCheckSetupStatus) {
		this.queryServerCheckSetupStatus = queryServerCheckSetupStatus;
	}
}
