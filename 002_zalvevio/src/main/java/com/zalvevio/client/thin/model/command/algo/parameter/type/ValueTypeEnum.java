package com.zalvevio.client.thin.model.command.algo.parameter.type;

import com.zalvevio.client.thin.model.command.algo.parameter.AlgoParameterValueType;

/**
 * Value type of a parameter holding one of a set of choices.
 */
public class ValueTypeEnum extends AlgoParameterValueType {

	private static final long serialVersionUID = 3417755286219446870L;

}
