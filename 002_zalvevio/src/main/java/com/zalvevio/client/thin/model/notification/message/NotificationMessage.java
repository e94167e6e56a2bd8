package com.zalvevio.client.thin.model.notification.message;

import com.zalvevio.client.thin.model.CommonBeanSerialization;

/**
 * The message a notification channel publishes about a finished job: subject, text and links to the results.
 */
public class NotificationMessage implements CommonBeanSerialization {

	private static final long serialVersionUID = 2836899802549049796L;

	/**
	 * Public no-argument constructor; the class declares no state beyond its serialVersionUID.
	 */
	public NotificationMessage() {
	}

}
