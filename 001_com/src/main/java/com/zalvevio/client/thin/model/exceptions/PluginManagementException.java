/*
 * A ServiceException subtype with message, cause, and combined constructors.
 */
package com.zalvevio.client.thin.model.exceptions;

public class PluginManagementException extends ServiceException {
	private static final long serialVersionUID = -6971545303148763146L;

	public PluginManagementException() {
    }

	public PluginManagementException(String msg) {
		super(msg);
	}

    /**
     * msg becomes the message, and the cause is attached without its toString() being used as the
     * message.
     */
    public PluginManagementException(Throwable cause, String msg) {
        super(cause, msg);
    }

    public PluginManagementException(Throwable cause) {
        super(cause);
    }

}
