package com.zalvevio.client.thin.model.notification;

/**
 * Thrown by a notification channel when the administrator's settings for it are not consistent.
 */
public class NotificationValidationException extends NotificationException {

	private static final long serialVersionUID = -2810745178913062437L;

	public NotificationValidationException() {
		super();
	}

	public NotificationValidationException(String message) {
		super(message);
	}
}
