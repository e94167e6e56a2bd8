/*
 * A ServiceException subtype with no state of its own. The cause constructor sets the message to
 * cause.toString(), or null.
 */
package com.zalvevio.client.thin.model.exceptions;

public class CannotImportNGSDataException extends ServiceException {

	private static final long serialVersionUID = -1356779676015466478L;

	public CannotImportNGSDataException(Throwable cause) {
		super(cause);
	}

	public CannotImportNGSDataException() {
	}

	public CannotImportNGSDataException(String msg) {
		super(msg);
	}
	
}
