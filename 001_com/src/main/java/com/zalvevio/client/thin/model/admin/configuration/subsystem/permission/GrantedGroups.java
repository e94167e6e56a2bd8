/*
 * Holds, for one permission entry, a set of group names, an on/off flag and an optional child
 * GrantedGroupsKey, with copying, comparison and a text form. The no-argument constructor and a
 * null copy source both go through init, so a fresh instance starts with an empty set, the flag
 * off and no child. The copy constructor gives the new instance its own HashSet and its own key
 * built by GrantedGroupsKey's copy constructor. The getters and setters hand out and store
 * references directly.
 */
package com.zalvevio.client.thin.model.admin.configuration.subsystem.permission;

import com.zalvevio.client.thin.model.CommonBeanSerialization;

import java.util.HashSet;
import java.util.Set;

/**
 * A transfer object for holding the configuration of authorized groups
 * for permission configurator.
 */
public class GrantedGroups implements CommonBeanSerialization {

	private static final long serialVersionUID = -1338286638410755997L;
	/**
	 * The getter returns this same set, so a caller adding to it changes this object.
	 */
	private Set<String> nameOfGrantedGroups;
	private boolean permissionsEnabled;
	private GrantedGroupsKey childPermission;

	public GrantedGroups() {
		init();
	}

	/**
	 * The no-argument constructor and the null branch of the copy constructor both call this, so
	 * both give the same defaults.
	 */
	private void init() {
		this.nameOfGrantedGroups = new HashSet<String>();
		this.permissionsEnabled = false;
		this.childPermission = null;
	}

	public GrantedGroups(GrantedGroups cloneFrom) {
		if (cloneFrom == null) {
			init();
		} else {
			// A new set is always created first, so a source whose set is null still yields an
			// empty, non-null set here.
			this.nameOfGrantedGroups = new HashSet<String>();
			this.permissionsEnabled = cloneFrom.isPermissionsEnabled();
			GrantedGroupsKey childPermissionSource = cloneFrom.getChildPermission();
			if (childPermissionSource == null) {
				this.childPermission = null;
			} else {
				this.childPermission = new GrantedGroupsKey(childPermissionSource);
			}
			Set<String> groupNames = cloneFrom.getNameOfGrantedGroups();
			if (groupNames != null) {
				// Strings are immutable, so copying the references into the new set leaves the two
				// objects independent.
				this.nameOfGrantedGroups.addAll(groupNames);
			}
		}
	}

	public GrantedGroupsKey getChildPermission() {
		return childPermission;
	}

	public void setChildPermission(GrantedGroupsKey childPermission) {
		this.childPermission = childPermission;
	}

	public boolean isPermissionsEnabled() {
		return permissionsEnabled;
	}

	public void setPermissionsEnabled(boolean permissionsEnabled) {
		this.permissionsEnabled = permissionsEnabled;
	}

	public Set<String> getNameOfGrantedGroups() {
		return nameOfGrantedGroups;
	}

	public void setNameOfGrantedGroups(Set<String> nameOfGrantedGroups) {
		this.nameOfGrantedGroups = nameOfGrantedGroups;
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + ((childPermission == null) ? 0 : childPermission.hashCode());
		result = prime * result + ((nameOfGrantedGroups == null) ? 0 : nameOfGrantedGroups.hashCode());
		// 1231 and 1237 are the values Boolean.hashCode uses. Example: an empty set, no child and
		// the flag off give 31*(31*(31*1+0)+0)+1237 = 31028.
		result = prime * result + (permissionsEnabled ? 1231 : 1237);
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		// Because the exact classes are compared, an instance never equals an instance of a
		// subclass.
		if (getClass() != obj.getClass())
			return false;
		GrantedGroups other = (GrantedGroups) obj;
		if (childPermission == null) {
			if (other.childPermission != null)
				return false;
		} else if (!childPermission.equals(other.childPermission))
			return false;
		if (nameOfGrantedGroups == null) {
			if (other.nameOfGrantedGroups != null)
				return false;
		} else if (!nameOfGrantedGroups.equals(other.nameOfGrantedGroups))
			return false;
		if (permissionsEnabled != other.permissionsEnabled)
			return false;
		return true;
	}

	@Override
	public String toString() {
		return "GrantedGroups [nameOfGrantedGroups=" + nameOfGrantedGroups + ", permissionsEnabled=" + permissionsEnabled + ", childPermission=" + childPermission + "]";
	}

}
