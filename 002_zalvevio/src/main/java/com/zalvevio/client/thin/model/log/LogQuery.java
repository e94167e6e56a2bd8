package com.zalvevio.client.thin.model.log;

import com.zalvevio.client.thin.model.CommonBeanSerialization;

import java.util.ArrayList;
import java.util.List;

/**
 * The criteria for querying audit log entries.
 * 
 * 
 */
public class LogQuery extends LogEntry implements CommonBeanSerialization {

    private static final long serialVersionUID = 1L;

    /**
     * Columns a query may ask distinct values for. Each constant takes its column name from
     * LogDBField, so renaming LogDBField.username changes the column here too.
     */
    public enum SelectDestinctableFields implements CommonBeanSerialization {

        username(LogDBField.username.name());

        public String dBcolumnName;

        private SelectDestinctableFields(String dBcolumnName) {
            this.dBcolumnName = dBcolumnName;
        }
    }

    /**
     * paging. Start of the window of entries to return
     */
    private Integer windowFrom = 0;
    /**
     * paging. See {@link #windowFrom}
     */
    private Integer windowTo = 50;
    /** date */
    private Long onOrAfterThisDate;
    /** user readable date */
    private String onOrAfterThisDateString;

    private Long beforeThisDate;
    /** user readable date */
    private String beforeThisDateString;

    private SelectDestinctableFields destinctField;
    /**
     * a list of process Ids that have been selected for this query
     */
    private List<String> processIds = new ArrayList<String>();
    /**
     * show log entries that have a status equal or greater than this number
     */
    private Integer statusEqualToOrGreater;
    /**
     * show log entries that have a status less in value than this number
     */
    private Integer statusLessThan;

    /**
     * Paging defaults to entries 0 to 50. Both bounds are Integer and may be set to null.
     */
    public Integer getWindowFrom() {
        return windowFrom;
    }

    public void setWindowFrom(Integer windowFrom) {
        this.windowFrom = windowFrom;
    }

    public Integer getWindowTo() {
        return windowTo;
    }

    public void setWindowTo(Integer windowTo) {
        this.windowTo = windowTo;
    }

    public Long getOnOrAfterThisDate() {
        return onOrAfterThisDate;
    }

    /**
     * Setting the numeric date does not update onOrAfterThisDateString. The two are kept
     * independently, as are beforeThisDate and its string.
     */
    public void setOnOrAfterThisDate(Long onOrAfterThisDate) {
        this.onOrAfterThisDate = onOrAfterThisDate;
    }

    public SelectDestinctableFields getDestinctField() {
        return destinctField;
    }

    public void setDestinctField(SelectDestinctableFields destinctField) {
        this.destinctField = destinctField;
    }

    /**
     * Starts as an empty list rather than null and is returned by reference; setProcessIds may
     * replace it with null.
     */
    public List<String> getProcessIds() {
        return processIds;
    }

    public void setProcessIds(List<String> processIds) {
        this.processIds = processIds;
    }

    /**
     * @return before this date
     */
    public Long getBeforeThisDate() {
        return beforeThisDate;
    }

    public void setBeforeThisDate(Long beforeThisDate) {
        this.beforeThisDate = beforeThisDate;
    }

    /**
     * 
     * @return the status for which an entry will need to be equal to or greater
     *         than
     */
    public Integer getStatusEqualToOrGreater() {
        return statusEqualToOrGreater;
    }

    /**
     * Together with statusLessThan this gives a half-open range, e.g. 1 and 3 select statuses 1
     * and 2.
     */
    public void setStatusEqualToOrGreater(Integer statusEqualToOrGreater) {
        this.statusEqualToOrGreater = statusEqualToOrGreater;
    }

    public Integer getStatusLessThan() {
        return statusLessThan;
    }

    public void setStatusLessThan(Integer statusLessThan) {
        this.statusLessThan = statusLessThan;
    }

    public String getOnOrAfterThisDateString() {
        return onOrAfterThisDateString;
    }

    public void setOnOrAfterThisDateString(String onOrAfterThisDateString) {
        this.onOrAfterThisDateString = onOrAfterThisDateString;
    }

    public String getBeforeThisDateString() {
        return beforeThisDateString;
    }

    public void setBeforeThisDateString(String beforeThisDateString) {
        this.beforeThisDateString = beforeThisDateString;
    }

    
}
