/*
 * Cloud-job presets as a server configuration module. It reports its module type as
 * SUBSYSTEM_CLOUD and can produce a new instance of itself.
 */
package com.zalvevio.client.thin.model.admin.configuration.subsystem.cloud;

import com.zalvevio.client.thin.model.CommonBeanSerialization;
import com.zalvevio.client.thin.model.admin.configuration.GwtClone;
import com.zalvevio.client.thin.model.admin.configuration.ServerConfiguration;
import com.zalvevio.client.thin.model.admin.configuration.ServerConfigurationModule;

/**
 * The presets for running jobs in the cloud.
 */
public class CloudConfiguration extends ServerConfiguration implements CommonBeanSerialization, GwtClone {

	private static final long serialVersionUID = 7803505505110077195L;

	public CloudConfiguration() {
	}

	@Override
	public ServerConfigurationModule getModuleType() {
		// Tells the configuration framework which module this object belongs to.
		return ServerConfigurationModule.SUBSYSTEM_CLOUD;
	}

	@Override
	public ServerConfiguration createClone() {
		// Builds a new instance with the no-argument constructor, so nothing is read from this
		// object.
		return new CloudConfiguration();
	}

}
