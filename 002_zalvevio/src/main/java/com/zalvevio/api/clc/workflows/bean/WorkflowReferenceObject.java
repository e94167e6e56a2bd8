package com.zalvevio.api.clc.workflows.bean;

import com.zalvevio.client.thin.model.CommonBeanSerialization;

/**
 * One data object (by name and CLC URL) that a {@link WorkflowReferenceData} entry of an installed workflow refers to.
 */
public class WorkflowReferenceObject implements CommonBeanSerialization {

	private static final long serialVersionUID = 6127480127763358914L;

	private String name;
	private String url;

	public WorkflowReferenceObject() {
		this.name = "";
		this.url = "";
	}

	public WorkflowReferenceObject(WorkflowReferenceObject source) {
		this.name = source.name;
		this.url = source.url;
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + ((name == null) ? 0 : name.hashCode());
		result = prime * result + ((url == null) ? 0 : url.hashCode());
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
		WorkflowReferenceObject other = (WorkflowReferenceObject) obj;
		if (name == null) {
			if (other.name != null)
				return false;
		} else if (!name.equals(other.name))
			return false;
		if (url == null) {
			if (other.url != null)
				return false;
		} else if (!url.equals(other.url))
			return false;
		return true;
	}

	@Override
	public String toString() {
		return "WorkflowReferenceObject [name=" + name + ", url=" + url + "]";
	}
}
