/*
 * Extends QualificationReportMaster with workflow role data: one WorkflowRoleCommons for the
 * parameter set as a whole, and a map of per-key WorkflowReportCommons, each pairing role data
 * with its own QualificationReport. Both fields start non-null. The three lowest-denominator roles
 * start as NONE and the highest starts as CREATOR. equals and hashCode add the two fields to the
 * superclass result.
 */
package com.zalvevio.client.thin.model.qualification;

import com.zalvevio.client.thin.model.CommonBeanSerialization;

import java.util.HashMap;
import java.util.Map;

public class QualificationReportWorkflow extends QualificationReportMaster implements CommonBeanSerialization {

	private static final long serialVersionUID = -4137058659799200320L;

	private WorkflowRoleCommons workflowParameterCommons = new WorkflowRoleCommons();
	/**
	 * HashMap accepts a null key and null values. Map equality compares the entries regardless of
	 * insertion order.
	 */
	private Map<String, WorkflowReportCommons> workflowBeanIdCommonsMap = new HashMap<String, WorkflowReportCommons>();


	public QualificationReportWorkflow() {
		super();
	}

	public Map<String, WorkflowReportCommons> getWorkflowBeanIdCommonsMap() {
		return workflowBeanIdCommonsMap;
	}

	public void setWorkflowBeanIdCommonsMap(
			Map<String, WorkflowReportCommons> workflowBeanIdCommonsMap) {
		this.workflowBeanIdCommonsMap = workflowBeanIdCommonsMap;
	}


	public WorkflowRoleCommons getWorkflowParameterCommons() {
		return workflowParameterCommons;
	}

	public void setWorkflowParameterCommons(
			WorkflowRoleCommons workflowParameterCommons) {
		this.workflowParameterCommons = workflowParameterCommons;
	}

	@Override
	public String toString() {
		// Only the two workflow fields are printed, not the superclass state.
		return "QualificationReportWorkflow [workflowParameterCommons="
				+ workflowParameterCommons + ", workflowBeanIdCommonsMap="
				+ workflowBeanIdCommonsMap + "]";
	}


	@Override
	public int hashCode() {
		final int prime = 31;
		// A map's hash is the sum of its entries' hashes, so it does not depend on iteration
		// order.
		int result = super.hashCode();
		result = prime
				* result
				+ ((workflowBeanIdCommonsMap == null) ? 0
						: workflowBeanIdCommonsMap.hashCode());
		result = prime
				* result
				+ ((workflowParameterCommons == null) ? 0
						: workflowParameterCommons.hashCode());
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (!super.equals(obj))
			return false;
		if (getClass() != obj.getClass())
			return false;
		QualificationReportWorkflow other = (QualificationReportWorkflow) obj;
		if (workflowBeanIdCommonsMap == null) {
			if (other.workflowBeanIdCommonsMap != null)
				return false;
		} else if (!workflowBeanIdCommonsMap
				.equals(other.workflowBeanIdCommonsMap))
			return false;
		if (workflowParameterCommons == null) {
			if (other.workflowParameterCommons != null)
				return false;
		} else if (!workflowParameterCommons
				.equals(other.workflowParameterCommons))
			return false;
		return true;
	}


}
