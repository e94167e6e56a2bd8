/*
 * Lists the preset lengths offered for audit log queries, each stored as milliseconds with a
 * display label. Months are counted as four-week blocks.
 */
package com.zalvevio.client.thin.model.log;

/**Simple enumeration of period to use in connection with {@link LogQuery}.
 *
 */
public enum LogQueryPeriod {
    /**
     * The int product before the trailing 1000L is at most 24*7*24*60*60 = 14,515,200 (for
     * SixMonths), so it fits in an int before the widening multiply.
     */
    OneDay(24 * 60 * 60 * 1000L,"1 day"),
    OneWeek(7 * 24 * 60 * 60 * 1000L, "1 week"),
    TwoWeeks(2 * 7 * 24 * 60 * 60 * 1000L,"2 weeks"),
    OneMonth(4 * 7 * 24 * 60 * 60 * 1000L,"4 weeks"),
    TwoMonths(8 * 7 * 24 * 60 * 60 * 1000L,"8 weeks"),
    ThreeMonths(12 * 7 * 24 * 60 * 60 * 1000L,"12 weeks"),
    SixMonths(24 * 7 * 24 * 60 * 60 * 1000L, "24 weeks"),
    Always(Long.MAX_VALUE,"All"),
    ;
    /**
     * The length of the period in milliseconds
     */
    private long periodMiliSeconds;
    /** description */
    private String description;
    


    private LogQueryPeriod(long periodMiliSeconds,String description) {
        this.periodMiliSeconds = periodMiliSeconds;
        this.description = description;
    }
    public long getPeriodMiliSeconds() {
        return periodMiliSeconds;
    }
    /**
     * These setters change the enum constant itself, and that constant is shared by every user of
     * it in the JVM.
     */
    public void setPeriodMiliSeconds(long miliSeconds) {
        this.periodMiliSeconds = miliSeconds;
    }
    public String getDescription() {
        return description;
    }
    public void setDescription(String description) {
        this.description = description;
    }
    
    
}
