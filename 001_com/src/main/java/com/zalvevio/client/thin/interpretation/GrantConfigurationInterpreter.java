/*
 * Looks up granted groups in a permission configuration's map, using keys built either from a
 * configuration module plus subtype or from a server command reference. The intersection method
 * starts at one GrantedGroups and follows its chain of child permission keys through the same map.
 * It keeps only the group names granted at every level in that chain whose permissions are
 * enabled. A null name set means that level imposes no restriction.
 */
package com.zalvevio.client.thin.interpretation;

import com.zalvevio.client.thin.model.admin.configuration.ServerConfigurationModule;
import com.zalvevio.client.thin.model.admin.configuration.subsystem.permission.GrantedGroups;
import com.zalvevio.client.thin.model.admin.configuration.subsystem.permission.GrantedGroupsKey;
import com.zalvevio.client.thin.model.admin.configuration.subsystem.permission.KeyType;
import com.zalvevio.client.thin.model.admin.configuration.subsystem.permission.ServerApiPermissionConfiguration;
import com.zalvevio.client.thin.model.command.ServerCommandReference;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

/**
 * A Helper class for working with GrantedGroups (GrantedGroupsKey() vs.
 * complexity) at least for those Components which are independent of
 * serialization.
 */

public class GrantConfigurationInterpreter {

    /**
     * Builds the lookup key with createFrom and returns null when the map holds no entry for it.
     */
    public static GrantedGroups getGrantedGroupsFor(ServerApiPermissionConfiguration grantsConfigration, ServerConfigurationModule module, String subType) {
        Map<GrantedGroupsKey, GrantedGroups> m = grantsConfigration.getPermissionsMap();
        GrantedGroupsKey key = createFrom(module, subType);
        GrantedGroups ggs = m.get(key);
        return ggs;
    }

    public static GrantedGroups getGrantedGroupsFor(ServerApiPermissionConfiguration grantsConfigration,
            ServerCommandReference sCR) {
        Map<GrantedGroupsKey, GrantedGroups> m = grantsConfigration.getPermissionsMap();
        GrantedGroupsKey key = createFrom(sCR);
        GrantedGroups ggs = m.get(key);
        return ggs;
    }

    /**
     * The key text is module.name(), with type PERMISION_CONFIGURATION plus the subtype; the
     * module's configuration description is copied in as well.
     */
    public static GrantedGroupsKey createFrom(ServerConfigurationModule module, String subType) {
        GrantedGroupsKey key = new GrantedGroupsKey();
        key.setKey(module.name());
        key.setKeyType(KeyType.PERMISION_CONFIGURATION);
        key.setSubType(subType);

        key.setDescription(module.getConfigurationTypeDescription());
        return key;
    }

    /**
     * Command keys use the reference id as key text and its name as description, and no subtype is
     * set.
     */
    public static GrantedGroupsKey createFrom(ServerCommandReference sCR) {
        GrantedGroupsKey key = new GrantedGroupsKey();
        key.setKey(sCR.getId());
        key.setKeyType(KeyType.PERMISSION_COMMAND);
        key.setDescription(sCR.getName());
        return key;
    }

    /**
     * Get a Set of the names
     * 
     * @param grantedGroups
     * @return set of intersect of grants for the commands, and grants for the
     *         root command assuming that the conjunction of members will permit
     *         the dependencies efficiently to run
     */
    public static Set<String> getGrantedGroupNamesIntersectionFor(ServerApiPermissionConfiguration grantsConfigration,
            GrantedGroups grantedGroups) {
        Map<GrantedGroupsKey, GrantedGroups> m = grantsConfigration.getPermissionsMap();

        // The result is null when grantedGroups is null or when no level in its child chain has
        // permissions enabled.
        Set<String> namesIntersected = getNamesFor(grantedGroups, m);

        return namesIntersected;

    }

    private static Set<String> getNamesFor(GrantedGroups commandGrants, Map<GrantedGroupsKey, GrantedGroups> m) {
        Set<String> thisSet = null;
        GrantedGroups childGrantedGroups = null;

        // A null argument ends the recursion, whether it came from the caller or from a child key
        // missing in the map.
        if (commandGrants != null) {
            // A level with permissions disabled contributes a null set, so it does not narrow the
            // result.
            if (commandGrants.isPermissionsEnabled()) {
                thisSet = commandGrants.getNameOfGrantedGroups();
            }
            GrantedGroupsKey cp = commandGrants.getChildPermission();
            if (cp != null) {
                childGrantedGroups = m.get(cp);

            }
            // Recursing first and intersecting on return combines the names from the whole chain,
            // from the deepest child up to this level.
            return intersectionOf(thisSet, getNamesFor(childGrantedGroups, m));
        }
        return null;
    }

    private static Set<String> intersectionOf(Set<String> a, Set<String> b) {
        HashSet<String> result = new HashSet<String>();
        // Null counts as unrestricted: two nulls stay null, and one null yields a copy of the
        // other set. For example, a={admin,ops} and b={ops,dev} give {ops}, while a=null and
        // b={dev} give {dev}.
        if (a == null && b == null) {
            return null;
        } else if (a == null) {
            result.addAll(b);
        } else if (b == null) {
            result.addAll(a);
        } else {
            for (Iterator iterator = a.iterator(); iterator.hasNext();) {
                String nameOfGrantedGroup = (String) iterator.next();
                if (b.contains(nameOfGrantedGroup)) {
                    result.add(nameOfGrantedGroup);
                }
            }
        }
        return result;
    }

}
