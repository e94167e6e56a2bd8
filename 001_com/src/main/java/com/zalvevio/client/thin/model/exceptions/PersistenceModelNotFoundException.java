/*
 * A ServiceException subtype with no fields of its own. A cause argument sets the message to
 * cause.toString(), or null.
 */
package com.zalvevio.client.thin.model.exceptions;

public class PersistenceModelNotFoundException extends ServiceException {
	private static final long serialVersionUID = 1279058138471027507L;

	public PersistenceModelNotFoundException() {
	}

	public PersistenceModelNotFoundException(String msg) {
		super(msg);
	}

	public PersistenceModelNotFoundException(Throwable cause) {
		super(cause);
	}

}
