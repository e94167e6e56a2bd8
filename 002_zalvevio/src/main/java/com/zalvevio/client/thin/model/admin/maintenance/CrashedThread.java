/*
 * Serializable record of one thread name, compared and hashed by that name only.
 */
package com.zalvevio.client.thin.model.admin.maintenance;

import com.zalvevio.client.thin.model.CommonBeanSerialization;

import java.util.Objects;

/**
 * A server thread that ended with an exception.
 */
public class CrashedThread implements CommonBeanSerialization {

	private static final long serialVersionUID = 669377425502410374L;

	private String threadName;

	/**
	 * Starts with an empty name rather than null; the setter can still store null, which hashCode
	 * and equals handle through Objects.
	 */
	public CrashedThread() {
		this.threadName = "";
	}

	public String getThreadName() {
		return threadName;
	}

	public void setThreadName(String threadName) {
		this.threadName = threadName;
	}

	@Override
	public int hashCode() {
		return Objects.hash(threadName);
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null || getClass() != obj.getClass())
			return false;
		CrashedThread other = (CrashedThread) obj;
		return Objects.equals(threadName, other.threadName);
	}

}
