// Stand-in for the workbench host: a failure to read or change stored data or settings.
package com.zalvevio.api.base.persistence;

public class PersistenceException extends Exception {

    private static final long serialVersionUID = 1L;

    public PersistenceException(String message) {
        super(message);
    }

    public PersistenceException(String message, Throwable cause) {
        super(message, cause);
    }
}
