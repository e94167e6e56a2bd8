package com.zalvevio.client.thin.model.exceptions;

import com.zalvevio.client.thin.model.CommonBeanSerialization;

import java.util.List;

/**
 * Serializable transport form of an exception that occurred on the server: the class name of the original
 * exception, its message and its stack trace (see ThinExceptionHelper.fromThickToThin).
 */
public class ThinException implements CommonBeanSerialization {

	private static final long serialVersionUID = -2893126011364729536L;

	private String message;
	private String exceptionClassName;
	private List<SerializeableStackTraceElement> stacktrace;

	public ThinException() {
	}

	public String getMessage() {
		return message;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public String getExceptionClassName() {
		return exceptionClassName;
	}

	public void setExceptionClassName(String exceptionClassName) {
		this.exceptionClassName = exceptionClassName;
	}

	public List<SerializeableStackTraceElement> getStacktrace() {
		return stacktrace;
	}

	public void setStacktrace(List<SerializeableStackTraceElement> stacktrace) {
		this.stacktrace = stacktrace;
	}

	@Override
	public String toString() {
		return exceptionClassName + ": " + message;
	}
}
