package com.zalvevio.client.thin.model.command.algo.parameter.type;

/**
 * Value type of a parameter holding a CLC URL of a data object.
 */
public class ValueTypeClcUrlObject extends ValueTypeClcUrl {

	private static final long serialVersionUID = -5530391578403715880L;

}
