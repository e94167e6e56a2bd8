/*
 * Holds the outcome of qualifying one parameter set: the highest level reached, an optional
 * evaluation exception, a text explaining why execution cannot happen, and the identified command.
 * A new report starts disqualified, with no command and no exception, and the other fields are
 * filled in through the setters. equals, hashCode and toString all cover the same four fields.
 */
package com.zalvevio.client.thin.model.qualification;

import com.zalvevio.client.thin.model.CommonBeanSerialization;
import com.zalvevio.client.thin.model.exceptions.ThinException;

/**
 * The QualificationReport informs and captures the path towards execution of a parameter set.
 *
 *
 */
public class QualificationReport implements CommonBeanSerialization {

	private static final long serialVersionUID = -5912351101488866418L;
	private QualificationClassification executionQualification;
	private ThinException qualificationEvaluationException = null;
	/**
	 * Starts as an empty string rather than null. Setting executionQualification does not update
	 * this text, so the caller must keep the two in step.
	 */
	private String nonExecutionQualificationExplanation = "";

	/**
	 * Null from construction until setQualifiedCommand is called, and equals and hashCode handle
	 * null explicitly.
	 */
	private ServerCommandIdentifier qualifiedCommand;

	public QualificationReport() {
		super();
		// A fresh report is at the lowest level, so a report that is never advanced reads as
		// disqualified.
		executionQualification = QualificationClassification.LEVEL_00_DISQUALIFIED;
		qualifiedCommand = null;

	}

	public ThinException getQualificationEvaluationException() {
		return qualificationEvaluationException;
	}

	public void setQualificationEvaluationException(
			ThinException qualificationEvaluationException) {
		this.qualificationEvaluationException = qualificationEvaluationException;
	}

	public QualificationClassification getExecutionQualification() {
		return executionQualification;
	}

	public void setExecutionQualification(QualificationClassification executionQualification) {
		this.executionQualification = executionQualification;
	}

	public ServerCommandIdentifier getQualifiedCommand() {
		return qualifiedCommand;
	}

	public void setQualifiedCommand(ServerCommandIdentifier qualifiedCommand) {
		this.qualifiedCommand = qualifiedCommand;
	}

	public String getNonExecutionQualificationExplanation() {
		return nonExecutionQualificationExplanation;
	}

	public void setNonExecutionQualificationExplanation(String nonExecutionQualificationExplanation) {
		this.nonExecutionQualificationExplanation = nonExecutionQualificationExplanation;
	}


	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		// With all four fields null the hash is 31^4 = 923521, since 1 becomes 31, then 961, 29791
		// and 923521. int arithmetic wraps on overflow, which hashCode permits.
		result = prime
				* result
				+ ((executionQualification == null) ? 0 : executionQualification.hashCode());
		result = prime
				* result
				+ ((nonExecutionQualificationExplanation == null) ? 0
						: nonExecutionQualificationExplanation.hashCode());
		result = prime
				* result
				+ ((qualificationEvaluationException == null) ? 0 : qualificationEvaluationException.hashCode());
		result = prime * result
				+ ((qualifiedCommand == null) ? 0 : qualifiedCommand.hashCode());
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		// The class must match exactly, so a QualificationReportAlgo never equals a plain
		// QualificationReport, even when their base fields are identical.
		if (getClass() != obj.getClass())
			return false;
		QualificationReport other = (QualificationReport) obj;
		// Enum constants are singletons, so an identity comparison is enough here and it handles
		// null on both sides.
		if (executionQualification != other.executionQualification)
			return false;
		if (nonExecutionQualificationExplanation == null) {
			if (other.nonExecutionQualificationExplanation != null)
				return false;
		} else if (!nonExecutionQualificationExplanation
				.equals(other.nonExecutionQualificationExplanation))
			return false;
		if (qualificationEvaluationException == null) {
			if (other.qualificationEvaluationException != null)
				return false;
		} else if (!qualificationEvaluationException
				.equals(other.qualificationEvaluationException))
			return false;
		if (qualifiedCommand == null) {
			if (other.qualifiedCommand != null)
				return false;
		} else if (!qualifiedCommand.equals(other.qualifiedCommand))
			return false;
		return true;
	}

	@Override
	public String toString() {
		return "QualificationReport [executionQualification="
				+ executionQualification
				+ ", qualificationEvaluationException="
				+ qualificationEvaluationException
				+ ", nonExecutionQualificationExplanation="
				+ nonExecutionQualificationExplanation + ", qualifiedCommand="
				+ qualifiedCommand + "]";
	}

}
