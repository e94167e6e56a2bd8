package com.zalvevio.api.clc.workflows.bean;

import java.io.Serializable;

/**
 * Names the input or output channel of a {@link WorkflowElementBean} that a {@link WorkflowConnectionBean} joins.
 */
public class WorkflowHandlerBean implements Serializable {

	private static final long serialVersionUID = -2394756618309423012L;

	private String id;
	private String name;

	public WorkflowHandlerBean() {
		this.id = "";
		this.name = "";
	}

	public WorkflowHandlerBean(WorkflowHandlerBean cloneSource) {
		this.id = cloneSource.id;
		this.name = cloneSource.name;
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + ((id == null) ? 0 : id.hashCode());
		result = prime * result + ((name == null) ? 0 : name.hashCode());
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
		WorkflowHandlerBean other = (WorkflowHandlerBean) obj;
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
		return true;
	}

	@Override
	public String toString() {
		return "WorkflowHandlerBean [id=" + id + ", name=" + name + "]";
	}
}
