/*
 * Pairs one user notification preference with one admin notification configuration, the defaults a
 * notification channel offers. The no-argument constructor gives each instance its own freshly
 * built pair. The two-argument constructor and the setters store whatever references they are
 * given, including null. Equality and hash delegate to the two parts, so two defaults are equal
 * when both parts are equal by their own equals.
 */
package com.zalvevio.client.thin.model.notification.plugin;

import com.zalvevio.client.thin.model.CommonBeanSerialization;
import com.zalvevio.client.thin.model.notification.admin.AdminNotificationConfiguration;
import com.zalvevio.client.thin.model.notification.user.UserNotificationPreference;

/**
 * Data specification class for communication with consumer of defaults fro a notification
 * channel.
 * 
 *
 */
public class NotificationDefaults implements CommonBeanSerialization{


	//---- Datamembers ---------------------------------------------------

	/** Versioning for serialized class */	
	private static final long serialVersionUID = 2106054816058422177L;

	

	
	
	//---- User configuration for this channel ---------------------------
	
	/**
	 * Plugin implementation defined user parameters 
	 */
	private UserNotificationPreference userNotificationPreference;
	
	
	//---- Admin configuration for this channel --------------------------
	/**
	 * Plugin implementation defined admin parameters 
	 */
	private AdminNotificationConfiguration adminNotificationConfiguration;
	
	
	
	//--- CONSTRUCTION -----------------------------------------
	/**
	 * Default constructor for beans
	 */
	public NotificationDefaults() {
		// New instances are built here so that defaults created this way never share a preference
		// or configuration object.
		this(new UserNotificationPreference(), new AdminNotificationConfiguration());
	}
	
	
	/**
	 * Simple all argument constructor
	 * 
	 * @param userNotificationPreference
	 * @param adminNotificationConfiguration
	 */	
	public NotificationDefaults(UserNotificationPreference userNotificationPreference, AdminNotificationConfiguration adminNotificationConfiguration) {
		// There is no null check, so either part may be null; hashCode, equals and toString all
		// handle a null part.
		this.userNotificationPreference = userNotificationPreference;
		this.adminNotificationConfiguration = adminNotificationConfiguration;
	}

	
	
	//--- SETTERS and GETTERS for configuration data --------------------------
	

	public UserNotificationPreference getUserNotificationPreference() {
		// Returns the stored object, so changing it changes these defaults and their hash.
		return userNotificationPreference;
	}
	public void setUserNotificationPreference(UserNotificationPreference userNotificationPreference) {
		this.userNotificationPreference = userNotificationPreference;
	}
	
	public AdminNotificationConfiguration getAdminNotificationConfiguration() {
		return adminNotificationConfiguration;
	}
	public void setAdminNotificationConfiguration(AdminNotificationConfiguration adminNotificationConfiguration) {
		this.adminNotificationConfiguration = adminNotificationConfiguration;
	}
	
	

	//--- HASH, EQUALS and STRING ---------------------------------------------

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		// The admin part is hashed before the user part. With both parts null the result is 31 *
		// (31 * 1 + 0) + 0 = 961. The same two fields must also be compared in equals to keep the
		// equals/hashCode contract.
		result = prime
				* result
				+ ((adminNotificationConfiguration == null) ? 0 : adminNotificationConfiguration.hashCode());
		result = prime
				* result
				+ ((userNotificationPreference == null) ? 0 : userNotificationPreference.hashCode());
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		// The exact class match makes a subclass instance unequal to a NotificationDefaults, even
		// with equal parts.
		if (getClass() != obj.getClass())
			return false;
		NotificationDefaults other = (NotificationDefaults) obj;
		if (adminNotificationConfiguration == null) {
			if (other.adminNotificationConfiguration != null)
				return false;
		} else if (!adminNotificationConfiguration
				.equals(other.adminNotificationConfiguration))
			return false;
		if (userNotificationPreference == null) {
			if (other.userNotificationPreference != null)
				return false;
		} else if (!userNotificationPreference
				.equals(other.userNotificationPreference))
			return false;
		return true;
	}


	@Override
	public String toString() {
		// A null part is printed as "null" by string concatenation rather than throwing.
		return "NotificationDefaults [userNotificationPreference="
				+ userNotificationPreference
				+ ", adminNotificationConfiguration="
				+ adminNotificationConfiguration + "]";
	}


}
