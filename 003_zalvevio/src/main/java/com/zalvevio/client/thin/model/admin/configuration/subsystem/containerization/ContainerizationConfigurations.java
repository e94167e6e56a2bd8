/*
 * Holds server-level container settings: a switch that allows jobs to run without a container, and
 * a map from each ContainerizationType to its configuration. It extends ServerConfiguration and
 * identifies itself through getModuleType, so callers can tell this configuration module apart
 * from others. Both properties are plain get/set values, and equals, hashCode and toString cover
 * only these two fields.
 */
package com.zalvevio.client.thin.model.admin.configuration.subsystem.containerization;

import com.zalvevio.client.thin.model.CommonBeanSerialization;
import com.zalvevio.client.thin.model.admin.configuration.ServerConfiguration;
import com.zalvevio.client.thin.model.admin.configuration.ServerConfigurationModule;

import java.util.HashMap;
import java.util.Map;

/**
 * This class defines the configuration of container execution.
 */
public class ContainerizationConfigurations extends ServerConfiguration implements CommonBeanSerialization {

	private static final long serialVersionUID = -735362458587554919L;

	/** 
	 * An overall switch to indicate whether to allow non-containerized execution of jobs
	 */
	private boolean enableNonContainerization;
	
	/**
	 * The mapping between the ContainerizationType (i.e. the name 
	 * of the container system) and its {@link ContainerizationConfiguration}.
	 */
	private Map<ContainerizationType, ContainerizationConfiguration> configurations;

	/**
	 * Empty constructor
	 */
	public ContainerizationConfigurations() {
		// By default, non-containerized execution is allowed and the map starts as an empty,
		// mutable HashMap, so entries can be added through getConfigurations.
		this(true, new HashMap<ContainerizationType, ContainerizationConfiguration>());
	}
	
	/**
	 * The constructor for this object
	 * @param enableNonContainerization
	 * @param configurations
	 */
	public ContainerizationConfigurations(boolean enableNonContainerization, Map<ContainerizationType, ContainerizationConfiguration> configurations) {
		// Stores the map reference as given, so the caller and this object share it. No key is
		// checked against its value's getContainerizationType.
		this.enableNonContainerization = enableNonContainerization;
		this.configurations = configurations;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public ServerConfigurationModule getModuleType() {
		// Returns the same constant for every instance, tying this bean to the containerization
		// subsystem entry of ServerConfigurationModule.
		return ServerConfigurationModule.SUBSYSTEM_CONTAINERIZATION_CONFIGURATION;
	}
	
	public boolean isEnableNonContainerization() {
		return enableNonContainerization;
	}

	public void setEnableNonContainerization(boolean enableNonContainerization) {
		this.enableNonContainerization = enableNonContainerization;
	}

	public Map<ContainerizationType, ContainerizationConfiguration> getConfigurations() {
		return configurations;
	}

	public void setConfigurations(Map<ContainerizationType, ContainerizationConfiguration> configurations) {
		this.configurations = configurations;
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		// Map.hashCode sums the hashes of the entries, so the result does not depend on insertion
		// order. A null map adds 0.
		result = prime * result + ((configurations == null) ? 0 : configurations.hashCode());
		result = prime * result + (enableNonContainerization ? 1231 : 1237);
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
		ContainerizationConfigurations other = (ContainerizationConfigurations) obj;
		// Maps are compared entry by entry through Map.equals, so two maps of different
		// implementations that hold the same entries are equal.
		if (configurations == null) {
			if (other.configurations != null)
				return false;
		} else if (!configurations.equals(other.configurations))
			return false;
		if (enableNonContainerization != other.enableNonContainerization)
			return false;
		return true;
	}
	
	@Override
	public String toString() {
		// Prints the map through its own toString, which in turn calls toString on each
		// configuration.
		return "ContainerizationConfigurations [enableNonContainerization=" + enableNonContainerization + ", configurations=" + configurations + "]";
	}
	
}
