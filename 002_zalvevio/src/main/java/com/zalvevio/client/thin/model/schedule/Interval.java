/*
 * Carries two long millisecond values for a repeating schedule: the gap between runs and a value
 * for the first run. A factory fills in a weekly default, and equals and hashCode compare by
 * value.
 */
package com.zalvevio.client.thin.model.schedule;

import com.zalvevio.client.thin.model.CommonBeanSerialization;

public class Interval implements CommonBeanSerialization {
	private static final long serialVersionUID = -6071158747793534501L;
	private long milisecondsBetweenExecutions;
	private long milisecondsToFirstExecution;

	public static Interval createDefault() {
		final Interval defaultInterval = new Interval();
		// The L suffix makes the product a long: 7 × 24 × 60 × 60 × 1000 = 604,800,000 ms, which
		// is one week.
		final long oneWeekInMilis = 7L * 24 * 60 * 60 * 1000;
		defaultInterval
				.setMilisecondsBetweenExecutions(oneWeekInMilis);
		// The first-execution field receives the current epoch time in milliseconds at the moment
		// of the call. Two defaults made at different times are therefore not equal.
		defaultInterval.setMilisecondsToFirstExecution(System
				.currentTimeMillis());

		return defaultInterval;
	}

	public long getMilisecondsBetweenExecutions() {
		return milisecondsBetweenExecutions;
	}

	public void setMilisecondsBetweenExecutions(
			final long milisecondsBetweenExecutions) {
		this.milisecondsBetweenExecutions = milisecondsBetweenExecutions;
	}

	public long getMilisecondsToFirstExecution() {
		return milisecondsToFirstExecution;
	}

	public void setMilisecondsToFirstExecution(
			final long milisecondsToFirstExecution) {
		this.milisecondsToFirstExecution = milisecondsToFirstExecution;
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		// Folds each long into an int by XOR of its high and low halves, the same way
		// Long.hashCode does. For 604,800,000 the high half is zero, so the value passes through
		// unchanged.
		result = prime
				* result
				+ (int) (milisecondsBetweenExecutions ^ (milisecondsBetweenExecutions >>> 32));
		result = prime
				* result
				+ (int) (milisecondsToFirstExecution ^ (milisecondsToFirstExecution >>> 32));
		return result;
	}

	@Override
	public boolean equals(final Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		Interval other = (Interval) obj;
		if (milisecondsBetweenExecutions != other.milisecondsBetweenExecutions)
			return false;
		if (milisecondsToFirstExecution != other.milisecondsToFirstExecution)
			return false;
		return true;
	}

	@Override
	public String toString() {
		return "Interval [milisecondsBetweenExecutions="
				+ milisecondsBetweenExecutions
				+ ", milisecondsToFirstExecution="
				+ milisecondsToFirstExecution + "]";
	}
}
