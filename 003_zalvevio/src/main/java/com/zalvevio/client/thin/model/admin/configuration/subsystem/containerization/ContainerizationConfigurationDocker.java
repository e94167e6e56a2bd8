/*
 * Adds Docker-specific argument strings to the shared container settings inherited from
 * ContainerizationConfiguration, and reports its type as DOCKER. It holds common arguments,
 * advanced arguments and a flag saying whether the advanced ones apply; the flag is only stored
 * here and is not read by any code in this class. Equality and hashing chain to the superclass
 * first, so the inherited enable switch, binary path and shared directory also take part.
 */
package com.zalvevio.client.thin.model.admin.configuration.subsystem.containerization;

/**
 * This class defines the configuration of container execution using Docker.
 */
public class ContainerizationConfigurationDocker extends ContainerizationConfiguration {

	private static final long serialVersionUID = 7292598087436879204L;
	
	/** Common Docker arguments */
	private String dockerArguments;
	
	/** Advanced arguments, generally intra-platform and possibly not suitable for configuring at the project level */
	private String dockerArgumentsAdvanced;
	
	/** Determines whether the above advanced arguments should be used or not */
	private boolean useAdvancedArguments;

	/**
	 * Empty constructor
	 */
	public ContainerizationConfigurationDocker() {
		// Sets both argument strings to empty and turns advanced arguments off. The superclass
		// fields take the defaults of its own no-arg constructor.
		this("", "", false);
	}

	/**
	 * The primary constructor
	 * @param dockerArguments The settings to use
	 */
	public ContainerizationConfigurationDocker(String dockerArguments, String dockerArgumentsAdvanced, boolean useAdvancedArguments) {
		// This constructor calls the superclass no-arg constructor implicitly, so the inherited
		// fields start at their defaults and can be changed only through the inherited setters.
		this.dockerArguments = dockerArguments;
		this.dockerArgumentsAdvanced = dockerArgumentsAdvanced;
		this.useAdvancedArguments = useAdvancedArguments;
	}

	@Override
	public ContainerizationType getContainerizationType() {
		// Fixed for the class, so a map keyed by ContainerizationType can store this configuration
		// under DOCKER.
		return ContainerizationType.DOCKER;
	}
	
	public String getDockerArguments() {
		return dockerArguments;
	}

	public void setDockerArguments(String dockerArguments) {
		this.dockerArguments = dockerArguments;
	}
	
	public String getDockerArgumentsAdvanced() {
		return dockerArgumentsAdvanced;
	}

	public void setDockerArgumentsAdvanced(String dockerArgumentsAdvanced) {
		this.dockerArgumentsAdvanced = dockerArgumentsAdvanced;
	}

	public boolean isUseAdvancedArguments() {
		return useAdvancedArguments;
	}

	public void setUseAdvancedArguments(boolean useAdvancedArguments) {
		this.useAdvancedArguments = useAdvancedArguments;
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		// Starts from the superclass hash so that the inherited fields count. The values 1231 and
		// 1237 are the usual fixed hashes for true and false.
		int result = super.hashCode();
		result = prime * result + ((dockerArguments == null) ? 0 : dockerArguments.hashCode());
		result = prime * result + ((dockerArgumentsAdvanced == null) ? 0 : dockerArgumentsAdvanced.hashCode());
		result = prime * result + (useAdvancedArguments ? 1231 : 1237);
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		// super.equals already returns false for null and for a class mismatch, so the getClass
		// check below repeats it. Once both checks pass, the cast is valid.
		if (!super.equals(obj))
			return false;
		if (getClass() != obj.getClass())
			return false;
		ContainerizationConfigurationDocker other = (ContainerizationConfigurationDocker) obj;
		if (dockerArguments == null) {
			if (other.dockerArguments != null)
				return false;
		} else if (!dockerArguments.equals(other.dockerArguments))
			return false;
		if (dockerArgumentsAdvanced == null) {
			if (other.dockerArgumentsAdvanced != null)
				return false;
		} else if (!dockerArgumentsAdvanced.equals(other.dockerArgumentsAdvanced))
			return false;
		if (useAdvancedArguments != other.useAdvancedArguments)
			return false;
		return true;
	}

	@Override
	public String toString() {
		// Embeds the superclass toString output, which labels itself
		// ContainerizationConfiguration.
		return "ContainerizationConfigurationDocker [dockerArguments=" + dockerArguments + ", dockerArgumentsAdvanced=" + dockerArgumentsAdvanced + ", useAdvancedArguments=" + useAdvancedArguments
				+ ", toString()=" + super.toString() + "]";
	}

}
