package com.zalvevio.client.thin.model.log;

import com.zalvevio.client.thin.model.CommonBeanSerialization;

/**
 * Stands in a log entry for an object that is not logged itself; it keeps only a description of the object.
 */
public class LogEntryObjectPlaceholder implements CommonBeanSerialization {
	private static final long serialVersionUID = 1L;
	private String description;

	public LogEntryObjectPlaceholder() {
		this("");
	}

	public LogEntryObjectPlaceholder(String description) {
		this.description = description;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	@Override
	public String toString() {
		return description;
	}
}
