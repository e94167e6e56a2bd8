/*
 * Four categories of parameter validation: Missing, Inconsistency, Invalid and Warning.
 */
package com.zalvevio.client.thin.model.command.algo.parameter.validation;

public enum ParameterValidationType {
	Missing, Inconsistency, Invalid, Warning;
}
