/*
 * Server configuration module for API permissions, held as one map from GrantedGroupsKey to
 * GrantedGroups. Callers read and change the map directly through getPermissionsMap or replace it
 * with the setter. Equality and hashing come from the map alone.
 */
package com.zalvevio.client.thin.model.admin.configuration.subsystem.permission;

import com.zalvevio.client.thin.model.CommonBeanSerialization;
import com.zalvevio.client.thin.model.admin.configuration.ServerConfiguration;
import com.zalvevio.client.thin.model.admin.configuration.ServerConfigurationModule;

import java.util.HashMap;
import java.util.Map;

public class ServerApiPermissionConfiguration extends ServerConfiguration implements CommonBeanSerialization {

    private static final long serialVersionUID = -1875156382641752380L;

    private Map<GrantedGroupsKey, GrantedGroups> permissionsMap;

    /**
     * Starts with an empty mutable HashMap, so lookups and puts work right away.
     */
    public ServerApiPermissionConfiguration() {
        this.permissionsMap = new HashMap<GrantedGroupsKey, GrantedGroups>();
    }

    public Map<GrantedGroupsKey, GrantedGroups> getPermissionsMap() {
        return permissionsMap;
    }

    public void setPermissionsMap(Map<GrantedGroupsKey, GrantedGroups> permissionsMap) {
        this.permissionsMap = permissionsMap;
    }

    @Override
    public ServerConfigurationModule getModuleType() {
        return ServerConfigurationModule.SUBSYSTEM_API_PERMISSION;
    }

    /**
     * Map hashing sums the entry hashes, so the result does not depend on insertion order. Map
     * lookups and this hash both rely on the equals and hashCode of the key and value types.
     */
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        result = prime * result + ((permissionsMap == null) ? 0 : permissionsMap.hashCode());
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        if (getClass() != obj.getClass())
            return false;
        ServerApiPermissionConfiguration other = (ServerApiPermissionConfiguration) obj;
        if (permissionsMap == null) {
            if (other.permissionsMap != null)
                return false;
        }
        else if (!permissionsMap.equals(other.permissionsMap))
            return false;
        return true;
    }

    @Override
    public String toString() {
        return "ServerApiPermissionConfiguration [permissionsMap=" + permissionsMap + "]";
    }

}
