// Stand-in for the workbench host: thrown by the server facade when a call needs a session and there is none.
package com.zalvevio.api.server.facade.model.exception;

import com.zalvevio.client.thin.model.exceptions.ServiceException;

public class NotLoggedInException extends ServiceException {

    private static final long serialVersionUID = 1L;

    public NotLoggedInException() {
        super("Not logged in to a CLC Server");
    }
}
