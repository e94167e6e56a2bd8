/*
 * One element of a workflow bean, identified only by its string id, which connections use to point
 * at it. The id alone decides equality and hashing, and the class must match exactly.
 */
package com.zalvevio.api.clc.workflows.bean;

import java.io.Serializable;

/**
 * One element (tool, input or output) of a {@link WorkflowBean}. Connections refer to elements by their id.
 */
public class WorkflowElementBean implements Serializable {

	private static final long serialVersionUID = 3208457345523485183L;

	private String id;

	/**
	 * Starts with an empty id rather than null.
	 */
	public WorkflowElementBean() {
		this.id = "";
	}

	public WorkflowElementBean(WorkflowElementBean cloneSource) {
		this.id = cloneSource.id;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	@Override
	public int hashCode() {
		// The id's hash plus 31, or exactly 31 when the id is null.
		final int prime = 31;
		int result = 1;
		result = prime * result + ((id == null) ? 0 : id.hashCode());
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		// The exact class comparison means an element and a subclass instance with the same id are
		// still unequal.
		if (getClass() != obj.getClass())
			return false;
		WorkflowElementBean other = (WorkflowElementBean) obj;
		if (id == null) {
			if (other.id != null)
				return false;
		} else if (!id.equals(other.id))
			return false;
		return true;
	}

	/**
	 * Shows only the id, the one field this bean has.
	 */
	@Override
	public String toString() {
		return "WorkflowElementBean [id=" + id + "]";
	}
}
