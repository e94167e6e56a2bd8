// Stand-in for the workbench host: told when groups, or which users are in them, change.
package com.zalvevio.api.base.persistence.accesscontrol;

public interface UsersGroupsChangedListener {

    void groupsChanged();

    void relationsChanged();
}
