package com.zalvevio.client.thin.model.exceptions;

/**
 * Thrown from API requests when a user does not have permission to perform a server action.
 * 
 */
public class ServerApiPermissionException extends ServiceException {
	private static final long serialVersionUID = 7645555792377354493L;

	public ServerApiPermissionException() {
        super();
    }

    public ServerApiPermissionException(String message) {
        super(message);
    }

    /**
     * The given message is what getMessage returns. The cause's text is not merged into it.
     */
    public ServerApiPermissionException(final Throwable cause, final String message) {
        super(cause, message);
    }

    public ServerApiPermissionException(final Throwable cause) {
        super(cause);
    }
}
