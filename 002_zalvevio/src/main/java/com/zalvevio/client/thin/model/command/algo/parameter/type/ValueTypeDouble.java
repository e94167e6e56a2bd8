package com.zalvevio.client.thin.model.command.algo.parameter.type;

import com.zalvevio.client.thin.model.command.algo.parameter.AlgoParameterValueType;

/**
 * Value type of a parameter holding a double.
 */
public class ValueTypeDouble extends AlgoParameterValueType {

	private static final long serialVersionUID = 5271950620823934563L;

}
