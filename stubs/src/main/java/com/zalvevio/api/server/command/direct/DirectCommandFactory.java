// Stand-in for the workbench host: gives implementations of the server's direct command APIs, bound to the
// in-memory CLC Server.
package com.zalvevio.api.server.command.direct;

import com.zalvevio.api.clc.commands.direct.model.blast.IServerBlastDbManager;
import com.zalvevio.api.clc.commands.direct.model.maintenance.ServerMaintenanceApiDirect;
import com.zalvevio.api.server.facade.impl.login.LoginManagerImpl;
import com.zalvevio.api.server.facade.model.exception.NotLoggedInException;
import com.zalvevio.client.thin.model.admin.userhome.PersistenceModelUserHomeConfiguration;

import java.util.ArrayList;

public final class DirectCommandFactory {

    /** An implementation of the API interface: ServerMaintenanceApiDirect or IServerBlastDbManager. */
    public static Object createServerProxy(Class<?> api) {
        if (api == ServerMaintenanceApiDirect.class) {
            return (ServerMaintenanceApiDirect) () -> {
                if (LoginManagerImpl.getManager().getServerSession() == null) {
                    throw new NotLoggedInException();
                }
                // the in-memory server has no user home folders
                return new PersistenceModelUserHomeConfiguration(new ArrayList<>());
            };
        }
        if (api == IServerBlastDbManager.class) {
            return new InMemoryBlastDbManager();
        }
        throw new IllegalArgumentException("The server has no direct command API " + api.getName());
    }
}
