/*
 * Holds the list of installed template commands as the server configuration for the template
 * command subsystem, and bases its copy, equality, hash and string forms on that list alone.
 */
package com.zalvevio.client.thin.model.admin.configuration.subsystem.templatecommand;

import com.zalvevio.client.thin.model.CommonBeanSerialization;
import com.zalvevio.client.thin.model.admin.configuration.GwtClone;
import com.zalvevio.client.thin.model.admin.configuration.ServerConfiguration;
import com.zalvevio.client.thin.model.admin.configuration.ServerConfigurationModule;

import java.util.ArrayList;
import java.util.List;

/**
 * The main transfer object for template command management.
 */
public class TemplateCommandManagerConfiguration extends ServerConfiguration
		implements CommonBeanSerialization, GwtClone {

	private static final long serialVersionUID = -5465170199371744419L;

	/**
	 * Starts as an empty list; the setter may replace it, even with null, which equals, hashCode
	 * and toString all accept.
	 */
	private List<InstalledTemplateCommand> installedTemplateCommands;

	public TemplateCommandManagerConfiguration() {
		this.installedTemplateCommands = new ArrayList<InstalledTemplateCommand>();
	}
	
	/**
	 * Returns the stored list itself, so a caller adding to it changes this configuration;
	 * createClone relies on this to fill the copy.
	 */
	public List<InstalledTemplateCommand> getInstalledTemplateCommands() {
		return installedTemplateCommands;
	}

	public void setInstalledTemplateCommands(
			List<InstalledTemplateCommand> installedTemplateCommands) {
		this.installedTemplateCommands = installedTemplateCommands;
	}

	@Override
	public ServerConfigurationModule getModuleType() {
		return ServerConfigurationModule.SUBSYSTEM_TEMPLATE_COMMAND;
	}

	@Override
	public ServerConfiguration createClone() {
		TemplateCommandManagerConfiguration clone = new TemplateCommandManagerConfiguration();
		for (InstalledTemplateCommand command : this.installedTemplateCommands) {
			clone.getInstalledTemplateCommands().add(new InstalledTemplateCommand(command));
		}
		return clone;
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		// For an empty list this gives 31 * 1 + 1 = 32, and for a null list 31.
		result = prime
				* result
				+ ((installedTemplateCommands == null) ? 0
						: installedTemplateCommands.hashCode());
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		// Because the exact classes are compared, a subclass instance never equals this one.
		if (getClass() != obj.getClass())
			return false;
		TemplateCommandManagerConfiguration other = (TemplateCommandManagerConfiguration) obj;
		// Lists match only when they hold equal elements in the same order.
		if (installedTemplateCommands == null) {
			if (other.installedTemplateCommands != null)
				return false;
		} else if (!installedTemplateCommands
				.equals(other.installedTemplateCommands))
			return false;
		return true;
	}

	@Override
	public String toString() {
		return "TemplateCommandManagerConfiguration [installedTemplateCommands="
				+ installedTemplateCommands + "]";
	}

}
