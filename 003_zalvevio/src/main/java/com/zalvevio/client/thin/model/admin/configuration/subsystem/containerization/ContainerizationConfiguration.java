package com.zalvevio.client.thin.model.admin.configuration.subsystem.containerization;

import com.zalvevio.client.thin.model.CommonBeanSerialization;
import com.zalvevio.client.thin.model.admin.configuration.subsystem.safefiles.SafeFileDirectory;

/**
 * This class defines the common configuration of container execution. It is subclassed
 * for container systems such as Docker.
 */
public abstract class ContainerizationConfiguration implements CommonBeanSerialization {

	private static final long serialVersionUID = -3439313745644111857L;

	/** Global enable switch for containerization */
	private boolean enableContainerization;
	
	/** Path to container system binary */
	private String pathToContainerBinary;
	
	/** 
	 * The path to the shared server work directory to be mounted inside container,
	 * on the form of a {@link SafeFileDirectory} object  configuration of the 
	 * CLC Server.
	 */
	private SafeFileDirectory clcServerContainerSharedWorkingDirectory;

	/** 
	 * Provide the ContainerizationType local to each platform configuration, 
	 * to access at job time
	 * @return the container system of this configuration
	 */
	public abstract ContainerizationType getContainerizationType();
	
	/**
	 * Empty constructor
	 */
	public ContainerizationConfiguration() {
		// Defaults are containerization enabled, an empty binary path and a new SafeFileDirectory.
		// Subclasses whose constructors call no other constructor get these values.
		this(true, "", new SafeFileDirectory());
	}

	/**
	 * The constructor for this class
	 * @param enableContainerization
	 * @param pathToContainerBinary
	 * @param clcServerContainerSharedWorkingDirectory
	 */
	public ContainerizationConfiguration(boolean enableContainerization, String pathToContainerBinary, SafeFileDirectory clcServerContainerSharedWorkingDirectory) {
		// Values are stored as given, with no null check, so any field may be null. hashCode and
		// equals allow for that.
		this.enableContainerization = enableContainerization;
		this.pathToContainerBinary = pathToContainerBinary;
		this.clcServerContainerSharedWorkingDirectory = clcServerContainerSharedWorkingDirectory;
	}

	public boolean isEnableContainerization() {
		return enableContainerization;
	}

	public void setEnableContainerization(boolean enableContainerization) {
		this.enableContainerization = enableContainerization;
	}

	public String getPathToContainerBinary() {
		return pathToContainerBinary;
	}

	public void setPathToContainerBinary(String pathToContainerBinary) {
		this.pathToContainerBinary = pathToContainerBinary;
	}

	public SafeFileDirectory getClcServerContainerSharedWorkingDirectory() {
		return clcServerContainerSharedWorkingDirectory;
	}

	public void setClcServerContainerSharedWorkingDirectory(SafeFileDirectory clcServerContainerSharedWorkingDirectory) {
		this.clcServerContainerSharedWorkingDirectory = clcServerContainerSharedWorkingDirectory;
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		// Hashes the same three fields that equals compares. Subclasses must fold in their own
		// fields on top of this, as the Docker subclass does.
		result = prime * result + ((clcServerContainerSharedWorkingDirectory == null) ? 0 : clcServerContainerSharedWorkingDirectory.hashCode());
		// 1231 and 1237 are the values Boolean.hashCode gives for true and false.
		result = prime * result + (enableContainerization ? 1231 : 1237);
		result = prime * result + ((pathToContainerBinary == null) ? 0 : pathToContainerBinary.hashCode());
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		// The class is abstract, so this compares concrete subclasses. Two configurations of
		// different container systems are never equal, even when all the base fields match.
		if (getClass() != obj.getClass())
			return false;
		ContainerizationConfiguration other = (ContainerizationConfiguration) obj;
		if (clcServerContainerSharedWorkingDirectory == null) {
			if (other.clcServerContainerSharedWorkingDirectory != null)
				return false;
		} else if (!clcServerContainerSharedWorkingDirectory.equals(other.clcServerContainerSharedWorkingDirectory))
			return false;
		if (enableContainerization != other.enableContainerization)
			return false;
		if (pathToContainerBinary == null) {
			if (other.pathToContainerBinary != null)
				return false;
		} else if (!pathToContainerBinary.equals(other.pathToContainerBinary))
			return false;
		return true;
	}

	@Override
	public String toString() {
		// The label names the base class even when called on a subclass. The Docker subclass
		// embeds this output inside its own.
		return "ContainerizationConfiguration [enableContainerization=" + enableContainerization + ", pathToContainerBinary=" + pathToContainerBinary + ", clcServerContainerSharedWorkingDirectory="
				+ clcServerContainerSharedWorkingDirectory + "]";
	}
	
}
