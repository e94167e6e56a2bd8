// Stand-in for the workbench host: a set of permissions on a workbench object (all or none).
package com.zalvevio.api.free.datatypes.framework.permission;

public final class Permissions {

    public static final Permissions ALL_PERMISSIONS = new Permissions(true);
    public static final Permissions NO_PERMISSIONS = new Permissions(false);

    private final boolean all;

    private Permissions(boolean all) {
        this.all = all;
    }

    public boolean isEmpty() {
        return !all;
    }

    @Override
    public String toString() {
        return all ? "ALL_PERMISSIONS" : "NO_PERMISSIONS";
    }
}
