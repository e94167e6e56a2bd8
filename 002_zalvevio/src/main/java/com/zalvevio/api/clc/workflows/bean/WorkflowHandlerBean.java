package com.zalvevio.api.clc.workflows.bean;

import java.io.Serializable;

/**
 * Names the input or output channel of a {@link WorkflowElementBean} that a {@link WorkflowConnectionBean} joins.
 */
public class WorkflowHandlerBean implements Serializable {

	private static final long serialVersionUID = -2394756618309423012L;

	public WorkflowHandlerBean() {
	}

	public WorkflowHandlerBean(WorkflowHandlerBean cloneSource) {
	}

	@Override
	public int hashCode() {
		return 1;
	}

	@Override
	public boolean equals(Object obj) {
		return obj != null && getClass() == obj.getClass();
	}
}
