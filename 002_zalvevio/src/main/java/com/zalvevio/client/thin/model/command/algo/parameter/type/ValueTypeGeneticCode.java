package com.zalvevio.client.thin.model.command.algo.parameter.type;

import com.zalvevio.client.thin.model.command.algo.parameter.AlgoParameterValueType;

/**
 * Value type of a parameter holding a genetic code.
 */
public class ValueTypeGeneticCode extends AlgoParameterValueType {

	private static final long serialVersionUID = 8932158436905727061L;

}
