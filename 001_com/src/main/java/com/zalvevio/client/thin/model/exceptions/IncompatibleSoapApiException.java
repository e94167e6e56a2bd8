/*
 * A ServiceException subtype. Constructed from a cause, getMessage returns cause.toString(), or
 * null for a null cause.
 */
package com.zalvevio.client.thin.model.exceptions;

public class IncompatibleSoapApiException extends ServiceException {

	private static final long serialVersionUID = -6746681931608322245L;

	public IncompatibleSoapApiException(Throwable cause) {
		super(cause);
	}

	public IncompatibleSoapApiException() {
	}

	public IncompatibleSoapApiException(String msg) {
		super(msg);
	}
}
