/*
 * Carries a set of PluginSettingsId keys as a bean, with equality, hashing and toString delegated
 * to the set.
 */
package com.zalvevio.client.thin.model.direct.pluginmanager;

import com.zalvevio.client.thin.model.CommonBeanSerialization;
import com.zalvevio.client.thin.model.plugin.settings.PluginSettingsId;

import java.util.HashSet;
import java.util.Set;

public class GetPluginSettingsTransientDefaultKeysResult implements CommonBeanSerialization {

	private static final long serialVersionUID = 5539128762417942573L;
	
	private Set<PluginSettingsId> pluginSettingsTransientDefaultKeys;

	public GetPluginSettingsTransientDefaultKeysResult() {
		// Starting with a new empty HashSet lets keys be added without a null check. Membership
		// and duplicate handling then rest on PluginSettingsId's equals and hashCode.
		this(new HashSet<PluginSettingsId>());
	}
	
	public GetPluginSettingsTransientDefaultKeysResult(
			Set<PluginSettingsId> pluginSettingsTransientDefaultKeys) {
		// The caller's set is kept as the same object, so additions made through the getter also
		// change the caller's set.
		this.pluginSettingsTransientDefaultKeys = pluginSettingsTransientDefaultKeys;
	}

	public Set<PluginSettingsId> getPluginSettingsTransientDefaultKeys() {
		return pluginSettingsTransientDefaultKeys;
	}

	public void setPluginSettingsTransientDefaultKeys(
			Set<PluginSettingsId> pluginSettingsTransientDefaultKeys) {
		this.pluginSettingsTransientDefaultKeys = pluginSettingsTransientDefaultKeys;
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		// Set.hashCode is the sum of the element hashes, and Set.equals ignores order, so two
		// instances with the same keys are equal whatever set type or insertion order produced
		// them. An empty set hashes to 0, so both the default instance and a null set give 31, yet
		// equals still tells them apart.
		result = prime
				* result
				+ ((pluginSettingsTransientDefaultKeys == null) ? 0
						: pluginSettingsTransientDefaultKeys.hashCode());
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
		GetPluginSettingsTransientDefaultKeysResult other = (GetPluginSettingsTransientDefaultKeysResult) obj;
		if (pluginSettingsTransientDefaultKeys == null) {
			if (other.pluginSettingsTransientDefaultKeys != null)
				return false;
		} else if (!pluginSettingsTransientDefaultKeys
				.equals(other.pluginSettingsTransientDefaultKeys))
			return false;
		return true;
	}

	@Override
	public String toString() {
		return "GetPluginSettingsTransientDefaultKeysResult [pluginSettingsTransientDefaultKeys="
				+ pluginSettingsTransientDefaultKeys + "]";
	}
	
	
}
