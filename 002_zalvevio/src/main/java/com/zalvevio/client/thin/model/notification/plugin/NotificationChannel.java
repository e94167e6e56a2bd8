package com.zalvevio.client.thin.model.notification.plugin;

import com.zalvevio.client.thin.model.notification.NotificationChannelIdentifier;
import com.zalvevio.client.thin.model.notification.NotificationException;
import com.zalvevio.client.thin.model.notification.NotificationValidationException;
import com.zalvevio.client.thin.model.notification.admin.AdminNotificationConfiguration;
import com.zalvevio.client.thin.model.notification.user.UserNotificationPreference;

/**
 * The basic interface for any type of notification engine that is used
 * to publish the information from the processing within Catwalk.
 * 
 *
 */
public interface NotificationChannel {
	/**
	 * Give the unique channel identifier of this notification engine.
	 * @return the unique channel identifier of this notification engine.
	 */
	public NotificationChannelIdentifier getIdentifier();
	
	
	/**
	 * Create and return the notification defaults.
	 * 
	 * @return the defaults that this channel provides
	 */
	public NotificationDefaults createDefaults();
	
	
	
	/**
	 * Validates the AdminNotificationConfiguration object that contains the configuration 
	 * settings for the Admin a notification channel.
	 * 
	 * It is the resposibility of this channel to validate the semantic consistency of the settings.
	 * 
	 * If there are settings that this channel cannot handle, then
	 * a validation exception shall be thrown.
	 * 
	 * 
	 * @param adminNotificationConfiguration
	 * @throws NotificationValidationException if validation failed
	 */
	public void validate(AdminNotificationConfiguration adminNotificationConfiguration) throws NotificationValidationException;
	
	
	/**
	 * Publish the processed command output.
	 * 
	 * 
	 * @param userNotificationPreference
	 * @param adminNotificationConfiguration
	 * @param commandOutputInformation
	 * @throws NotificationException when publication fail
	 */
	public void publish(UserNotificationPreference userNotificationPreference, AdminNotificationConfiguration adminNotificationConfiguration, ICommandOutputDestiller commandOutputInformation) throws NotificationException;
	
}
