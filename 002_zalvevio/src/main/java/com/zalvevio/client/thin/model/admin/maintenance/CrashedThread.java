package com.zalvevio.client.thin.model.admin.maintenance;

import com.zalvevio.client.thin.model.CommonBeanSerialization;

import java.util.Objects;

/**
 * A server thread that ended with an exception: the thread's name, when it crashed and the stack trace.
 */
public class CrashedThread implements CommonBeanSerialization {

	private static final long serialVersionUID = 669377425502410374L;

	private String threadName;
	private long crashTime;
	private String stackTrace;

	public CrashedThread() {
		this.threadName = "";
		this.stackTrace = "";
	}

	public String getThreadName() {
		return threadName;
	}

	public void setThreadName(String threadName) {
		this.threadName = threadName;
	}

	@Override
	public int hashCode() {
		return Objects.hash(threadName, crashTime, stackTrace);
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null || getClass() != obj.getClass())
			return false;
		CrashedThread other = (CrashedThread) obj;
		return Objects.equals(threadName, other.threadName)
				&& crashTime == other.crashTime
				&& Objects.equals(stackTrace, other.stackTrace);
	}

}
