package com.zalvevio.client.thin.model.log;

import com.zalvevio.client.thin.model.CommonBeanSerialization;

/**
 * Stands in a log entry for an object that is not logged itself.
 */
public class LogEntryObjectPlaceholder implements CommonBeanSerialization {

	private static final long serialVersionUID = 1L;

	public LogEntryObjectPlaceholder() {
	}
}
