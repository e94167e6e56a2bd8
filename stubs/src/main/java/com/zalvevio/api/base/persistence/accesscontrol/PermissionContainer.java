// Stand-in for the workbench host: a folder whose access is granted per group.
package com.zalvevio.api.base.persistence.accesscontrol;

import com.zalvevio.api.base.persistence.PersistenceException;

import java.util.List;

public interface PermissionContainer {

    /** The groups with a permission set on this folder. */
    List<PersistencePermissions> getPermissions() throws PersistenceException;

    /**
     * Sets a group's permissions on this folder.
     * @param recursive also on all folders below
     */
    void setPermission(String groupId, boolean read, boolean write, boolean recursive) throws PersistenceException;
}
