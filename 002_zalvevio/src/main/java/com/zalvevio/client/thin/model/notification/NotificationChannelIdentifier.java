package com.zalvevio.client.thin.model.notification;

import com.zalvevio.client.thin.model.CommonBeanSerialization;

import java.util.Objects;

/**
 * Identifies a notification channel plugin (e.g. e-mail) by its id, with a name and a description to show.
 */
public class NotificationChannelIdentifier implements CommonBeanSerialization {

	private static final long serialVersionUID = 7938678318137844941L;

	private String notificationChannelId;
	private String notificationChannelName;
	private String notificationChannelDescription;

	public NotificationChannelIdentifier() {
		this("", "", "");
	}

	public NotificationChannelIdentifier(String notificationChannelId, String notificationChannelName, String notificationChannelDescription) {
		this.notificationChannelId = notificationChannelId;
		this.notificationChannelName = notificationChannelName;
		this.notificationChannelDescription = notificationChannelDescription;
	}

	public String getNotificationChannelDescription() {
		return notificationChannelDescription;
	}

	public void setNotificationChannelDescription(String notificationChannelDescription) {
		this.notificationChannelDescription = notificationChannelDescription;
	}

	@Override
	public int hashCode() {
		return Objects.hash(notificationChannelId, notificationChannelName, notificationChannelDescription);
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null || getClass() != obj.getClass())
			return false;
		NotificationChannelIdentifier other = (NotificationChannelIdentifier) obj;
		return Objects.equals(notificationChannelId, other.notificationChannelId)
				&& Objects.equals(notificationChannelName, other.notificationChannelName)
				&& Objects.equals(notificationChannelDescription, other.notificationChannelDescription);
	}

	@Override
	public String toString() {
		return "NotificationChannelIdentifier [notificationChannelId=" + notificationChannelId + ", notificationChannelName=" + notificationChannelName + ", notificationChannelDescription=" + notificationChannelDescription + "]";
	}

}
