package com.zalvevio.client.thin.model.schedule;

import java.util.Objects;

/**
 * Runs a scheduled command at an interval.
 */
public class JobScheduleTypeInterval extends JobScheduleType {

	private static final long serialVersionUID = 6734513921589331380L;

	private Interval interval;

	public JobScheduleTypeInterval() {
		this.interval = Interval.createDefault();
	}

	public Interval getInterval() {
		return interval;
	}

	public void setInterval(Interval interval) {
		this.interval = interval;
	}

	@Override
	public int hashCode() {
		return 31 * super.hashCode() + Objects.hash(interval);
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (!super.equals(obj))
			return false;
		if (obj == null || getClass() != obj.getClass())
			return false;
		JobScheduleTypeInterval other = (JobScheduleTypeInterval) obj;
		return Objects.equals(interval, other.interval);
	}

	@Override
	public String toString() {
		return "JobScheduleTypeInterval [interval=" + interval + "]";
	}

}
