package com.zalvevio.client.thin.model.command.algo.parameter.type;

import com.zalvevio.client.thin.model.command.algo.parameter.AlgoParameterValueType;

/**
 * Value type of a parameter holding a string.
 */
public class ValueTypeString extends AlgoParameterValueType {

	private static final long serialVersionUID = -8690712396419525190L;

}
