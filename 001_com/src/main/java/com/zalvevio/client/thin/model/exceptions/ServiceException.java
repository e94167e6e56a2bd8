/*
 * The base checked exception for most exceptions here, marked IsSerializable for GWT RPC. It keeps
 * its own message field, which getMessage returns instead of Throwable's, plus a stack trace
 * string that is set separately.
 */
package com.zalvevio.client.thin.model.exceptions;

import com.google.gwt.user.client.rpc.IsSerializable;

public class ServiceException extends Exception implements IsSerializable {
	private static final long serialVersionUID = -4502080452682683057L;

	public static String ERROR_KEY_FOR_SERVLET_EXCEPTION_PRESENT = "ERROR_KEY_FOR_SERVLET_EXCEPTION_PRESENT";
	
	public ServiceException() {
    }
	
    public ServiceException(Throwable cause) {
        super(cause);

        // For example, an IOException("disk") gives "java.io.IOException: disk", and a null cause
        // gives a null message.
        this.message = cause == null ? null : cause.toString();
    }

    public ServiceException(Throwable cause, String msg) {
        super(cause);

        this.message = msg;
    }

    public ServiceException(String msg) {
        this.message = msg;
    }
    
    private String message;
    
    /**
     * The String constructor never calls super(msg), so this override is what exposes the message.
     */
    @Override
    public String getMessage() {
		return message;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	private String stackTraceString;
	
	public void setStackTraceString(String stackTraceString) {
		this.stackTraceString = stackTraceString;
	}
	public String getStackTraceString() {
		return stackTraceString;
	}

}
