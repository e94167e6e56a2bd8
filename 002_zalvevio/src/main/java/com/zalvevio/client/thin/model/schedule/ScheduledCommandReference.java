/*
 * Identifies a scheduled command by a ServerCommandIdentifier plus a text description of its
 * execution environment, on top of the shared schedule fields. The full constructor runs the base
 * defaults first and then stores both values. The no-argument constructor supplies a new
 * identifier and an empty description. equals, hashCode and toString each handle
 * ScheduledCommandBase's part first and then add these two fields.
 */
package com.zalvevio.client.thin.model.schedule;

import com.zalvevio.client.thin.model.qualification.ServerCommandIdentifier;

public class ScheduledCommandReference extends ScheduledCommandBase {
	private static final long serialVersionUID = -3772983595935498118L;

	private ServerCommandIdentifier commandIdentifier;
	private String executionEnvironmentDescription;

	public ScheduledCommandReference(
			final ServerCommandIdentifier commandIdentifier,
			final String executionEnvironmentDescription) {
		// The base constructor runs first, so the shared fields already hold their defaults. The
		// two fields here are then stored exactly as passed, including null.
		super();
		this.commandIdentifier = commandIdentifier;
		this.executionEnvironmentDescription = executionEnvironmentDescription;
	}

	public ScheduledCommandReference() {
		this(new ServerCommandIdentifier(), "");
	}

	public ServerCommandIdentifier getCommandIdentifier() {
		return commandIdentifier;
	}

	public void setCommandIdentifier(
			final ServerCommandIdentifier commandIdentifier) {
		this.commandIdentifier = commandIdentifier;
	}

	public String getExecutionEnvironmentDescription() {
		return executionEnvironmentDescription;
	}

	public void setExecutionEnvironmentDescription(
			final String executionEnvironmentDescription) {
		this.executionEnvironmentDescription = executionEnvironmentDescription;
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		// Starting from the base hash means schedules that differ only in shared fields still hash
		// apart.
		int result = super.hashCode();
		result = prime
				* result
				+ ((commandIdentifier == null) ? 0 : commandIdentifier
						.hashCode());
		result = prime
				* result
				+ ((executionEnvironmentDescription == null) ? 0
						: executionEnvironmentDescription.hashCode());
		return result;
	}

	@Override
	public boolean equals(final Object obj) {
		if (this == obj)
			return true;
		// super.equals covers the null and class checks and all shared fields, so only the two
		// fields added here remain to compare.
		if (!super.equals(obj))
			return false;
		if (getClass() != obj.getClass())
			return false;
		ScheduledCommandReference other = (ScheduledCommandReference) obj;
		if (commandIdentifier == null) {
			if (other.commandIdentifier != null)
				return false;
		} else if (!commandIdentifier.equals(other.commandIdentifier))
			return false;
		if (executionEnvironmentDescription == null) {
			if (other.executionEnvironmentDescription != null)
				return false;
		} else if (!executionEnvironmentDescription
				.equals(other.executionEnvironmentDescription))
			return false;
		return true;
	}

	@Override
	public String toString() {
		return "ScheduledCommandReference [commandIdentifier="
				+ commandIdentifier + ", executionEnvironmentDescription="
				+ executionEnvironmentDescription + ", toString()="
				+ super.toString() + "]";
	}	
}
