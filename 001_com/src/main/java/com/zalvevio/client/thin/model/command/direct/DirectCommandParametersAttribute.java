package com.zalvevio.client.thin.model.command.direct;

import com.zalvevio.client.thin.model.CommonBeanSerialization;

/**
 * A named attribute of a direct method invocation.
 *
 */
public class DirectCommandParametersAttribute implements CommonBeanSerialization {

	private static final long serialVersionUID = -3362402845118300522L;
	private String name;
	private String value;

	public DirectCommandParametersAttribute() {
		this("", "");
	}

	public DirectCommandParametersAttribute(String name, String value) {
		this.name = name;
		this.value = value;
	}

	public DirectCommandParametersAttribute clone4log() {
		return new DirectCommandParametersAttribute(name, value);
	}

	@Override
	public String toString() {
		return name + "=" + value;
	}
}
