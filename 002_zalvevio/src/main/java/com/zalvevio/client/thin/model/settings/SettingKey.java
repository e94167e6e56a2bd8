/*
 * Mutable key made of a namespace and a key string. Equality and hashing cover both parts and
 * treat null as its own value, so it works as a map key only while neither field changes.
 */
package com.zalvevio.client.thin.model.settings;

import com.zalvevio.client.thin.model.CommonBeanSerialization;

/**
 * Identifies a server setting: a namespace and a key within it.
 */
public class SettingKey implements CommonBeanSerialization {

	private static final long serialVersionUID = 4634508796733154064L;

	private String namespace;
	private String key;

	public SettingKey() {
		// Defaults both parts to empty strings instead of null.
		this("", "");
	}

	public SettingKey(String namespace, String key) {
		this.namespace = namespace;
		this.key = key;
	}

	public String getNamespace() {
		return namespace;
	}

	public void setNamespace(String namespace) {
		this.namespace = namespace;
	}

	public String getKey() {
		return key;
	}

	public void setKey(String key) {
		this.key = key;
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		// Folds the key in first and then the namespace, in a 31-based hash that starts at 1; a
		// null part adds 0.
		result = prime * result + ((key == null) ? 0 : key.hashCode());
		result = prime * result + ((namespace == null) ? 0 : namespace.hashCode());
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
		SettingKey other = (SettingKey) obj;
		// Compares the key before the namespace; the keys are unequal if either part differs or if
		// one side is null and the other is not.
		if (key == null) {
			if (other.key != null)
				return false;
		} else if (!key.equals(other.key))
			return false;
		if (namespace == null) {
			if (other.namespace != null)
				return false;
		} else if (!namespace.equals(other.namespace))
			return false;
		return true;
	}

	@Override
	public String toString() {
		return "SettingKey [namespace=" + namespace + ", key=" + key + "]";
	}
}
