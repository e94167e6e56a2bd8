/*
 * Bundles the log entries returned for a query with the LogQuery that produced them and the
 * connect string of the database they came from.
 */
package com.zalvevio.client.thin.model.log;

import com.zalvevio.client.thin.model.CommonBeanSerialization;
import com.google.gwt.user.client.rpc.GwtSerializeRelaxed;

import java.util.List;

@GwtSerializeRelaxed
public class LogQueryResult  implements CommonBeanSerialization {
	
	private static final long serialVersionUID = -6635715271723538924L;
	

	private List<LogEntry> logEntries;
	
	/**
	 * The query whose filters and result window produced logEntries, returned alongside them.
	 */
	private LogQuery logQuery;
	
	/** the connect String to DB */
	private String dBQueriedConnectString;

	public List<LogEntry> getLogEntries() {
		return logEntries;
	}

	public void setLogEntries(List<LogEntry> logEntries) {
		this.logEntries = logEntries;
	}

	public LogQuery getLogQuery() {
		return logQuery;
	}

	public void setLogQuery(LogQuery logQuery) {
		this.logQuery = logQuery;
	}

	public String getDBQueriedConnectString() {
		return dBQueriedConnectString;
	}

	public void setDBQueriedConnectString(String queriedConnectString) {
		dBQueriedConnectString = queriedConnectString;
	}
		
	
}
