/*
 * A NotAuthorizedException subtype, so handlers for NotAuthorizedException or ServiceException
 * also catch it. Each constructor only forwards its argument.
 */
package com.zalvevio.client.thin.model.exceptions;

public class AuthenticationPersistenceModelNotActiveException extends NotAuthorizedException {

	private static final long serialVersionUID = -5451736331983864547L;

	/**
	 * Through ServiceException, the message becomes cause.toString(), or null when cause is null.
	 */
	public AuthenticationPersistenceModelNotActiveException(Throwable cause) {
		super(cause);
	}

	public AuthenticationPersistenceModelNotActiveException() {
	}

	public AuthenticationPersistenceModelNotActiveException(String msg) {
		super(msg);
	}
}
