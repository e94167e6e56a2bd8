/*
 * Bundles the installed workflow plug-ins with a dependencies report in one serializable bean.
 * Both start non-null, as an empty list and an empty report, so readers need no null check until a
 * setter replaces them.
 */
package com.zalvevio.client.thin.model.admin.workflow;

import com.zalvevio.client.thin.model.CommonBeanSerialization;
import com.zalvevio.client.thin.model.admin.configuration.subsystem.workflow.InstalledWorkflowPlugin;

import java.util.ArrayList;
import java.util.List;

public class InstalledWorkflows implements CommonBeanSerialization{
	private static final long serialVersionUID = -764009114436885003L;
	private WorkflowDependenciesReport dependenciesReport;
	private List<InstalledWorkflowPlugin> installedWorkflowPlugins = new ArrayList<InstalledWorkflowPlugin>();
	public InstalledWorkflows(){
		this.dependenciesReport = new WorkflowDependenciesReport();
	}
	public WorkflowDependenciesReport getDependenciesReport() {
		return dependenciesReport;
	}
	public void setDependenciesReport(WorkflowDependenciesReport dependenciesReport) {
		this.dependenciesReport = dependenciesReport;
	}
	/**
	 * Returns the live list, so a caller that adds to it changes this bean directly.
	 */
	public List<InstalledWorkflowPlugin> getInstalledWorkflowPlugins() {
		return installedWorkflowPlugins;
	}
	public void setInstalledWorkflowPlugins(List<InstalledWorkflowPlugin> installedWorkflowPlugins) {
		this.installedWorkflowPlugins = installedWorkflowPlugins;
	}
	
}
