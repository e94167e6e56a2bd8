// Stand-in for the workbench host: client and server speak different versions of the server API.
package com.zalvevio.api.server.facade.model.exception;

import com.zalvevio.client.thin.model.exceptions.ServiceException;

public class IncompatibleSoapApiException extends ServiceException {

    private static final long serialVersionUID = 1L;

    private long clientVersion;
    private long serverVersion;

    public long getClientVersion() {
        return clientVersion;
    }

    public long getServerVersion() {
        return serverVersion;
    }
}
