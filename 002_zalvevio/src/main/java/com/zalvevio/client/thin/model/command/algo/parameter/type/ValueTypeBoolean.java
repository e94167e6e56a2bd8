package com.zalvevio.client.thin.model.command.algo.parameter.type;

import com.zalvevio.client.thin.model.command.algo.parameter.AlgoParameterValueType;

/**
 * Value type of a parameter holding a boolean.
 */
public class ValueTypeBoolean extends AlgoParameterValueType {

	private static final long serialVersionUID = 7305719385018216921L;

}
