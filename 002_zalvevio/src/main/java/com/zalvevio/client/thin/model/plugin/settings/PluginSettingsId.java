/*
 * Pairs a plugin id string with a version object as a mutable key. Equality and hashing combine
 * both fields, so two ids match only when the id strings are equal and the versions are equal by
 * ThinPluginVersion's own equals.
 */
package com.zalvevio.client.thin.model.plugin.settings;

import com.zalvevio.client.thin.model.CommonBeanSerialization;
import com.zalvevio.client.thin.model.admin.ThinPluginVersion;

/**
 * Identifies the settings of one plugin in one version.
 */
public class PluginSettingsId implements CommonBeanSerialization {

	private static final long serialVersionUID = -3391566071906624424L;

	private String pluginId;
	private ThinPluginVersion pluginVersion;

	public PluginSettingsId() {
		// Defaults to an empty id and a freshly constructed version rather than to nulls.
		this("", new ThinPluginVersion());
	}

	public PluginSettingsId(String pluginId, ThinPluginVersion pluginVersion) {
		// Both values are stored as given, including null, and the equality and hash code below
		// treat null as a value of its own.
		this.pluginId = pluginId;
		this.pluginVersion = pluginVersion;
	}

	public String getPluginId() {
		return pluginId;
	}

	public void setPluginId(String pluginId) {
		this.pluginId = pluginId;
	}

	public ThinPluginVersion getPluginVersion() {
		return pluginVersion;
	}

	public void setPluginVersion(ThinPluginVersion pluginVersion) {
		this.pluginVersion = pluginVersion;
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		// Uses a 31-based combination: start at 1, fold in the id's hash and then the version's,
		// with 0 standing in for a null field.
		result = prime * result + ((pluginId == null) ? 0 : pluginId.hashCode());
		result = prime * result + ((pluginVersion == null) ? 0 : pluginVersion.hashCode());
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
		PluginSettingsId other = (PluginSettingsId) obj;
		if (pluginId == null) {
			if (other.pluginId != null)
				return false;
		} else if (!pluginId.equals(other.pluginId))
			return false;
		if (pluginVersion == null) {
			if (other.pluginVersion != null)
				return false;
		} else if (!pluginVersion.equals(other.pluginVersion))
			return false;
		return true;
	}

	@Override
	public String toString() {
		return "PluginSettingsId [pluginId=" + pluginId + ", pluginVersion=" + pluginVersion + "]";
	}
}
