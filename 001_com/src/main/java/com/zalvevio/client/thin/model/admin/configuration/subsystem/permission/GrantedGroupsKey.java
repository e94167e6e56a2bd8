package com.zalvevio.client.thin.model.admin.configuration.subsystem.permission;

import com.zalvevio.client.thin.model.CommonBeanSerialization;

/**
 * The key of an entry of the permissions map: a command id or a configuration module name ({@link KeyType} tells
 * which), with a sub type for the module's permissions. Keys are equal when key, type and sub type are; the
 * description is only shown to the user.
 */
public class GrantedGroupsKey implements CommonBeanSerialization {

	private static final long serialVersionUID = 6310459720946337521L;
	private String key;
	private KeyType keyType;
	private String subType;
	private String description;

	public GrantedGroupsKey() {
		this.key = "";
		this.keyType = KeyType.PERMISSION_COMMAND;
		this.subType = "";
		this.description = "";
	}

	public GrantedGroupsKey(GrantedGroupsKey cloneFrom) {
		this.key = cloneFrom.key;
		this.keyType = cloneFrom.keyType;
		this.subType = cloneFrom.subType;
		this.description = cloneFrom.description;
	}

	public String getKey() {
		return key;
	}

	public void setKey(String key) {
		this.key = key;
	}

	public KeyType getKeyType() {
		return keyType;
	}

	public void setKeyType(KeyType keyType) {
		this.keyType = keyType;
	}

	public String getSubType() {
		return subType;
	}

	public void setSubType(String subType) {
		this.subType = subType;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + ((key == null) ? 0 : key.hashCode());
		result = prime * result + ((keyType == null) ? 0 : keyType.hashCode());
		result = prime * result + ((subType == null) ? 0 : subType.hashCode());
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
		GrantedGroupsKey other = (GrantedGroupsKey) obj;
		if (key == null) {
			if (other.key != null)
				return false;
		} else if (!key.equals(other.key))
			return false;
		if (keyType != other.keyType)
			return false;
		if (subType == null) {
			if (other.subType != null)
				return false;
		} else if (!subType.equals(other.subType))
			return false;
		return true;
	}

	@Override
	public String toString() {
		return "GrantedGroupsKey [key=" + key + ", keyType=" + keyType + ", subType=" + subType + ", description=" + description + "]";
	}
}
