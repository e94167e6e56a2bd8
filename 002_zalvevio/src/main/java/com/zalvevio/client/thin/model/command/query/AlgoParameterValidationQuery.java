/*
 * Holds one filter entry for matching algorithm parameters: a value type, a validation kind, and a
 * flag that widens the match to any validation. Instances are plain mutable beans, built from
 * explicit values or from defaults and then changed through paired getters and setters. Equality
 * and hashing use all three fields, so queries built from equal parts can stand in for each other
 * as list elements or map keys.
 */
package com.zalvevio.client.thin.model.command.query;

import com.zalvevio.client.thin.model.CommonBeanSerialization;
import com.zalvevio.client.thin.model.command.algo.parameter.AlgoParameterValueType;
import com.zalvevio.client.thin.model.command.algo.parameter.validation.ParameterValidationType;

/**
 * This is an essential part of the definition of the AlgoParameterValue class. Basically, it gives a means of
 * referring to a category of instantiations of that class;
 * 
 */
public class AlgoParameterValidationQuery implements CommonBeanSerialization {

	private static final long serialVersionUID = -2600915934802888383L;

	/** Type of value */
	private AlgoParameterValueType parameterOfValueType;

	/** Validation of value */
	private ParameterValidationType parameterOfValidationType;

	/** If true, any validation is fine */
	private boolean parameterOfValidationTypeAny;

	public AlgoParameterValidationQuery(AlgoParameterValueType parameterOfValueType,
			ParameterValidationType parameterOfValidationType, boolean parameterOfValidationTypeAny) {
		this.parameterOfValueType = parameterOfValueType;
		this.parameterOfValidationType = parameterOfValidationType;
		this.parameterOfValidationTypeAny = parameterOfValidationTypeAny;
	}

	public AlgoParameterValidationQuery() {
		// The defaults pair a fresh value type with the Invalid validation kind, but they set the
		// any-validation flag to true, so the default entry does not restrict validation.
		this(new AlgoParameterValueType(), ParameterValidationType.Invalid, true);
	}

	public AlgoParameterValueType getParameterOfValueType() {
		return parameterOfValueType;
	}

	public void setParameterOfValueType(AlgoParameterValueType parameterOfValueType) {
		this.parameterOfValueType = parameterOfValueType;
	}

	public ParameterValidationType getParameterOfValidationType() {
		return parameterOfValidationType;
	}

	public void setParameterOfValidationType(ParameterValidationType parameterOfValidationType) {
		this.parameterOfValidationType = parameterOfValidationType;
	}

	public boolean isParameterOfValidationTypeAny() {
		return parameterOfValidationTypeAny;
	}

	public void setParameterOfValidationTypeAny(boolean parameterOfValidationTypeAny) {
		this.parameterOfValidationTypeAny = parameterOfValidationTypeAny;
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + ((parameterOfValidationType == null) ? 0 : parameterOfValidationType.hashCode());
		// 1231 and 1237 are the values Boolean.hashCode gives for true and false; with both
		// references null and the flag true, the result is 31 * (31 * (31 * 1 + 0) + 1231) + 0 =
		// 31 * 2192 = 67952.
		result = prime * result + (parameterOfValidationTypeAny ? 1231 : 1237);
		result = prime * result + ((parameterOfValueType == null) ? 0 : parameterOfValueType.hashCode());
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		AlgoParameterValidationQuery other = (AlgoParameterValidationQuery) obj;
		// The validation kind is compared with != (by reference), so it matches only when both
		// queries hold the very same instance.
		if (parameterOfValidationType != other.parameterOfValidationType)
			return false;
		if (parameterOfValidationTypeAny != other.parameterOfValidationTypeAny)
			return false;
		// A null value type equals only another null; hashCode mirrors this by using 0 for null.
		if (parameterOfValueType == null) {
			if (other.parameterOfValueType != null)
				return false;
		} else if (!parameterOfValueType.equals(other.parameterOfValueType))
			return false;
		return true;
	}

	@Override
	public String toString() {
		return "AlgoParameterValidationQuery [parameterOfValueType=" + parameterOfValueType
				+ ", parameterOfValidationType=" + parameterOfValidationType + ", parameterOfValidationTypeAny="
				+ parameterOfValidationTypeAny + "]";
	}
}
