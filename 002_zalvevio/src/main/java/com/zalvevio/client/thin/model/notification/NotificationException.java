package com.zalvevio.client.thin.model.notification;

import com.zalvevio.client.thin.model.CommonBeanSerialization;

/**
 * Thrown by a notification channel when it fails to publish a notification.
 */
public class NotificationException extends Exception implements CommonBeanSerialization {

	private static final long serialVersionUID = 5571840930446513724L;

	public NotificationException() {
		super();
	}

	public NotificationException(String message) {
		super(message);
	}
}
