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
		this("", 0L, "");
	}

	public CrashedThread(String threadName, long crashTime, String stackTrace) {
		this.threadName = threadName;
		this.crashTime = crashTime;
		this.stackTrace = stackTrace;
	}

	public String getThreadName() {
		return threadName;
	}

	public void setThreadName(String threadName) {
		this.threadName = threadName;
	}

	public long getCrashTime() {
		return crashTime;
	}

	public void setCrashTime(long crashTime) {
		this.crashTime = crashTime;
	}

	public String getStackTrace() {
		return stackTrace;
	}

	public void setStackTrace(String stackTrace) {
		this.stackTrace = stackTrace;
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

	@Override
	public String toString() {
		return "CrashedThread [threadName=" + threadName + ", crashTime=" + crashTime + ", stackTrace=" + stackTrace + "]";
	}

}
