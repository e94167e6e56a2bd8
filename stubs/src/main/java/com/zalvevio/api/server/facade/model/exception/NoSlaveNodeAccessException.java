// Stand-in for the workbench host: the server is a job node of a master server and takes no workbench logins.
package com.zalvevio.api.server.facade.model.exception;

import com.zalvevio.client.thin.model.exceptions.NotAuthorizedException;

public class NoSlaveNodeAccessException extends NotAuthorizedException {

    private static final long serialVersionUID = 1L;

    private String masterHost;
    private int masterPort;

    public String getMasterHost() {
        return masterHost;
    }

    public int getMasterPort() {
        return masterPort;
    }
}
