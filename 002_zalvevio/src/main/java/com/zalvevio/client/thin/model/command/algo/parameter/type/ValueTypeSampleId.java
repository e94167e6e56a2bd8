/*
 * Subtype of ValueTypeString that adds no fields or behaviour of its own.
 */
package com.zalvevio.client.thin.model.command.algo.parameter.type;

public class ValueTypeSampleId extends ValueTypeString {

	private static final long serialVersionUID = -1580325774339876267L;
	

}
