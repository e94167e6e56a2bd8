/*
 * A ServiceException subtype. The cause constructor makes getMessage return cause.toString(), or
 * null when the cause is null.
 */
package com.zalvevio.client.thin.model.exceptions;

public class SearchExceptionThin extends ServiceException {
	private static final long serialVersionUID = -6460608922567110499L;

	public SearchExceptionThin() {
    }

    public SearchExceptionThin(Throwable cause) {
        super(cause);
    }



    public SearchExceptionThin(String msg) {
        super(msg);
    }

}
