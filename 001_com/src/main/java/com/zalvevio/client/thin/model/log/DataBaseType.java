package com.zalvevio.client.thin.model.log;

import com.google.gwt.user.client.rpc.IsSerializable;

/**
 * Location of the log database, sent to clients over GWT RPC.
 */
public enum DataBaseType implements IsSerializable {
	/**
	 *  used when the database is inside the server process
	 */
	IN_PROCESS, 
	/**
	 * When the database is an external DB
	 */
	EXT_DB;
}
