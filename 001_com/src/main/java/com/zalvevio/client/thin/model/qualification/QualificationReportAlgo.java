/*
 * Extends the qualification report with results specific to algo commands: the parameter
 * validation beans and the set of source or destination parameters found missing. Both fields
 * start as fresh instances. Equality and hashing layer these two fields on top of the four in the
 * base report.
 */
package com.zalvevio.client.thin.model.qualification;

import com.zalvevio.client.thin.model.clcurl.ClcUrlParameter;
import com.zalvevio.client.thin.model.command.algo.parameter.validation.AlgoParameterValidationBeans;

import java.util.HashSet;
import java.util.Set;

public class QualificationReportAlgo extends QualificationReport {

	private static final long serialVersionUID = -3657621560809786323L;

	private AlgoParameterValidationBeans parameterValidationResult;

	/**
	 * The getter hands out this live set, so adding to it changes this report's hashCode. A report
	 * held in a hashed collection must not be changed this way.
	 */
	private Set<ClcUrlParameter> missingSourceOrDestination = new HashSet<ClcUrlParameter>();

	public QualificationReportAlgo() {
		super();
		this.parameterValidationResult = new AlgoParameterValidationBeans();
	}

	public Set<ClcUrlParameter> getMissingSourceOrDestination() {
		return missingSourceOrDestination;
	}

	public void setMissingSourceOrDestination(Set<ClcUrlParameter> missingSourceOrDestination) {
		this.missingSourceOrDestination = missingSourceOrDestination;
	}

	public AlgoParameterValidationBeans getParameterValidationResult() {
		return parameterValidationResult;
	}


	public void setParameterValidationResult(
			AlgoParameterValidationBeans parameterValidationResult) {
		this.parameterValidationResult = parameterValidationResult;
	}


	@Override
	public int hashCode() {
		final int prime = 31;
		// Seeding with super.hashCode keeps differences in the base fields in the result before
		// the two subclass fields are mixed in.
		int result = super.hashCode();
		result = prime
				* result
				+ ((missingSourceOrDestination == null) ? 0
						: missingSourceOrDestination.hashCode());
		result = prime
				* result
				+ ((parameterValidationResult == null) ? 0
						: parameterValidationResult.hashCode());
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		// super.equals already returns false for null and for a different class, so obj is
		// non-null by the time of the cast below.
		if (!super.equals(obj))
			return false;
		if (getClass() != obj.getClass())
			return false;
		QualificationReportAlgo other = (QualificationReportAlgo) obj;
		if (missingSourceOrDestination == null) {
			if (other.missingSourceOrDestination != null)
				return false;
		} else if (!missingSourceOrDestination
				.equals(other.missingSourceOrDestination))
			return false;
		if (parameterValidationResult == null) {
			if (other.parameterValidationResult != null)
				return false;
		} else if (!parameterValidationResult
				.equals(other.parameterValidationResult))
			return false;
		return true;
	}

	@Override
	public String toString() {
		// Only the subclass fields are printed, so executionQualification and the other base
		// fields do not appear.
		return "QualificationReportAlgo [parameterValidationResult="
				+ parameterValidationResult + ", missingSourceOrDestination="
				+ missingSourceOrDestination + "]";
	}

}
