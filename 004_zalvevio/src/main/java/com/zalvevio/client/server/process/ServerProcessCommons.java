/*
 * Members shared by server-side process views: process ID and server exceptions.
 */
package com.zalvevio.client.server.process;

import com.zalvevio.client.thin.model.exceptions.ThinException;

import java.util.List;

public interface ServerProcessCommons {
    public String getProcessID();

    public List<ThinException> getServerExceptions();
}
