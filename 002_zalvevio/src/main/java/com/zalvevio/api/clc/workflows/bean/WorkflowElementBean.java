package com.zalvevio.api.clc.workflows.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * One element (tool, input or output) of a {@link WorkflowBean}. Connections refer to elements by their id.
 */
public class WorkflowElementBean implements Serializable {

	private static final long serialVersionUID = 3208457345523485183L;

	private String id;
	private String name;
	private List<WorkflowElementBeanParameter> parameters;

	public WorkflowElementBean() {
		this.id = "";
		this.name = "";
		this.parameters = new ArrayList<WorkflowElementBeanParameter>();
	}

	public WorkflowElementBean(WorkflowElementBean cloneSource) {
		this.id = cloneSource.id;
		this.name = cloneSource.name;
		// the parameters are shared: WorkflowElementBeanParameter.createCopy() is left to the subclasses
		this.parameters = new ArrayList<WorkflowElementBeanParameter>(cloneSource.parameters);
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + ((id == null) ? 0 : id.hashCode());
		result = prime * result + ((name == null) ? 0 : name.hashCode());
		result = prime * result + ((parameters == null) ? 0 : parameters.hashCode());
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
		WorkflowElementBean other = (WorkflowElementBean) obj;
		if (id == null) {
			if (other.id != null)
				return false;
		} else if (!id.equals(other.id))
			return false;
		if (name == null) {
			if (other.name != null)
				return false;
		} else if (!name.equals(other.name))
			return false;
		if (parameters == null) {
			if (other.parameters != null)
				return false;
		} else if (!parameters.equals(other.parameters))
			return false;
		return true;
	}

	@Override
	public String toString() {
		return "WorkflowElementBean [id=" + id + ", name=" + name + ", parameters=" + parameters + "]";
	}
}
