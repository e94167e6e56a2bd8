package com.zalvevio.client.thin.model.log;

import com.zalvevio.client.thin.model.CommonBeanSerialization;

import java.util.ArrayList;
import java.util.List;

/**The result of a {@link LogQuery}.
 * 
 *
 */
public class LogQueryResult implements CommonBeanSerialization{
	private static final long serialVersionUID = -6635715271723538924L;
	/**
	 * Starts as an empty list, so callers can add entries without a null check until
	 * setLogEntries(null) is called.
	 */
	private List<LogEntry> logEntries = new ArrayList<LogEntry>();
	private LogQuery logQuery;
    private String dBQueriedConnectString;
    private boolean moreResultsAvailable;

    public List<LogEntry> getLogEntries() {
		return logEntries;
	}

	public void setLogEntries(List<LogEntry> logEntries) {
		this.logEntries = logEntries;
	}

    public LogQuery getLogQuery() {
        return logQuery;
    }

    /**
     * The query is kept by reference, not copied, so later changes to it show in this result.
     */
    public void setLogQuery(LogQuery logQuery) {
        this.logQuery = logQuery;
    }

	/**
	 * @return the dBQueriedConnectString
	 */
	public String getDBQueriedConnectString() {
		return dBQueriedConnectString;
	}

	/**
	 * @param queriedConnectString the dBQueriedConnectString to set
	 */
	public void setDBQueriedConnectString(String queriedConnectString) {
		dBQueriedConnectString = queriedConnectString;
	}

    /**
     * @return true when there are more results not returned
     */
    public boolean getMoreResultsAvailable() {
        return moreResultsAvailable;
    }

    /**
     * @param moreResultsAvailable
     *            Set when there are more results not returned
     */
    public void setMoreResultsAvailable(boolean moreResultsAvailable) {
        this.moreResultsAvailable = moreResultsAvailable;
    }
}
