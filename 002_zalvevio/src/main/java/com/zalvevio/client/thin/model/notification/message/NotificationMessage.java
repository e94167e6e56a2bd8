package com.zalvevio.client.thin.model.notification.message;

import com.zalvevio.client.thin.model.CommonBeanSerialization;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * The message a notification channel publishes about a finished job: subject, text and links to the results.
 */
public class NotificationMessage implements CommonBeanSerialization {

	private static final long serialVersionUID = 2836899802549049796L;

	private String subject;
	private String message;
	private List<NotificationUrl> resultUrls;

	public NotificationMessage() {
		this("", "", new ArrayList<NotificationUrl>());
	}

	public NotificationMessage(String subject, String message, List<NotificationUrl> resultUrls) {
		this.subject = subject;
		this.message = message;
		this.resultUrls = resultUrls;
	}

	public String getSubject() {
		return subject;
	}

	public void setSubject(String subject) {
		this.subject = subject;
	}

	public String getMessage() {
		return message;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public List<NotificationUrl> getResultUrls() {
		return resultUrls;
	}

	public void setResultUrls(List<NotificationUrl> resultUrls) {
		this.resultUrls = resultUrls;
	}

	@Override
	public int hashCode() {
		return Objects.hash(subject, message, resultUrls);
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null || getClass() != obj.getClass())
			return false;
		NotificationMessage other = (NotificationMessage) obj;
		return Objects.equals(subject, other.subject)
				&& Objects.equals(message, other.message)
				&& Objects.equals(resultUrls, other.resultUrls);
	}

	@Override
	public String toString() {
		return "NotificationMessage [subject=" + subject + ", message=" + message + ", resultUrls=" + resultUrls + "]";
	}

}
