// Stand-in for the workbench host: something that holds (locks) permissions on a workbench object.
package com.zalvevio.api.free.datatypes.framework.permission;

import com.zalvevio.api.free.datatypes.ClcObject;

public interface PermissionController {

    Permissions getDeniedPermissions(ClcObject clcObject, Object permissionSeeker);

    Permissions getNotifyPermissions(ClcObject clcObject, Object permissionSeeker);

    Permissions getReservedPermissions(ClcObject clcObject, Object permissionSeeker);

    Permissions getWarnPermissions(ClcObject clcObject, Object permissionSeeker);

    /** Why the permissions are held, shown to whoever is refused. */
    String getReason();
}
