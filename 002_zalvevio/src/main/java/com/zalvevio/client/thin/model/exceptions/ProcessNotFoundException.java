/*
 * A ServiceException subtype with no extra state, whose constructors all forward to
 * ServiceException.
 */
package com.zalvevio.client.thin.model.exceptions;

/**
 * Indicates that a process was not found on the server
 * 
 *
 */
public class ProcessNotFoundException extends ServiceException {
    
    private static final long serialVersionUID = 4831358389466120381L;

    public ProcessNotFoundException() {
      super();
    }

    public ProcessNotFoundException(String message, Throwable cause) {
      super(message, cause);
    }

    /**
     * ServiceException builds the message from the class name, a colon and the message taken from
     * thinException, and it restores the serialized stack trace when one is present.
     */
    public ProcessNotFoundException(ThinException thinException) {
      super(thinException);
    }

    public ProcessNotFoundException(Throwable cause, String message) {
      super(cause, message);
    }

    public ProcessNotFoundException(Throwable cause) {
      super(cause);
    }

    public ProcessNotFoundException(String message) {
      super(message);
    }
}
