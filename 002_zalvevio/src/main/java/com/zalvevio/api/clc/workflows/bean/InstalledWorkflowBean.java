/*
 * Extends a workflow bean with a list of reference data entries, where the copy constructor builds
 * a fresh list holding a new entry made from each source entry.
 */
package com.zalvevio.api.clc.workflows.bean;

import java.util.ArrayList;
import java.util.List;

public class InstalledWorkflowBean extends WorkflowBean {

	private static final long serialVersionUID = 1L;
	
	private List<WorkflowReferenceData> referenceData;
	
	public InstalledWorkflowBean() {
		
		// Starts with an empty list rather than null, so entries can be added right away.
		this.referenceData = new ArrayList<WorkflowReferenceData>();
		
	}
	
	public InstalledWorkflowBean(InstalledWorkflowBean copyFrom) {
		super(copyFrom);
		this.referenceData = new ArrayList<WorkflowReferenceData>();
		for (WorkflowReferenceData data : copyFrom.referenceData) {
			this.referenceData.add(new WorkflowReferenceData(data));
		}
	}

	/**
	 * @param referenceData the referenceData to set
	 */
	public void setReferenceData(List<WorkflowReferenceData> referenceData) {
		// Keeps the caller's list itself rather than a copy, so later changes to that list show in
		// this bean.
		this.referenceData = referenceData;
	}

	/**
	 * @return the referenceData
	 */
	public List<WorkflowReferenceData> getReferenceData() {
		return referenceData;
	}
}
