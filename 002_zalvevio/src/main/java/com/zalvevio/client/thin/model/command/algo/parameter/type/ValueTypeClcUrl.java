package com.zalvevio.client.thin.model.command.algo.parameter.type;

import com.zalvevio.client.thin.model.command.algo.parameter.AlgoParameterValueType;

/**
 * Value type of a parameter holding a CLC URL.
 */
public class ValueTypeClcUrl extends AlgoParameterValueType {

	private static final long serialVersionUID = 4062731939536452181L;

}
