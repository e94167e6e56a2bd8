/*
 * Serializable bean holding a snapshot of server state: each user's status and the server's main
 * configuration, exactly as its setters receive them.
 */
package com.zalvevio.client.thin.model.admin;

import com.zalvevio.client.thin.model.CommonBeanSerialization;
import com.zalvevio.client.thin.model.admin.configuration.system.ServerMainConfiguration;

public class ServerStatus implements
		CommonBeanSerialization {
	private static final long serialVersionUID = 1L;
	
	/**
	 * Exposed through the bean property usersSessionStatus, not usersStatus; the array is stored
	 * and returned as given and stays null until set.
	 */
	private UserStatus[] usersStatus;
	
	private ServerMainConfiguration serverConfiguration ;
	
	public UserStatus[] getUsersSessionStatus()
	{
		return usersStatus ;
	}
	
	public void setUsersSessionStatus(
			UserStatus[] usersSessionStatus )
	{
		usersStatus = usersSessionStatus ;
	}
	
	public ServerMainConfiguration getServerConfiguration() {
		return serverConfiguration ;
	}

	public void setServerConfiguration(ServerMainConfiguration serverConfiguration) {
		this.serverConfiguration = serverConfiguration ;
	}
}
