// Stand-in for the workbench host: failure of the SSL manager (trust store or certificate handling).
package com.zalvevio.api.server.facade.model.exception;

public class SSLManagerException extends Exception {

    private static final long serialVersionUID = 1L;

    public SSLManagerException(String message, Throwable cause) {
        super(message, cause);
    }
}
