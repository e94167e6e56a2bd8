/*
 * A ServiceException subtype that adds no state of its own.
 */
package com.zalvevio.client.thin.model.exceptions;

public class CommandInstantiationException extends ServiceException {
	private static final long serialVersionUID = -9159472576746561327L;



	/**
	 * Leaves the message null, so getMessage returns null.
	 */
	public CommandInstantiationException() {
    }



	public CommandInstantiationException(Throwable cause) {
		super(cause);
	}



	public CommandInstantiationException(String msg) {
		super(msg);
	}

}
