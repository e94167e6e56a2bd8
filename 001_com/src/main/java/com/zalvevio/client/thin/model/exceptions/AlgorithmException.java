/*
 * A ServiceException subtype. The String constructor passes its text to ServiceException, which
 * returns it from getMessage.
 */
package com.zalvevio.client.thin.model.exceptions;

public class AlgorithmException extends ServiceException {

	private static final long serialVersionUID = -4992986858357452175L;

	public AlgorithmException() {
	}

	public AlgorithmException(String message) {
		super(message);
	}

}
