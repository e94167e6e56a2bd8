/*
 * Users-and-groups server configuration module. It reports SUBSYSTEM_USERS as its module type and
 * produces new instances of its own class through createClone.
 */
package com.zalvevio.client.thin.model.admin.configuration.subsystem.users;

import com.zalvevio.client.thin.model.CommonBeanSerialization;
import com.zalvevio.client.thin.model.admin.configuration.GwtClone;
import com.zalvevio.client.thin.model.admin.configuration.ServerConfiguration;
import com.zalvevio.client.thin.model.admin.configuration.ServerConfigurationModule;

/**
 * The users the server knows and the groups they form.
 */
public class UserConfiguration extends ServerConfiguration implements CommonBeanSerialization, GwtClone {

	private static final long serialVersionUID = 8011938656679992225L;

	public UserConfiguration() {
	}

	@Override
	public ServerConfigurationModule getModuleType() {
		// Identifies this object as the users module to callers that dispatch on module type.
		return ServerConfigurationModule.SUBSYSTEM_USERS;
	}

	@Override
	public ServerConfiguration createClone() {
		// Returns a new instance from the no-argument constructor, so no state is taken from this
		// object.
		return new UserConfiguration();
	}

}
