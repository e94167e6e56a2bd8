/*
 * The parent of several exceptions here, such as InvalidLicenseException and
 * NoMoreLicensesException, so a single catch of it covers them all.
 */
package com.zalvevio.client.thin.model.exceptions;

public class NotAuthorizedException extends ServiceException {
	private static final long serialVersionUID = -1657786191850879170L;


	public NotAuthorizedException(Throwable cause) {
        super(cause);
    }

	public NotAuthorizedException() {
    }



    public NotAuthorizedException(String msg) {
        super(msg);
    }

}
