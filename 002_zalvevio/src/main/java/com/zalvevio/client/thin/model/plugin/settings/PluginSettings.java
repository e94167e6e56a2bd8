/*
 * Bundles one plugin's settings with its id, name, scope and cache id as a plain bean that
 * SettingsApiPlugin reads, writes and lists. Fields are set through the constructor or setters
 * with no checks or copying, so nulls are accepted and lists are shared with the caller. Equality
 * and hash code cover all five fields, so two instances are equal only when id, name, settings
 * list, scope and cache id all match.
 */
package com.zalvevio.client.thin.model.plugin.settings;

import com.zalvevio.client.thin.model.ApiCacheId;
import com.zalvevio.client.thin.model.CommonBeanSerialization;
import com.zalvevio.client.thin.model.settings.SettingScope;

import java.util.ArrayList;
import java.util.List;

public class PluginSettings implements CommonBeanSerialization {

	private static final long serialVersionUID = 8182875632988102027L;
	private PluginSettingsId pluginId;
	private String pluginName;
	private List<PluginSetting> pluginSettings;
	private SettingScope settingScope;
	private ApiCacheId cacheId;

	/**
	 * Keeps each argument as given; the settings list is not copied, so later changes made through
	 * the caller's reference show up here.
	 */
	public PluginSettings(PluginSettingsId pluginId, String pluginName, List<PluginSetting> pluginSettings,
			SettingScope settingScope, ApiCacheId cacheId) {
		this.pluginId = pluginId;
		this.pluginName = pluginName;
		this.pluginSettings = pluginSettings;
		this.settingScope = settingScope;
		this.cacheId = cacheId;
	}

	/**
	 * Defaults are a fresh id and cache id, an empty name, an empty mutable list and GLOBAL scope,
	 * so every getter returns non-null until a setter stores null.
	 */
	public PluginSettings() {
		this(new PluginSettingsId(), "", new ArrayList<PluginSetting>(), SettingScope.GLOBAL, new ApiCacheId());
	}

	public PluginSettingsId getPluginId() {
		return pluginId;
	}

	public void setPluginId(PluginSettingsId pluginId) {
		this.pluginId = pluginId;
	}

	public String getPluginName() {
		return pluginName;
	}

	public void setPluginName(String pluginName) {
		this.pluginName = pluginName;
	}

	public List<PluginSetting> getPluginSettings() {
		return pluginSettings;
	}

	public void setPluginSettings(List<PluginSetting> pluginSettings) {
		this.pluginSettings = pluginSettings;
	}

	public SettingScope getSettingScope() {
		return settingScope;
	}

	public void setSettingScope(SettingScope settingScope) {
		this.settingScope = settingScope;
	}

	public ApiCacheId getCacheId() {
		return cacheId;
	}

	public void setCacheId(ApiCacheId cacheId) {
		this.cacheId = cacheId;
	}

	/**
	 * Mixes the same five fields as equals, each null counting as 0; with all five null the result
	 * is 1 multiplied by 31 five times, 28629151.
	 */
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + ((cacheId == null) ? 0 : cacheId.hashCode());
		result = prime * result + ((pluginId == null) ? 0 : pluginId.hashCode());
		result = prime * result + ((pluginName == null) ? 0 : pluginName.hashCode());
		result = prime * result + ((pluginSettings == null) ? 0 : pluginSettings.hashCode());
		result = prime * result + ((settingScope == null) ? 0 : settingScope.hashCode());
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
		PluginSettings other = (PluginSettings) obj;
		if (cacheId == null) {
			if (other.cacheId != null)
				return false;
		} else if (!cacheId.equals(other.cacheId))
			return false;
		if (pluginId == null) {
			if (other.pluginId != null)
				return false;
		} else if (!pluginId.equals(other.pluginId))
			return false;
		if (pluginName == null) {
			if (other.pluginName != null)
				return false;
		} else if (!pluginName.equals(other.pluginName))
			return false;
		if (pluginSettings == null) {
			if (other.pluginSettings != null)
				return false;
		} else if (!pluginSettings.equals(other.pluginSettings))
			return false;
		// Scope is compared with != rather than equals, so only the very same SettingScope
		// instance counts as a match.
		if (settingScope != other.settingScope)
			return false;
		return true;
	}

	@Override
	public String toString() {
		return "PluginSettings [pluginId=" + pluginId + ", pluginName=" + pluginName + ", pluginSettings="
				+ pluginSettings + ", settingScope=" + settingScope + ", cacheId=" + cacheId + "]";
	}
}
