package com.zalvevio.client.thin.model.command.algo.parameter.type;

import com.zalvevio.client.thin.model.command.algo.parameter.AlgoParameterValueType;

/**
 * Value type of a parameter holding a long.
 */
public class ValueTypeLong extends AlgoParameterValueType {

	private static final long serialVersionUID = 1642069925813530287L;

}
