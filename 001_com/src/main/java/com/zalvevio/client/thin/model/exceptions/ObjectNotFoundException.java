/*
 * A ServiceException subtype. Built from a cause, its message becomes cause.toString(), or null
 * when the cause is null.
 */
package com.zalvevio.client.thin.model.exceptions;

public class ObjectNotFoundException extends ServiceException {
	private static final long serialVersionUID = 8239543430082615431L;

	public ObjectNotFoundException() {
    }

    public ObjectNotFoundException(String msg) {
        super(msg);
    }

    public ObjectNotFoundException(Throwable cause) {
        super(cause);
    }

}
