package com.zalvevio.client.thin.model.command.algo.parameter.type;

import com.zalvevio.client.thin.model.command.algo.parameter.AlgoParameterValueType;

/**
 * Value type of a parameter holding a linker for trimming.
 */
public class ValueTypeTrimLinker extends AlgoParameterValueType {

	private static final long serialVersionUID = -6651297417352404729L;

}
