/*
 * A NotAuthorizedException subtype, so catching NotAuthorizedException or ServiceException covers
 * it. Each constructor only forwards its argument.
 */
package com.zalvevio.client.thin.model.exceptions;

public class ModelOperationNotAllowedException extends NotAuthorizedException {

	private static final long serialVersionUID = -3980253881913664144L;

	public ModelOperationNotAllowedException(Throwable cause) {
		super(cause);
	}

	public ModelOperationNotAllowedException() {
	}

	public ModelOperationNotAllowedException(String msg) {
		super(msg);
	}

}
