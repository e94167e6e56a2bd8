/*
 * User information beyond the login name: just a display name. The copy constructor, equality and
 * hashing all go by that one string.
 */
package com.zalvevio.client.thin.model.admin.configuration.subsystem.users;

import com.zalvevio.client.thin.model.CommonBeanSerialization;

import java.util.Objects;

/**
 * What is known about a server user besides the user name: the name to show.
 */
public class UserMetainformation implements CommonBeanSerialization {

	private static final long serialVersionUID = 2899826134697507829L;

	private String displayName;

	public UserMetainformation() {
		// Starts with an empty display name rather than null.
		this.displayName = "";
	}

	public UserMetainformation(UserMetainformation cloneSource) {
		// Strings are immutable, so copying the reference gives an independent copy.
		this.displayName = cloneSource.displayName;
	}

	public String getDisplayName() {
		return displayName;
	}

	public void setDisplayName(String displayName) {
		this.displayName = displayName;
	}

	@Override
	public int hashCode() {
		// Gives 31 plus the name's hash, or 31 for a null name.
		return Objects.hash(displayName);
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null || getClass() != obj.getClass())
			return false;
		UserMetainformation other = (UserMetainformation) obj;
		// Null-safe comparison: two null names are equal, while null and "" are not.
		return Objects.equals(displayName, other.displayName);
	}

	@Override
	public String toString() {
		return "UserMetainformation [displayName=" + displayName + "]";
	}

}
