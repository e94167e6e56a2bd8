package com.zalvevio.client.thin.model.command.algo.parameter.type;

import com.zalvevio.client.thin.model.command.algo.parameter.AlgoParameterValueType;

/**
 * Value type of a parameter holding an integer.
 */
public class ValueTypeInteger extends AlgoParameterValueType {

	private static final long serialVersionUID = -4518016466013915474L;

}
