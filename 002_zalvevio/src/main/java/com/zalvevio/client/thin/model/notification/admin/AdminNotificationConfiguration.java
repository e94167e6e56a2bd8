package com.zalvevio.client.thin.model.notification.admin;

import com.zalvevio.client.thin.model.CommonBeanSerialization;
import com.zalvevio.client.thin.model.notification.NotificationParameter;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * The administrator's settings of a notification channel: whether it is enabled and its channel-defined parameters.
 */
public class AdminNotificationConfiguration implements CommonBeanSerialization {

	private static final long serialVersionUID = 5372051079361333787L;

	private boolean channelEnabled;
	private List<NotificationParameter> adminParameters;

	public AdminNotificationConfiguration() {
		this(false, new ArrayList<NotificationParameter>());
	}

	public AdminNotificationConfiguration(boolean channelEnabled, List<NotificationParameter> adminParameters) {
		this.channelEnabled = channelEnabled;
		this.adminParameters = adminParameters;
	}

	public boolean isChannelEnabled() {
		return channelEnabled;
	}

	public void setChannelEnabled(boolean channelEnabled) {
		this.channelEnabled = channelEnabled;
	}

	@Override
	public int hashCode() {
		return Objects.hash(channelEnabled, adminParameters);
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null || getClass() != obj.getClass())
			return false;
		AdminNotificationConfiguration other = (AdminNotificationConfiguration) obj;
		return channelEnabled == other.channelEnabled
				&& Objects.equals(adminParameters, other.adminParameters);
	}

	@Override
	public String toString() {
		return "AdminNotificationConfiguration [channelEnabled=" + channelEnabled + ", adminParameters=" + adminParameters + "]";
	}

}
