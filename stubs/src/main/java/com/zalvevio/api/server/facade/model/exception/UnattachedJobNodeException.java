// Stand-in for the workbench host: the server is a job node that no master server has attached.
package com.zalvevio.api.server.facade.model.exception;

import com.zalvevio.client.thin.model.exceptions.NotAuthorizedException;

public class UnattachedJobNodeException extends NotAuthorizedException {

    private static final long serialVersionUID = 1L;

    public UnattachedJobNodeException(String message) {
        super(message);
    }
}
