/*
 * A ServiceException subtype and the parent of CommandNotTemplateException, so catching it covers
 * both.
 */
package com.zalvevio.client.thin.model.exceptions;

public class CommandNotFoundException extends ServiceException {
	private static final long serialVersionUID = 6159426909807258124L;

	public CommandNotFoundException() {
	}

	public CommandNotFoundException(String msg) {
		super(msg);
	}
}
