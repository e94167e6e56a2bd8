/*
 * Declares the operations on plugin settings: read, write and remove by PluginSettingsId, plus a
 * list of all settings. Each operation returns PluginSettings values. The checked exceptions name
 * the ways a call can fail: a missing object, a concurrent update, no authorization, invalid
 * settings, or a general service failure.
 */
package com.zalvevio.client.thin.model.plugin.settings.api;

import com.zalvevio.client.thin.model.exceptions.ConcurrentUpdateException;
import com.zalvevio.client.thin.model.exceptions.NotAuthorizedException;
import com.zalvevio.client.thin.model.exceptions.ObjectNotFoundException;
import com.zalvevio.client.thin.model.exceptions.ServiceException;
import com.zalvevio.client.thin.model.plugin.settings.PluginSettingValidationException;
import com.zalvevio.client.thin.model.plugin.settings.PluginSettings;
import com.zalvevio.client.thin.model.plugin.settings.PluginSettingsId;

import java.util.List;

/**
 * Callers of settingWrite must handle PluginSettingValidationException and
 * ConcurrentUpdateException besides ServiceException. settingRemove also returns a PluginSettings
 * value, not void.
 */
public interface SettingsApiPlugin {

	/**
	 * Read plugin settings.
	 */
	public PluginSettings settingRead(PluginSettingsId pluginSettingsId)
			throws ObjectNotFoundException, ServiceException;

	/**
	 * Write plugin settings.
	 */
	public PluginSettings settingWrite(PluginSettings pluginSettings)
			throws ConcurrentUpdateException, NotAuthorizedException, PluginSettingValidationException,
			ServiceException;

	/**
	 * Delete plugin settings.
	 */
	public PluginSettings settingRemove(PluginSettingsId pluginSettingsId)
			throws ObjectNotFoundException, NotAuthorizedException, ServiceException;

	/**
	 * Get all custom settings that have been set.
	 */
	List<PluginSettings> settingsList() throws NotAuthorizedException, ServiceException;
}
