/*
 * Offers fixed look-back spans for log queries, each given as milliseconds plus a label in days or
 * weeks.
 */
package com.zalvevio.client.thin.model.log;

public enum LogQueryPeriod {
	OneDay(24*60*60*1000,"1 day"), 
	OneWeek(7*24*60*60*1000,"1 week"), 
	TwoWeeks(2*7*24*60*60*1000,"2 weeks"),
	/**
	 * From four weeks on, the product is computed as long: 4*7*24*60*60*1000 = 2,419,200,000
	 * exceeds the int maximum. Two weeks, at 1,209,600,000, still fits in an int.
	 */
	OneMonth(4L*7*24*60*60*1000,"4 weeks"), 
	TwoMonths(8L*7*24*60*60*1000,"8 weeks"), 
	ThreeMonths(12L*7*24*60*60*1000,"12 weeks"), 
	SixMonths(24L*7*24*60*60*1000,"24 weeks")
	;
	
	private long periodMiliSeconds;
	
	private String description;

	LogQueryPeriod(long periodMiliSeconds, String description) {
		this.periodMiliSeconds = periodMiliSeconds;
		this.description = description;
	}
	
	public long getPeriodMiliSeconds() {
		return periodMiliSeconds;
	}

	public void setPeriodMiliSeconds(long periodMiliSeconds) {
		this.periodMiliSeconds = periodMiliSeconds;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}
	
	
}
