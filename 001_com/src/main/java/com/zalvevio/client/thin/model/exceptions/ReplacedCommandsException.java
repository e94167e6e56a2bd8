/*
 * A plain checked Exception, not a ServiceException, so ServiceException handlers don't catch it.
 */
package com.zalvevio.client.thin.model.exceptions;

public class ReplacedCommandsException extends Exception {
	private static final long serialVersionUID = 6378393110431166602L;

	public ReplacedCommandsException(String string) {
		super(string);
	}

}
