package com.zalvevio.client.thin.model.command.algo.parameter.type;

/**
 * Value type of a parameter holding a password.
 */
public class ValueTypePassword extends ValueTypeString {

	private static final long serialVersionUID = 2293648211650137935L;

}
