// Stand-in for the workbench host: a data location (the top folder of a tree of data).
package com.zalvevio.api.base.persistence.model;

import com.zalvevio.api.base.persistence.accesscontrol.Authenticator;

public interface PersistenceModel extends PersistenceContainer {

    boolean isActive();

    /** The users and groups of this location, or null when it has none. */
    Authenticator getAuthenticator();

    /** Whether folders of this location hold group permissions. */
    boolean permissionsSupport();
}
