package com.zalvevio.client.thin.model.exceptions;

/**
 * Exception thrown when a user has no read access in a file persistence model
 */
public class FilePersistenceModelNoReadAccess extends ServiceException {
	private static final long serialVersionUID = 7927260377664395381L;

	/**
	 * Not a NotAuthorizedException, so authorization handlers do not catch it.
	 */
	public FilePersistenceModelNoReadAccess() {
	}

	public FilePersistenceModelNoReadAccess(String msg) {
		super(msg);
	}

}
