/*
 * Lists the ways a process can end, each paired with a fixed text returned by getDescription;
 * ClcProcessReflection starts at UNDETERMINED.
 */
package com.zalvevio.client.thin.model.processes;

import com.zalvevio.client.thin.model.CommonBeanSerialization;

public enum ClcProcessTerminationReason implements CommonBeanSerialization {
	
	FINISHED_NORMALLY	( "Done" ),
	CANCELLED			( "Cancelled" ),
	ERROR_OCCURRED		( "Errors occurred: see log" ),
	UNDETERMINED		( "Undetermined" );

	private String description;

	private ClcProcessTerminationReason(String description) {
		this.description = description;
	}

	public String getDescription() {
		return description;
	}
}
