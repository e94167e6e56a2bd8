/*
 * Builds a plugin settings key from a fixed namespace plus text made from the plugin id and
 * version.
 */
package com.zalvevio.client.thin.model.plugin.settings;

import com.zalvevio.client.thin.model.admin.ThinPluginVersion;
import com.zalvevio.client.thin.model.settings.SettingKey;

public class SettingKeyPlugin extends SettingKey {

	private static final long serialVersionUID = 3013246023884935958L;
	private String PLUGIN_SETTINGS_GLOBAL_KEY = "com.zalvevio.client.thin.model.plugin.settings.SettingKeyPlugin.PLUGIN_SETTINGS_GLOBAL_KEY";

	public SettingKeyPlugin() {
		this(new PluginSettingsId());
	}

	public SettingKeyPlugin(PluginSettingsId key) {
		super();
		this.setNamespace(PLUGIN_SETTINGS_GLOBAL_KEY);
		this.setKey(createFrom(key));
	}

	/**
	 * Joins the id, major, minor and rev with hyphens, so id x at version 1.2.3 gives "x-1-2-3"; a
	 * null version throws NullPointerException.
	 */
	private String createFrom(PluginSettingsId key) {
		final ThinPluginVersion v = key.getPluginVersion();
		return key.getPluginId() + "-" + v.getMajor() + "-" + v.getMinor() + "-" + v.getRev();
	}
}
