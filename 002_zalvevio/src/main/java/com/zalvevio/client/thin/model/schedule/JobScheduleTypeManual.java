/*
 * Marks a schedule as manual; it adds no fields and inherits the unlimited default.
 */
package com.zalvevio.client.thin.model.schedule;

public class JobScheduleTypeManual extends JobScheduleType {
	private static final long serialVersionUID = 1L;
}
