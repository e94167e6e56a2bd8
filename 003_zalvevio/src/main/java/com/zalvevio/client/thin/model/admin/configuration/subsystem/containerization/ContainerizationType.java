package com.zalvevio.client.thin.model.admin.configuration.subsystem.containerization;

import com.zalvevio.client.thin.model.CommonBeanSerialization;

/**
 * The supported container systems
 */
public enum ContainerizationType implements CommonBeanSerialization {

	/**
	 * Constants are used as map keys in ContainerizationConfigurations. The description is only
	 * display text.
	 */
	DOCKER("Docker");
	
	/**
	 * Helper description of the container system.
	 */
	public String description;
	
	private ContainerizationType(String description) {
		this.description = description;
	}
	
}
