/*
 * A NotAuthorizedException subtype that adds no state. A cause argument gives the message
 * cause.toString(), or null.
 */
package com.zalvevio.client.thin.model.exceptions;

public class NoMoreLicensesException extends NotAuthorizedException {

	private static final long serialVersionUID = -3203407185006203216L;

	public NoMoreLicensesException(Throwable cause) {
        super(cause);
    }

	public NoMoreLicensesException() {
    }



    public NoMoreLicensesException(String msg) {
        super(msg);
    }

}
