package com.zalvevio.client.thin.model.command.algo.parameter;

import com.zalvevio.client.thin.model.CommonBeanSerialization;

/**
 * The type of value of an algorithm parameter. Each kind of value is a subclass; two value types are equal when
 * they are of the same kind.
 */
public class AlgoParameterValueType implements CommonBeanSerialization {

	private static final long serialVersionUID = -3026567271722300311L;

	@Override
	public int hashCode() {
		return getClass().getName().hashCode();
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		return getClass() == obj.getClass();
	}

	@Override
	public String toString() {
		String name = getClass().getName();
		return name.substring(name.lastIndexOf('.') + 1);
	}
}
