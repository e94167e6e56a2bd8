package com.zalvevio.client.thin.model.notification.user;

import com.zalvevio.client.thin.model.CommonBeanSerialization;
import com.zalvevio.client.thin.model.notification.NotificationChannelIdentifierConfigured;
import com.zalvevio.client.thin.model.notification.NotificationParameter;

import java.util.ArrayList;
import java.util.List;

/**
 * The bean containing the selected channel and the user selected values
 * 
 * Includes preferences on what to trigger an alert upon
 */
public class UserNotificationPreference implements CommonBeanSerialization {

	private static final long serialVersionUID = -3543578953882210025L;

	/**
	 * which channel to notify
	 */
	private NotificationChannelIdentifierConfigured selectedChannel;

	/**
	 * error, on by default
	 */
	private boolean notifyError;

	/**
	 * user defined
	 */
	private boolean notifySuccess;
	
	/**
	 * may be empty
	 */
	private List<NotificationParameter> userPreference;

	/**
	 * See the constructor with params
	 */
	public UserNotificationPreference() {
		// Defaults are a new channel identifier, both error and success notifications on, and an
		// empty parameter list. Because of this, no field starts as null.
		this(new NotificationChannelIdentifierConfigured(), true, true,
				new ArrayList<NotificationParameter>());
	}

	/**
	 * Form
	 * 
	 * @param selectedChannel - the channel used
	 * @param notifyError - whether to fire on a erroneous run
	 * @param notifySuccess - whether to fire on a succesful run
	 * @param userPreference - the settings
	 */
	public UserNotificationPreference(
			NotificationChannelIdentifierConfigured selectedChannel,
			boolean notifyError, boolean notifySuccess,
			List<NotificationParameter> userPreference) {
		super();
		this.selectedChannel = selectedChannel;
		this.notifyError = notifyError;
		this.notifySuccess = notifySuccess;
		// The list is stored by reference, so the caller's later edits change this preference and
		// its hash.
		this.userPreference = userPreference;
	}

	/**
	 * @return the selectedChannel
	 */
	public NotificationChannelIdentifierConfigured getSelectedChannel() {
		return selectedChannel;
	}

	/**
	 * @param selectedChannel the selectedChannel to set
	 */
	public void setSelectedChannel(
			NotificationChannelIdentifierConfigured selectedChannel) {
		this.selectedChannel = selectedChannel;
	}

	/**
	 * @return the notifyError
	 */
	public boolean isNotifyError() {
		return notifyError;
	}

	/**
	 * @param notifyError the notifyError to set
	 */
	public void setNotifyError(boolean notifyError) {
		this.notifyError = notifyError;
	}

	/**
	 * @return the notifySuccess
	 */
	public boolean isNotifySuccess() {
		return notifySuccess;
	}

	/**
	 * @param notifySuccess the notifySuccess to set
	 */
	public void setNotifySuccess(boolean notifySuccess) {
		this.notifySuccess = notifySuccess;
	}

	/**
	 * @return the userPreference
	 */
	public List<NotificationParameter> getUserPreference() {
		return userPreference;
	}

	/**
	 * @param userPreference the userPreference to set
	 */
	public void setUserPreference(List<NotificationParameter> userPreference) {
		this.userPreference = userPreference;
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		// 1231 and 1237 are the values Boolean.hashCode gives for true and false. With both flags
		// true and channel and list null, the result is 31*(31*(31*(31+1231)+1231)) = 38779233.
		result = prime * result + (notifyError ? 1231 : 1237);
		result = prime * result + (notifySuccess ? 1231 : 1237);
		result = prime * result
				+ ((selectedChannel == null) ? 0 : selectedChannel.hashCode());
		result = prime * result
				+ ((userPreference == null) ? 0 : userPreference.hashCode());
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
		UserNotificationPreference other = (UserNotificationPreference) obj;
		// All four fields take part here and in hashCode; add any new field to both, or equal
		// objects could hash differently.
		if (notifyError != other.notifyError)
			return false;
		if (notifySuccess != other.notifySuccess)
			return false;
		if (selectedChannel == null) {
			if (other.selectedChannel != null)
				return false;
		} else if (!selectedChannel.equals(other.selectedChannel))
			return false;
		if (userPreference == null) {
			if (other.userPreference != null)
				return false;
		} else if (!userPreference.equals(other.userPreference))
			return false;
		return true;
	}

	@Override
	public String toString() {
		return "UserNotificationPreference [selectedChannel=" + selectedChannel
				+ ", notifyError=" + notifyError + ", notifySuccess="
				+ notifySuccess + ", userPreference=" + userPreference + "]";
	}
	
	
}
