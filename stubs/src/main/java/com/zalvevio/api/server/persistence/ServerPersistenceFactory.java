// Stand-in for the workbench host: makes the workbench side of the (in-memory) server's locations and users.
package com.zalvevio.api.server.persistence;

import com.zalvevio.api.base.persistence.accesscontrol.Authenticator;
import com.zalvevio.api.base.persistence.model.ServerPersistenceModel;

public final class ServerPersistenceFactory {

    /** The workbench side of a server file location, as the server listed it. */
    public static ServerPersistenceModel createServerPersistenceModel(String id, String name, int count, boolean active,
            boolean readable, boolean writeable) {
        return new ServerPersistenceModel(id, name, active);
    }

    /** The users and groups of the server, with the rights of the logged-in user. */
    public static Authenticator createServerAuthenticator() {
        return new ServerAuthenticator();
    }
}
