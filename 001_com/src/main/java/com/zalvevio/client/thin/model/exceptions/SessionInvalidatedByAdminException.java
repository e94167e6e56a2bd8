package com.zalvevio.client.thin.model.exceptions;

/**
 * Exception thrown from the server when a user attempts to do anything from a session that was invalidated.
 */
public class SessionInvalidatedByAdminException extends NotAuthorizedException {
	private static final long serialVersionUID = 4781854270498262776L;

	/**
	 * A NotAuthorizedException, so its handlers catch this too. The message is cause.toString(),
	 * or null.
	 */
	public SessionInvalidatedByAdminException(Throwable cause) {
		super(cause);
	}

	public SessionInvalidatedByAdminException() {
	}

	public SessionInvalidatedByAdminException(String msg) {
		super(msg);
	}
}
