package com.zalvevio.client.thin.model.schedule;

/**
 * Runs a scheduled command as soon as its parameters qualify for execution (see
 * {@link com.zalvevio.client.thin.model.qualification.QualificationClassification}), e.g. when its input appears.
 */
public class JobScheduleTypeParameterQualification extends JobScheduleType {
	private static final long serialVersionUID = 1L;
}
