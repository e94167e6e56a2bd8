/*
 * Holds, for each configured notification channel, the last exception reported for it, as the bean
 * returned by the notification manager's status query. The map is the only state: it is stored and
 * handed out by reference, and equals, hashCode and toString are all derived from it.
 */
package com.zalvevio.client.thin.model.notification.service;

import com.zalvevio.client.thin.model.CommonBeanSerialization;
import com.zalvevio.client.thin.model.exceptions.ThinException;
import com.zalvevio.client.thin.model.notification.NotificationChannelIdentifierConfigured;

import java.util.HashMap;
import java.util.Map;

public class ConfiguredChannelsStatus implements CommonBeanSerialization {

	private static final long serialVersionUID = -6060263558063358391L;
	
	/**
	 * the last known error per each channel. if the channel was not invoked with errors then it can be null (no errors to report)
	 */
	private Map<NotificationChannelIdentifierConfigured, ThinException> lastKnownChannelErrors;

	/**
	 * An empty status
	 */
	public ConfiguredChannelsStatus() {
		// Delegates with a fresh empty HashMap, so a new status reports no channel errors yet has
		// a non-null map.
		this(new HashMap<NotificationChannelIdentifierConfigured, ThinException>());
	}

	/**
	 * A populated status
	 * 
	 * @param lastKnownChannelErrors - the map
	 */
	public ConfiguredChannelsStatus(
			Map<NotificationChannelIdentifierConfigured, ThinException> lastKnownChannelErrors) {
		super();
		// Keeps the caller's map itself, so later edits to that map show through here and change
		// hashCode.
		this.lastKnownChannelErrors = lastKnownChannelErrors;
	}

	/**
	 * @return the lastKnownChannelErrors
	 */
	public Map<NotificationChannelIdentifierConfigured, ThinException> getLastKnownChannelErrors() {
		return lastKnownChannelErrors;
	}

	/**
	 * @param lastKnownChannelErrors the lastKnownChannelErrors to set
	 */
	public void setLastKnownChannelErrors(
			Map<NotificationChannelIdentifierConfigured, ThinException> lastKnownChannelErrors) {
		this.lastKnownChannelErrors = lastKnownChannelErrors;
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		// The result is 31 plus the map's hash; an empty map hashes to 0, so empty and null both
		// give 31, though equals still tells them apart.
		result = prime
				* result
				+ ((lastKnownChannelErrors == null) ? 0
						: lastKnownChannelErrors.hashCode());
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
		ConfiguredChannelsStatus other = (ConfiguredChannelsStatus) obj;
		if (lastKnownChannelErrors == null) {
			if (other.lastKnownChannelErrors != null)
				return false;
		} else if (!lastKnownChannelErrors.equals(other.lastKnownChannelErrors))
			return false;
		return true;
	}

	@Override
	public String toString() {
		return "ConfiguredChannelsStatus [lastKnownChannelErrors="
				+ lastKnownChannelErrors + "]";
	}
	
	
	
}
