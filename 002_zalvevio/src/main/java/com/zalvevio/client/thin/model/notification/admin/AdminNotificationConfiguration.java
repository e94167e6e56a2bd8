/*
 * Holds one mutable flag for a notification channel, with value equality on that flag, so two
 * configurations are equal exactly when both are enabled or both are disabled.
 */
package com.zalvevio.client.thin.model.notification.admin;

import com.zalvevio.client.thin.model.CommonBeanSerialization;

import java.util.Objects;

/**
 * The administrator's settings of a notification channel: whether it is enabled.
 */
public class AdminNotificationConfiguration implements CommonBeanSerialization {

	private static final long serialVersionUID = 5372051079361333787L;

	private boolean channelEnabled;

	public AdminNotificationConfiguration() {
		// A new configuration starts with the channel disabled.
		this(false);
	}

	public AdminNotificationConfiguration(boolean channelEnabled) {
		this.channelEnabled = channelEnabled;
	}

	public boolean isChannelEnabled() {
		return channelEnabled;
	}

	public void setChannelEnabled(boolean channelEnabled) {
		this.channelEnabled = channelEnabled;
	}

	@Override
	public int hashCode() {
		// Objects.hash wraps the single flag, so only two hash values ever occur, one for each
		// flag value.
		return Objects.hash(channelEnabled);
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null || getClass() != obj.getClass())
			return false;
		AdminNotificationConfiguration other = (AdminNotificationConfiguration) obj;
		return channelEnabled == other.channelEnabled;
	}

	@Override
	public String toString() {
		return "AdminNotificationConfiguration [channelEnabled=" + channelEnabled + "]";
	}

}
