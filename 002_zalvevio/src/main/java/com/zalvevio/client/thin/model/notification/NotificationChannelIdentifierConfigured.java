/*
 * Adds the id and name of one configured channel to the inherited description. Equality requires
 * the same class and the same description via super.equals, and then the same id and name.
 * hashCode combines the inherited hash with both new fields, so equal objects hash alike.
 */
package com.zalvevio.client.thin.model.notification;

import java.util.Objects;

/**
 * A notification channel as the administrator configured it: the channel plugin plus the id and name of this configuration
 * (one channel plugin can be configured more than once).
 */
public class NotificationChannelIdentifierConfigured extends NotificationChannelIdentifier {

	private static final long serialVersionUID = 5232664458979207927L;

	private String notificationChannelConfiguredId;
	private String notificationChannelConfiguredName;

	public NotificationChannelIdentifierConfigured() {
		this("", "");
	}

	/**
	 * Takes no description: the implicit super() call runs the base default constructor, which
	 * leaves the description an empty string until its setter changes it.
	 */
	public NotificationChannelIdentifierConfigured(String notificationChannelConfiguredId, String notificationChannelConfiguredName) {
		this.notificationChannelConfiguredId = notificationChannelConfiguredId;
		this.notificationChannelConfiguredName = notificationChannelConfiguredName;
	}

	public String getNotificationChannelConfiguredId() {
		return notificationChannelConfiguredId;
	}

	public void setNotificationChannelConfiguredId(String notificationChannelConfiguredId) {
		this.notificationChannelConfiguredId = notificationChannelConfiguredId;
	}

	public String getNotificationChannelConfiguredName() {
		return notificationChannelConfiguredName;
	}

	public void setNotificationChannelConfiguredName(String notificationChannelConfiguredName) {
		this.notificationChannelConfiguredName = notificationChannelConfiguredName;
	}

	@Override
	public int hashCode() {
		// Weights the description's hash by 31 and adds the hash of id and name, so all three
		// fields feed the result.
		return 31 * super.hashCode() + Objects.hash(notificationChannelConfiguredId, notificationChannelConfiguredName);
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (!super.equals(obj))
			return false;
		if (obj == null || getClass() != obj.getClass())
			return false;
		NotificationChannelIdentifierConfigured other = (NotificationChannelIdentifierConfigured) obj;
		return Objects.equals(notificationChannelConfiguredId, other.notificationChannelConfiguredId)
				&& Objects.equals(notificationChannelConfiguredName, other.notificationChannelConfiguredName);
	}

	@Override
	public String toString() {
		// The text shows only the id and name; the description is not included.
		return "NotificationChannelIdentifierConfigured [notificationChannelConfiguredId=" + notificationChannelConfiguredId + ", notificationChannelConfiguredName=" + notificationChannelConfiguredName + "]";
	}

}
