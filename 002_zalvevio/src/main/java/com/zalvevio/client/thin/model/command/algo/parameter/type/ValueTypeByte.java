package com.zalvevio.client.thin.model.command.algo.parameter.type;

import com.zalvevio.client.thin.model.command.algo.parameter.AlgoParameterValueType;

/**
 * Value type of a parameter holding a byte.
 */
public class ValueTypeByte extends AlgoParameterValueType {

	private static final long serialVersionUID = -1179356211052736741L;

}
