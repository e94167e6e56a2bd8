package com.zalvevio.client.thin.model.notification.service;

import com.zalvevio.client.thin.model.exceptions.ServiceException;
import com.zalvevio.client.thin.model.notification.plugin.ICommandOutputDestiller;
import com.zalvevio.client.thin.model.notification.plugin.NotificationChannel;
import com.zalvevio.client.thin.model.notification.user.UserNotificationPreference;

/**
 * The user api for all actions on the notification plugin
 */
public interface NotificationManager {

	/**
	 * adds a new channel
	 * @param notificationProvider - the new channel
	 * @return the channel to be used thereafter
	 * @throws ServiceException 
	 */
	public NotificationChannel registerNotificationChannel(
			NotificationChannel notificationProvider)
			throws ServiceException;

	/**
	 * Removes a channel
	 * @param notificationProvider - the channel to remove
	 * @return the channel to be used thereafter or null
	 * @throws ServiceException 
	 */
	public NotificationChannel unRegisterNotificationChannel(
			NotificationChannel notificationProvider)
			throws ServiceException;

	/**
	 * Sends out the notification for the execution, given this user's preference, and Notification channel
	 * @param preference - what the user has choosen, what message to send
	 * @param destilledDecision - the decision that has been made on a command, should the user or client be notified?
	 * @throws ServiceException 
	 */
	public void notify(UserNotificationPreference preference,
			ICommandOutputDestiller destilledDecision) throws ServiceException;

	/**
	 * Note: direct call, no caching in client
	 * 
	 * @return defaults for all installed channels
	 * @throws ServiceException
	 */
	public NotificationChannelsInstalled listInstalledChannels()
			throws ServiceException;

	/**
	 * See {@link ConfiguredChannelsStatus} for details on functionality
	 * @return the status
	 * @throws ServiceException 
	 */
	public ConfiguredChannelsStatus getConfiguredChannelsStatus()
			throws ServiceException;
}
