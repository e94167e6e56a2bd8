package com.zalvevio.client.thin.model.admin.configuration.subsystem.workflow;

import com.zalvevio.api.clc.workflows.bean.InstalledWorkflowBean;
import com.zalvevio.client.thin.model.CommonBeanSerialization;

import java.util.Objects;

/**
 * A workflow installed on the server: its id, name, version and the installed workflow itself.
 */
public class InstalledWorkflowPlugin implements CommonBeanSerialization {

	private static final long serialVersionUID = 5200759110048995835L;

	private String id;
	private String name;
	private String version;
	private InstalledWorkflowBean workflow;

	public InstalledWorkflowPlugin() {
		this.id = "";
		this.name = "";
		this.version = "";
		this.workflow = new InstalledWorkflowBean();
	}

	public InstalledWorkflowPlugin(InstalledWorkflowPlugin cloneSource) {
		this.id = cloneSource.id;
		this.name = cloneSource.name;
		this.version = cloneSource.version;
		this.workflow = cloneSource.workflow;
	}

	@Override
	public int hashCode() {
		return Objects.hash(id, name, version, workflow);
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null || getClass() != obj.getClass())
			return false;
		InstalledWorkflowPlugin other = (InstalledWorkflowPlugin) obj;
		return Objects.equals(id, other.id)
				&& Objects.equals(name, other.name)
				&& Objects.equals(version, other.version)
				&& Objects.equals(workflow, other.workflow);
	}

	@Override
	public String toString() {
		return "InstalledWorkflowPlugin [id=" + id + ", name=" + name + ", version=" + version + ", workflow=" + workflow + "]";
	}

}
