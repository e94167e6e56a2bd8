package com.zalvevio.client.thin.model.command.algo.parameter.validation;

/**
 * An enum to encapsulate the types of validation errors that can occur when evaluating parameters.
 */

public enum ParameterValidationType {
    /**
     * Argument parameter is missing a value.
     */
    Missing,
    /**
     * Argument parameter state is inconsistent with other argument parameters.
     */
    Inconsistency,
    /**
     * Argument parameter is invalid.
     */
    Invalid;
}
