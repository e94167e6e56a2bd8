package com.zalvevio.client.thin.model.qualification;

import com.zalvevio.api.clc.workflows.bean.WorkflowRole;
import com.zalvevio.client.thin.model.CommonBeanSerialization;

/**
 * This class determines the role attribution of parameters in a parameter set that refers to workflows.
 *
 *
 */
public class WorkflowRoleCommons implements CommonBeanSerialization {

	/**
	 * Fixed so serialized instances stay readable. Changing it breaks deserialization of earlier
	 * forms.
	 */
	private static final long serialVersionUID = 5893005727498822714L;

	/**
	 * This is the value that is determined from the commands with the lowest common denominator in case they are workflow references, and the WorkflowRole of the parameter
	 * was missing.
	 */
	private WorkflowRole lowestCommonDenominatorMissingParameters = WorkflowRole.NONE;

	/**
	 * This is the value that is determined from the commands with the lowest common denominator in case they are workflow references, and the WorkflowRole of the parameter
	 * was present, but invalid.
	 */
	private WorkflowRole lowestCommonDenominatorInvalidParameters = WorkflowRole.NONE;

	/**
	 * This is the value that is determined from the commands with the lowest common denominator in case they are workflow references, and the WorkflowRole of the parameter
	 * was inconsistent along the referred command.
	 */
	private WorkflowRole lowestCommonDenominatorInconsistentParameters = WorkflowRole.NONE;


	/**
	 * This is the value that is determined from the commands with the highest common denominator in case they are workflow references.
	 */
	private WorkflowRole highestCommonDenominatorParameters = WorkflowRole.CREATOR;

	/**
	 * Fields keep their declared starting values: NONE for the three lowest common denominators
	 * and CREATOR for the highest. So a new instance equals every other untouched instance.
	 */
	public WorkflowRoleCommons() {
		super();
	}

	public WorkflowRole getLowestCommonDenominatorMissingParameters() {
		return lowestCommonDenominatorMissingParameters;
	}

	/**
	 * Accepts null. Equals and hashCode both handle null fields, with null hashing as 0.
	 */
	public void setLowestCommonDenominatorMissingParameters(
			WorkflowRole lowestCommonDenominatorMissingParameters) {
		this.lowestCommonDenominatorMissingParameters = lowestCommonDenominatorMissingParameters;
	}

	public WorkflowRole getLowestCommonDenominatorInvalidParameters() {
		return lowestCommonDenominatorInvalidParameters;
	}

	public void setLowestCommonDenominatorInvalidParameters(
			WorkflowRole lowestCommonDenominatorInvalidParameters) {
		this.lowestCommonDenominatorInvalidParameters = lowestCommonDenominatorInvalidParameters;
	}

	public WorkflowRole getHighestCommonDenominatorParameters() {
		return highestCommonDenominatorParameters;
	}

	public void setHighestCommonDenominatorParameters(
			WorkflowRole highestCommonDenominatorParameters) {
		this.highestCommonDenominatorParameters = highestCommonDenominatorParameters;
	}

	public WorkflowRole getLowestCommonDenominatorInconsistentParameters() {
		return lowestCommonDenominatorInconsistentParameters;
	}

	public void setLowestCommonDenominatorInconsistentParameters(
			WorkflowRole lowestCommonDenominatorInconsistentParameters) {
		this.lowestCommonDenominatorInconsistentParameters = lowestCommonDenominatorInconsistentParameters;
	}


	/**
	 * Enum hashCode is identity based, so the result differs between runs and is only meaningful
	 * within one process. It must cover the same four fields as equals.
	 */
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime
				* result
				+ ((highestCommonDenominatorParameters == null) ? 0
						: highestCommonDenominatorParameters.hashCode());
		result = prime
				* result
				+ ((lowestCommonDenominatorInconsistentParameters == null) ? 0
						: lowestCommonDenominatorInconsistentParameters
								.hashCode());
		result = prime
				* result
				+ ((lowestCommonDenominatorInvalidParameters == null) ? 0
						: lowestCommonDenominatorInvalidParameters.hashCode());
		result = prime
				* result
				+ ((lowestCommonDenominatorMissingParameters == null) ? 0
						: lowestCommonDenominatorMissingParameters.hashCode());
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
		WorkflowRoleCommons other = (WorkflowRoleCommons) obj;
		// Identity comparison suffices for enum constants and also matches when both are null.
		if (highestCommonDenominatorParameters != other.highestCommonDenominatorParameters)
			return false;
		if (lowestCommonDenominatorInconsistentParameters != other.lowestCommonDenominatorInconsistentParameters)
			return false;
		if (lowestCommonDenominatorInvalidParameters != other.lowestCommonDenominatorInvalidParameters)
			return false;
		if (lowestCommonDenominatorMissingParameters != other.lowestCommonDenominatorMissingParameters)
			return false;
		return true;
	}


	@Override
	public String toString() {
		return "WorkflowRoleCommons [lowestCommonDenominatorMissingParameters="
				+ lowestCommonDenominatorMissingParameters
				+ ", lowestCommonDenominatorInvalidParameters="
				+ lowestCommonDenominatorInvalidParameters
				+ ", lowestCommonDenominatorInconsistentParameters="
				+ lowestCommonDenominatorInconsistentParameters
				+ ", highestCommonDenominatorParameters="
				+ highestCommonDenominatorParameters + "]";
	}

}
