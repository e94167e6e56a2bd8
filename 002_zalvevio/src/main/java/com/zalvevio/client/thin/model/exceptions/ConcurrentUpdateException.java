package com.zalvevio.client.thin.model.exceptions;

/**
 * Indicates that an update was refused because the stored item was changed by someone else in the meantime.
 */
public class ConcurrentUpdateException extends ServiceException {

	private static final long serialVersionUID = 2407113592365810217L;

	public ConcurrentUpdateException() {
		super();
	}

	public ConcurrentUpdateException(String message) {
		super(message);
	}
}
