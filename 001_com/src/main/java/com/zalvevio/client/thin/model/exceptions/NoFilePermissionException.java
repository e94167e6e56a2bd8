package com.zalvevio.client.thin.model.exceptions;

/**
 * To be thrown when the file system does not allow or refuses the call to a file method
 */
public class NoFilePermissionException extends NotAuthorizedException {

	private static final long serialVersionUID = -8162265497514094214L;

	/**
	 * The cause's toString() becomes the message, for example "java.io.IOException: denied".
	 */
	public NoFilePermissionException(Throwable cause) {
		super(cause);
	}

	public NoFilePermissionException() {
	}

	public NoFilePermissionException(String msg) {
		super(msg);
	}

}
