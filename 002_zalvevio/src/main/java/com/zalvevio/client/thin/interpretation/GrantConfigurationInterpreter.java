/*
 * Looks up which groups a permission is granted to, in a permission map keyed by GrantedGroupsKey.
 * A key is built in one of two forms: a configuration module plus a sub id, or a server command.
 * The lookup returns whatever the map holds for an equal key, or null.
 * getGrantedGroupNamesIntersectionFor follows a chain of child permissions through the same map
 * and keeps only the names that every enabled link grants.
 */
package com.zalvevio.client.thin.interpretation;

import com.zalvevio.client.thin.model.admin.configuration.ServerConfigurationModule;
import com.zalvevio.client.thin.model.admin.configuration.subsystem.permission.GrantedGroups;
import com.zalvevio.client.thin.model.admin.configuration.subsystem.permission.GrantedGroupsKey;
import com.zalvevio.client.thin.model.admin.configuration.subsystem.permission.KeyType;
import com.zalvevio.client.thin.model.admin.configuration.subsystem.permission.ServerApiPermissionConfiguration;
import com.zalvevio.client.thin.model.command.ServerCommandReference;
import com.zalvevio.client.thin.model.qualification.ServerCommandIdentifier;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class GrantConfigurationInterpreter {

	public static GrantedGroups getGrantedGroupsFor(ServerApiPermissionConfiguration grantsConfigration, ServerConfigurationModule configurationModule, String moduleGrantedGroupsId) {
		Map<GrantedGroupsKey, GrantedGroups> map = grantsConfigration.getPermissionsMap();

		// Only a key equal to the stored one finds an entry, so this key must set the same fields
		// the stored keys were built with.
		GrantedGroupsKey key = createFrom(configurationModule, moduleGrantedGroupsId);

		return map.get(key);
	}

	public static GrantedGroups getGrantedGroupsFor(ServerApiPermissionConfiguration grantsConfigration, ServerCommandReference commandReference) {
		// Wraps the reference in an identifier and hands it to the identifier overload.
		return getGrantedGroupsFor(grantsConfigration, new ServerCommandIdentifier(commandReference));
	}

	public static GrantedGroups getGrantedGroupsFor(ServerApiPermissionConfiguration grantsConfigration, ServerCommandIdentifier commandIdentifier) {
		Map<GrantedGroupsKey, GrantedGroups> map = grantsConfigration.getPermissionsMap();

		GrantedGroupsKey key = createFrom(commandIdentifier);

		return map.get(key);
	}

	public static GrantedGroupsKey createFrom(ServerConfigurationModule configurationModule, String moduleGrantedGroupsId) {
		GrantedGroupsKey key = new GrantedGroupsKey();
		key.setKey(configurationModule.name());
		key.setKeyType(KeyType.PERMISION_CONFIGURATION);
		key.setSubType(moduleGrantedGroupsId);
		key.setDescription(configurationModule.getConfigurationTypeDescription());
		return key;
	}

	/**
	 * Unlike the module form, this sets no sub type, and the command name goes into the
	 * description.
	 */
	public static GrantedGroupsKey createFrom(ServerCommandIdentifier commandIdentifier) {
		GrantedGroupsKey key = new GrantedGroupsKey();
		key.setKey(commandIdentifier.id);
		key.setKeyType(KeyType.PERMISSION_COMMAND);
		key.setDescription(commandIdentifier.name);
		return key;
	}

	public static Set<String> getGrantedGroupNamesIntersectionFor(ServerApiPermissionConfiguration grantsConfigration, GrantedGroups grantedGroups) {
		Map<GrantedGroupsKey, GrantedGroups> map = grantsConfigration.getPermissionsMap();
		Set<String> result = getNamesFor(grantedGroups, map);
		return result;
	}

	/**
	 * Recurses along getChildPermission. A null commandGrants returns null and ends the chain,
	 * which also happens when a child key has no entry in the map.
	 */
	private static Set<String> getNamesFor(GrantedGroups commandGrants, Map<GrantedGroupsKey, GrantedGroups> map) {
		Set<String> thisSet = null;
		GrantedGroups childGrantedGroups = null;

		if (commandGrants != null) {
			// A disabled link contributes null, and intersectionOf treats null as no restriction
			// rather than as an empty set.
			if (commandGrants.isPermissionsEnabled()) {
				thisSet = commandGrants.getNameOfGrantedGroups();
			}
			GrantedGroupsKey cp = commandGrants.getChildPermission();
			if (cp != null) {
				childGrantedGroups = map.get(cp);
			}
			// Example: A is enabled with {x, y}, and its child B is enabled with {y, z} and has no
			// child. This gives intersectionOf({x,y}, intersectionOf({y,z}, null)) = {y}. If A is
			// disabled, the result is {y, z}.
			return intersectionOf(thisSet, getNamesFor(childGrantedGroups, map));

		} else {
			return null;
		}
	}

	/**
	 * Null means unrestricted. Two nulls give null, one null gives a copy of the other set, and
	 * otherwise the result holds the names found in both.
	 */
	private static Set<String> intersectionOf(Set<String> a, Set<String> b) {
		HashSet<String> result = new HashSet<>();

		if (a == null && b == null) {
			return null;
		} else if (a == null) {
			result.addAll(b);
		} else if (b == null) {
			result.addAll(a);
		} else {
			for (String nameOfGrantedGroup : a) {
				if (b.contains(nameOfGrantedGroup)) {
					result.add(nameOfGrantedGroup);
				}
			}
		}

		return result;
	}

}
