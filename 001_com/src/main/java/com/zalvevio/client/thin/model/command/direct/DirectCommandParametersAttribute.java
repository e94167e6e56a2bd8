/*
 * Model bean for a named attribute of a direct method invocation. It has no state, so a logging
 * copy is simply a new instance.
 */
package com.zalvevio.client.thin.model.command.direct;

import com.zalvevio.client.thin.model.CommonBeanSerialization;

/**
 * A named attribute of a direct method invocation.
 *
 */
public class DirectCommandParametersAttribute implements CommonBeanSerialization {

	private static final long serialVersionUID = -3362402845118300522L;

	public DirectCommandParametersAttribute() {
	}

	/**
	 * Nothing needs to be copied, so clone4log returns a fresh object.
	 */
	public DirectCommandParametersAttribute clone4log() {
		return new DirectCommandParametersAttribute();
	}
}
