package com.zalvevio.client.thin.model.command;

import com.zalvevio.client.thin.model.CommonBeanSerialization;

/**
 * <p>
 * A single feedback parameter offered by a process step: its id and value.
 * </p>
 */
public class ActionParameter implements CommonBeanSerialization {

	private static final long serialVersionUID = -2380432581245146337L;

	public ActionParameter() {
	}
}
