package com.zalvevio.client.thin.model.admin.configuration.subsystem.workflow;

import com.zalvevio.client.thin.model.CommonBeanSerialization;
import com.zalvevio.client.thin.model.admin.configuration.GwtClone;
import com.zalvevio.client.thin.model.admin.configuration.ServerConfiguration;
import com.zalvevio.client.thin.model.admin.configuration.ServerConfigurationModule;

import java.util.ArrayList;
import java.util.List;

/**
 * The workflows installed on the server. The installed workflows are spread over this module and the numbered
 * modules {@link WorkflowConfiguration01} to {@link WorkflowConfiguration10}, each stored in a file of its own;
 * the numbered ones differ only in their module type.
 */
public class WorkflowConfiguration extends ServerConfiguration implements CommonBeanSerialization, GwtClone {

	private static final long serialVersionUID = -3516906209645338573L;

	private List<InstalledWorkflowPlugin> installedWorkflowPlugins = new ArrayList<InstalledWorkflowPlugin>();

	@Override
	public ServerConfigurationModule getModuleType() {
		return ServerConfigurationModule.SUBSYSTEM_WORKFLOW;
	}

	/**
	 * @return a new, empty configuration of the same module type as this one
	 */
	protected WorkflowConfiguration createEmpty() {
		return new WorkflowConfiguration();
	}

	@Override
	public ServerConfiguration createClone() {
		WorkflowConfiguration clone = createEmpty();
		List<InstalledWorkflowPlugin> plugins = new ArrayList<InstalledWorkflowPlugin>();
		for (InstalledWorkflowPlugin plugin : installedWorkflowPlugins) {
			plugins.add(new InstalledWorkflowPlugin(plugin));
		}
		clone.setInstalledWorkflowPlugins(plugins);
		return clone;
	}

	public List<InstalledWorkflowPlugin> getInstalledWorkflowPlugins() {
		return installedWorkflowPlugins;
	}

	public void setInstalledWorkflowPlugins(List<InstalledWorkflowPlugin> installedWorkflowPlugins) {
		this.installedWorkflowPlugins = installedWorkflowPlugins;
	}

	@Override
	public int hashCode() {
		return (installedWorkflowPlugins == null) ? 0 : installedWorkflowPlugins.hashCode();
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null || getClass() != obj.getClass())
			return false;
		WorkflowConfiguration other = (WorkflowConfiguration) obj;
		if (installedWorkflowPlugins == null) {
			return other.installedWorkflowPlugins == null;
		}
		return installedWorkflowPlugins.equals(other.installedWorkflowPlugins);
	}

	@Override
	public String toString() {
		return getClass().getSimpleName() + " [installedWorkflowPlugins=" + installedWorkflowPlugins + "]";
	}
}
