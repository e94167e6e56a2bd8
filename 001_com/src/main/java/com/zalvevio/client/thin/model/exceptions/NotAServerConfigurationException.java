package com.zalvevio.client.thin.model.exceptions;

/**
 * Exception signalling that a given {@link Throwable} didn't represent a server configuration.
 */
public class NotAServerConfigurationException extends Exception {
	/**
	 * Plain Exception, not a ServiceException. With only the default constructor, its message is
	 * null.
	 */
	private static final long serialVersionUID = 3218385954057144473L;
}
