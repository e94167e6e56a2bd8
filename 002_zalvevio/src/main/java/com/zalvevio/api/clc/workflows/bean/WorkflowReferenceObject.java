package com.zalvevio.api.clc.workflows.bean;

import com.zalvevio.client.thin.model.CommonBeanSerialization;

/**
 * One data object that a {@link WorkflowReferenceData} entry of an installed workflow refers to.
 */
public class WorkflowReferenceObject implements CommonBeanSerialization {

	private static final long serialVersionUID = 6127480127763358914L;

	public WorkflowReferenceObject() {
	}

	public WorkflowReferenceObject(WorkflowReferenceObject source) {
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
