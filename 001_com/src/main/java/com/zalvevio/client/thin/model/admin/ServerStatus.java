/*
 * GWT-serializable snapshot pairing per-user statuses with the server main configuration. The
 * accessors named usersSessionStatus read and replace the usersStatus array directly, handing out
 * the same array rather than a copy.
 */
package com.zalvevio.client.thin.model.admin;

import com.zalvevio.client.thin.model.admin.configuration.system.ServerMainConfiguration;
import com.google.gwt.user.client.rpc.IsSerializable;

public class ServerStatus implements IsSerializable {

	
	
	private UserStatus[] usersStatus;
	private ServerMainConfiguration serverConfiguration;
	


	public UserStatus[] getUsersSessionStatus() {
		return usersStatus;
	}

	public void setUsersSessionStatus(UserStatus[] usersStatus) {
		this.usersStatus = usersStatus;
	}

	public ServerMainConfiguration getServerConfiguration() {
		return serverConfiguration;
	}

	public void setServerConfiguration(ServerMainConfiguration serverConfiguration) {
		this.serverConfiguration = serverConfiguration;
	}

}
