/*
 * Wraps a map from string keys to workflow qualification reports in a serializable bean; the map
 * starts empty rather than null.
 */
package com.zalvevio.client.thin.model.admin.workflow;

import com.zalvevio.client.thin.model.CommonBeanSerialization;
import com.zalvevio.client.thin.model.qualification.QualificationReportWorkflow;

import java.util.HashMap;
import java.util.Map;

public class WorkflowDependenciesReport implements CommonBeanSerialization{
	private static final long serialVersionUID = -203896122808220988L;
	private Map<String,QualificationReportWorkflow> workflowDependenciezReport = new HashMap<String,QualificationReportWorkflow>();

	/**
	 * Hands out the live map, so entries a caller puts into it land in this report.
	 */
	public Map<String,QualificationReportWorkflow> getWorkflowDependenciezReport() {
		return workflowDependenciezReport;
	}

	public void setWorkflowDependenciezReport(Map<String,QualificationReportWorkflow> workflowDependenciesReport) {
		this.workflowDependenciezReport = workflowDependenciesReport;
	}
	
}
