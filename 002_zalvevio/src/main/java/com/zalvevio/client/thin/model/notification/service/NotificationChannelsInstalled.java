/*
 * Wraps the list of defaults for every installed notification channel, as returned by the
 * manager's listing call. The list is the only state; it starts empty and non-null, and drives
 * equality, hashing and the string form.
 */
package com.zalvevio.client.thin.model.notification.service;

import com.zalvevio.client.thin.model.CommonBeanSerialization;
import com.zalvevio.client.thin.model.notification.plugin.NotificationDefaults;

import java.util.ArrayList;
import java.util.List;

public class NotificationChannelsInstalled implements CommonBeanSerialization {

	private static final long serialVersionUID = 1255792114968746290L;

	/**
	 * the list
	 */
	private List<NotificationDefaults> installedChannelDefaults = new ArrayList<NotificationDefaults>();

	/**
	 * @return the installedChannelDefaults
	 */
	public List<NotificationDefaults> getInstalledChannelDefaults() {
		return installedChannelDefaults;
	}

	/**
	 * @param installedChannelDefaults the installedChannelDefaults to set
	 */
	public void setInstalledChannelDefaults(
			List<NotificationDefaults> installedChannelDefaults) {
		// Replaces the list by reference; a null passed here is tolerated by hashCode, equals and
		// toString.
		this.installedChannelDefaults = installedChannelDefaults;
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime
				* result
				+ ((installedChannelDefaults == null) ? 0
						: installedChannelDefaults.hashCode());
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		// An exact class match is required, so an instance of a subclass is never equal to this
		// one.
		if (getClass() != obj.getClass())
			return false;
		NotificationChannelsInstalled other = (NotificationChannelsInstalled) obj;
		// List equality is ordered, so the same defaults in a different order make two instances
		// unequal.
		if (installedChannelDefaults == null) {
			if (other.installedChannelDefaults != null)
				return false;
		} else if (!installedChannelDefaults
				.equals(other.installedChannelDefaults))
			return false;
		return true;
	}

	@Override
	public String toString() {
		return "NotificationChannelsInstalled [installedChannelDefaults="
				+ installedChannelDefaults + "]";
	}
	
	
}
