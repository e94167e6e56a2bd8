/*
 * Rebuilds a Throwable from a ThinException: it copies the message and turns each
 * SerializeableStackTraceElement in the list into a StackTraceElement for setStackTrace. It
 * extends Throwable directly, not Exception, and its other constructors only forward to Throwable.
 */
package com.zalvevio.client.thin.model.exceptions;

import java.util.List;

/**
 * Class for using {@link SerializeableStackTraceElement}s in a {@link Throwable}.
 * 
 */
public class DeserializedException extends Throwable {

	private static final long serialVersionUID = 260754730295668509L;

	public DeserializedException() {
		super();
	}

	public DeserializedException(String message, Throwable cause) {
		super(message, cause);
	}

	public DeserializedException(ThinException cause) {
		super(cause.getMessage());
		final StackTraceElement[] deserializeStackTrace = deserializeStackTrace(cause.getStacktrace());
		// A null serialized list yields null here, so the stack trace that Throwable filled in at
		// construction is kept.
		if (deserializeStackTrace != null) {
			setStackTrace(deserializeStackTrace);
		}
	}

	public DeserializedException(String message) {
		super(message);
	}

	public DeserializedException(Throwable cause) {
		super(cause);
	}

	private StackTraceElement[] deserializeStackTrace(List<SerializeableStackTraceElement> serializedStacktrace) {
		if (serializedStacktrace == null) {
			return null;
		}
		// The array has the list's size, and i follows the list's iteration order, so the frames
		// keep their order. For example, a list of three entries fills indexes 0, 1 and 2.
		StackTraceElement[] result = new StackTraceElement[serializedStacktrace.size()];
		int i = 0;
		for (final SerializeableStackTraceElement serializeableStackTraceElement : serializedStacktrace) {
			final StackTraceElement ste = new StackTraceElement(
					serializeableStackTraceElement.getDeclaringClass(),
					serializeableStackTraceElement.getMethodName(),
					serializeableStackTraceElement.getFileName(),
					serializeableStackTraceElement.getLineNumber() );
			result[i] = ste;
			i++;
		}
		return result;
	}
}
