package com.zalvevio.client.thin.model.notification.plugin;

import com.zalvevio.client.thin.model.notification.message.JobOwnerMetainformation;
import com.zalvevio.client.thin.model.notification.message.NotificationMessage;

import java.util.List;

/**
 * ICommandOutputDestiller interface that the user implements to tell us where to find
 * interesting output from the execution of commands.
 * 
 *
 */
public interface ICommandOutputDestiller {
	
	
	
	/**
	 * Return the destilled part of the command output
	 * @return the destilled part of the command output
	 */
	DestilledCommandOutput getDestilledOutput();
	
	/**
	 * True if exceptions were registered.
	 * @return true if exceptions were registered
	 */
	boolean hasExceptions();
	
	/**
	 * Return unmodifiable list of exceptions
	 * @return unmodifiable list of exceptions
	 */
	List<Throwable> getExceptions(ClassLoader classloader);
	
	/**
	 * Return created "others" message
	 * @return created "others" message
	 */
	NotificationMessage createDescriptionOf();
		
	/**
	 * Get the "vital" job owner meta information, i.e.  user, host, plugins and job id.
	 * users and group are available from NotificationMessage, but if the message job id could not
	 * be given this is the backup election. The user is needed to get the user information,
	 * and job title is needed for the the notification message
	 * @return All the vital job owner metainformation
	 */
	JobOwnerMetainformation getJobOwnerMetainformation();

	
	
}
