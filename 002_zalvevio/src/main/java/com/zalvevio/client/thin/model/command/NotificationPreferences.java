/*
 * Bundles the notification channels chosen for one command execution with an optional result link
 * template; ServerCommandParameters creates a default instance in its no-argument constructor.
 * Both fields can be replaced through setters. The channel getter returns the live list, so adding
 * to it changes this object.
 */
package com.zalvevio.client.thin.model.command;

import com.zalvevio.client.thin.model.CommonBeanSerialization;
import com.zalvevio.client.thin.model.command.notification.ResultLinkTemplate;
import com.zalvevio.client.thin.model.notification.user.UserNotificationPreference;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>
 * Encapsulates the notification settings for a single command execution.
 * </p>
 */
public class NotificationPreferences  implements CommonBeanSerialization {

	private static final long serialVersionUID = -1618177391664472525L;
	/**
	 * Starts as an empty list rather than null, so the returned list can be added to without a
	 * null check until a setter puts null here.
	 */
	private List<UserNotificationPreference> selectedChannels = new ArrayList<UserNotificationPreference>();
	/**
	 * Null by default; hashCode and equals accept a null template.
	 */
	private ResultLinkTemplate resultLinkTemplate = null;
	
	
	public ResultLinkTemplate getResultLinkTemplate() {
		return resultLinkTemplate;
	}

	
	public List<UserNotificationPreference> getSelectedChannels() {
		return selectedChannels;
	}

	public void setSelectedChannels(
			List<UserNotificationPreference> selectedChannels) {
		this.selectedChannels = selectedChannels;
	}

	
	public void setResultLinkTemplate(ResultLinkTemplate resultLinkTemplate) {
		this.resultLinkTemplate = resultLinkTemplate;
	}


	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		// The template is mixed in first and the channels second; with a null template and an
		// empty channel list the result is 31 * (31 * 1 + 0) + 1 = 962.
		result = prime * result
				+ ((resultLinkTemplate == null) ? 0 : resultLinkTemplate
						.hashCode());
		result = prime * result
				+ ((selectedChannels == null) ? 0 : selectedChannels.hashCode());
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
		NotificationPreferences other = (NotificationPreferences) obj;
		if (resultLinkTemplate == null) {
			if (other.resultLinkTemplate != null)
				return false;
		} else if (!resultLinkTemplate.equals(other.resultLinkTemplate))
			return false;
		// Compares the channel lists with List.equals, so the same channels in a different order
		// make two preferences unequal.
		if (selectedChannels == null) {
			if (other.selectedChannels != null)
				return false;
		} else if (!selectedChannels.equals(other.selectedChannels))
			return false;
		return true;
	}


	@Override
	public String toString() {
		return "NotificationPreferences [selectedChannels=" + selectedChannels
				+ ", resultLinkTemplate=" + resultLinkTemplate + "]";
	}

	
	

	

}
