/*
 * A ServiceException subtype offering four constructors.
 */
package com.zalvevio.client.thin.model.exceptions;

public class DirectCommandInstallationException extends ServiceException {
	private static final long serialVersionUID = -9120561253607961979L;

	public DirectCommandInstallationException() {
    }

	public DirectCommandInstallationException(String msg) {
		super(msg);
	}

    /**
     * Keeps msg as the message instead of cause.toString(), while the cause stays attached.
     */
    public DirectCommandInstallationException(Throwable cause, String msg) {
        super(cause, msg);
    }

    public DirectCommandInstallationException(Throwable cause) {
        super(cause);
    }

}
