// Stand-in for the workbench host: whose rights an access-control call uses.
package com.zalvevio.api.base.persistence.accesscontrol;

public final class Session {

    private final String userName;

    public Session(String userName) {
        this.userName = userName;
    }

    /** The user name, or null for no login. */
    public String getUserName() {
        return userName;
    }
}
