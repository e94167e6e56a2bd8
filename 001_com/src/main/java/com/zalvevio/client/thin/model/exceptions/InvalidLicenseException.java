/*
 * A NotAuthorizedException subtype, so authorization handlers also catch it. Each constructor only
 * forwards its argument.
 */
package com.zalvevio.client.thin.model.exceptions;

public class InvalidLicenseException extends NotAuthorizedException {

	private static final long serialVersionUID = 3437727873560862244L;


	public InvalidLicenseException(Throwable cause) {
		super(cause);
	}

	public InvalidLicenseException() {
	}

	public InvalidLicenseException(String msg) {
		super(msg);
	}

}
