/*
 * Pairs the role attribution of one workflow entry with its own qualification report, and serves
 * as the value type in the map held by QualificationReportWorkflow. Both parts are created at
 * construction, so a new instance holds a disqualified report and default roles rather than nulls.
 */
package com.zalvevio.client.thin.model.qualification;

import com.zalvevio.client.thin.model.CommonBeanSerialization;

public class WorkflowReportCommons implements CommonBeanSerialization {

	private static final long serialVersionUID = -3826199889700611577L;

	private WorkflowRoleCommons workflowRoleCommons = new WorkflowRoleCommons();

	/**
	 * Declared as QualificationReport, so a QualificationReportAlgo can be stored here. Its equals
	 * then requires the other side to be an Algo report as well.
	 */
	private QualificationReport qualificationReport = new QualificationReport();

	public WorkflowReportCommons() {
		super();
	}

	public WorkflowRoleCommons getWorkflowRoleCommons() {
		return workflowRoleCommons;
	}

	public void setWorkflowRoleCommons(
			WorkflowRoleCommons workflowRoleCommons) {
		this.workflowRoleCommons = workflowRoleCommons;
	}


	public QualificationReport getQualificationReport() {
		return qualificationReport;
	}

	public void setQualificationReport(QualificationReport qualificationReport) {
		this.qualificationReport = qualificationReport;
	}


	@Override
	public String toString() {
		return "WorkflowReportCommons [workflowRoleCommons="
				+ workflowRoleCommons + ", qualificationReport="
				+ qualificationReport + "]";
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		// The order in which fields are mixed changes the number but not equality. With both
		// fields null the result is 31 * (31 * 1 + 0) + 0 = 961.
		int result = 1;
		result = prime
				* result
				+ ((qualificationReport == null) ? 0 : qualificationReport
						.hashCode());
		result = prime
				* result
				+ ((workflowRoleCommons == null) ? 0 : workflowRoleCommons
						.hashCode());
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
		WorkflowReportCommons other = (WorkflowReportCommons) obj;
		if (qualificationReport == null) {
			if (other.qualificationReport != null)
				return false;
		} else if (!qualificationReport.equals(other.qualificationReport))
			return false;
		if (workflowRoleCommons == null) {
			if (other.workflowRoleCommons != null)
				return false;
		} else if (!workflowRoleCommons.equals(other.workflowRoleCommons))
			return false;
		return true;
	}


}
