package com.zalvevio.client.thin.model.schedule;

/**
 * Runs a scheduled command at an interval.
 */
public class JobScheduleTypeInterval extends JobScheduleType {

	private static final long serialVersionUID = 6734513921589331380L;

	public JobScheduleTypeInterval() {
	}

}
