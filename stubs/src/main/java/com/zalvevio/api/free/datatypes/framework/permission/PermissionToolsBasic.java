// Stand-in for the workbench host: adds a permission controller (a lock) to an object unless another one holds it.
package com.zalvevio.api.free.datatypes.framework.permission;

import com.zalvevio.api.free.datatypes.ClcObject;

public final class PermissionToolsBasic {

    /**
     * Adds the controller to the object when no other controller reserves permissions on it; otherwise appends
     * the other controllers' reasons to the buffer and returns false.
     */
    public static boolean addPermissionControllerIfAllowed(ClcObject object, PermissionController controller, StringBuffer reasons) {
        boolean allowed = true;
        for (PermissionController other : object.getPermissionControllers()) {
            if (other != controller && !other.getReservedPermissions(object, controller).isEmpty()) {
                if (reasons.length() > 0) {
                    reasons.append('\n');
                }
                reasons.append(other.getReason());
                allowed = false;
            }
        }
        if (allowed) {
            object.addPermissionController(controller);
        }
        return allowed;
    }
}
