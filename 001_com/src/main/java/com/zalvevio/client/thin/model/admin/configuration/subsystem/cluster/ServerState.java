/*
 * Lists the three roles a server can take in a cluster, each carrying a display text that toString
 * returns in place of the constant name.
 */
package com.zalvevio.client.thin.model.admin.configuration.subsystem.cluster;

import com.zalvevio.client.thin.model.CommonBeanSerialization;

public enum ServerState implements CommonBeanSerialization {

	SINGLE_SERVER ("One server, all processing done locally"),
	MASTER_NODE ("Managing processing"),
	EXECUTION_NODE ("Local processing only");
	
	private String description;
	
	ServerState(String description){
		this.description = description;
	}
	
	@Override
	public String toString() {
		return description;
	}
}
