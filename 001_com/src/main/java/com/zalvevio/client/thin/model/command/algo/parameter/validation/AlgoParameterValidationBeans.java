/*
 * Model bean for the outcome of validating an algorithm's parameters. It has no fields, so all
 * instances of exactly this class are equal and share the hash 1.
 */
package com.zalvevio.client.thin.model.command.algo.parameter.validation;

import com.zalvevio.client.thin.model.CommonBeanSerialization;

/**
 * The result of validating the parameters of an algorithm.
 */
public class AlgoParameterValidationBeans implements CommonBeanSerialization {

	private static final long serialVersionUID = -8221406744316040937L;

	@Override
	public int hashCode() {
		return 1;
	}

	@Override
	public boolean equals(Object obj) {
		// Compares classes exactly, so an instance of a subclass never equals an instance of this
		// class.
		return obj != null && getClass() == obj.getClass();
	}
}
