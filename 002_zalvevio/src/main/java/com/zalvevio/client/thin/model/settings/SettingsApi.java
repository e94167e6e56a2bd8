/*
 * Declares the settings operations: write a Setting at a chosen scope, read or remove one by
 * SettingKey, and list every stored setting.
 */
package com.zalvevio.client.thin.model.settings;

import com.zalvevio.client.thin.model.exceptions.ConcurrentUpdateException;
import com.zalvevio.client.thin.model.exceptions.NotAuthorizedException;
import com.zalvevio.client.thin.model.exceptions.ObjectNotFoundException;
import com.zalvevio.client.thin.model.exceptions.ServiceException;

public interface SettingsApi {
	/**
	 * Write is the only operation that can report ConcurrentUpdateException, and write and remove
	 * share NotAuthorizedException.
	 */
	public SettingPersisted settingWrite(final Setting setting,final SettingScope parameterScope) throws ConcurrentUpdateException,NotAuthorizedException,ServiceException;
	public SettingPersisted settingRead(final SettingKey settingKey) throws ObjectNotFoundException,ServiceException;
	public SettingPersisted settingRemove(final SettingKey settingKey) throws ObjectNotFoundException,NotAuthorizedException,ServiceException;
	public SettingsPersisted settingsList() throws ServiceException;
}
