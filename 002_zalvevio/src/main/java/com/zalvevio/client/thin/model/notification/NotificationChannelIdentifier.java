/*
 * Serializable value identifying a notification channel by a single description string, which
 * drives equality, hashing and text. The default constructor delegates to the one-argument
 * constructor with an empty string, so subclasses that call super() implicitly also start with an
 * empty description.
 */
package com.zalvevio.client.thin.model.notification;

import com.zalvevio.client.thin.model.CommonBeanSerialization;

import java.util.Objects;

/**
 * Identifies a notification channel plugin (e.g. e-mail), with a description to show.
 */
public class NotificationChannelIdentifier implements CommonBeanSerialization {

	private static final long serialVersionUID = 7938678318137844941L;

	private String notificationChannelDescription;

	public NotificationChannelIdentifier() {
		this("");
	}

	public NotificationChannelIdentifier(String notificationChannelDescription) {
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
		return Objects.hash(notificationChannelDescription);
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		// Requiring the exact runtime class keeps a base instance from equalling a configured
		// subclass instance with the same description.
		if (obj == null || getClass() != obj.getClass())
			return false;
		NotificationChannelIdentifier other = (NotificationChannelIdentifier) obj;
		return Objects.equals(notificationChannelDescription, other.notificationChannelDescription);
	}

	@Override
	public String toString() {
		return "NotificationChannelIdentifier [notificationChannelDescription=" + notificationChannelDescription + "]";
	}

}
