/*
 * Defines an ordered scale of qualification levels for a parameter set, running from disqualified
 * up to ready for execution, and each level carries a description.
 * getDefaultNonExecutionQualificationExplanation turns the level a set reached into a message
 * about the check that failed next.
 */
package com.zalvevio.client.thin.model.qualification;

import com.zalvevio.client.thin.model.CommonBeanSerialization;

/**
 * The sequential enum determine the state achieved during qualification of a parameter set
 *
 */
public enum QualificationClassification implements CommonBeanSerialization {
	/**
	 * Declaration order sets each constant's ordinal, so inserting or reordering levels changes
	 * any ordinal-based comparison between them.
	 */
	LEVEL_00_DISQUALIFIED("Does not conform to description model or supported versions hereof"),
	LEVEL_01_QUALIFIES_MODEL("Description Model conformity of server execuable"),
	LEVEL_02_QUALIFIES_COMMANDS("Referred Server commands are availble in context"),
	LEVEL_03_QUALIFIES_PARAMETER_PRESENCE("Mandatory Parameters are present in parameter set"),
	LEVEL_04_QUALIFIES_PARAMETER_COMPLETENESS("Parameters are availble and valid in context"),

	LEVEL_05_QUALIFIES_SOURCE_AND_DESTINATION("Mandatory source and destination are present in parameter set"),

	LEVEL_06_QUALIFIES_EXECUTION("Present source and destination in parameter set are availble in context");

	private QualificationClassification(String description) {
		this.description = description;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	/**
	 * Enum constants are single shared instances, so setDescription changes the text that every
	 * holder of that constant sees.
	 */
	private String description;


	/**
	 * Each level maps to the failure of the step after it. LEVEL_01_QUALIFIES_MODEL passed the
	 * model check, so its text reports the command as unavailable. LEVEL_06_QUALIFIES_EXECUTION
	 * reaches default because no further step failed.
	 */
	public String getDefaultNonExecutionQualificationExplanation() {
		switch (this) {
		case LEVEL_00_DISQUALIFIED:
			return "Request is not recognized or not compatible";
		case LEVEL_01_QUALIFIES_MODEL:
			return "The server command referred is not installed or is not available to current user";
		case LEVEL_02_QUALIFIES_COMMANDS:
			return "Mandatory parameters are missing";
		case LEVEL_03_QUALIFIES_PARAMETER_PRESENCE:
			return "Parameters are invalid or refers to resources that are not available";
		case LEVEL_04_QUALIFIES_PARAMETER_COMPLETENESS:
			return "Source or destination parameter is missing";
		case LEVEL_05_QUALIFIES_SOURCE_AND_DESTINATION:
			return "Source or destination parameter refers to resources that are not available";
		default:
			return "";
		}
	}

}
