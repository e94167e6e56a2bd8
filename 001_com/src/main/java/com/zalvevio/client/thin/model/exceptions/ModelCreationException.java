/*
 * A ServiceException subtype. The no-argument constructor leaves the message null, while the cause
 * form uses cause.toString().
 */
package com.zalvevio.client.thin.model.exceptions;

public class ModelCreationException extends ServiceException {
	private static final long serialVersionUID = -5407885921053644605L;

	public ModelCreationException() {
		
	}
	
	public ModelCreationException(String msg) {
		super(msg);
	}
	
    public ModelCreationException(Throwable cause) {
        super(cause);
    }

}
