/*
 * Lists the columns of the audit log table, each with a size and the SQL type text used to create
 * or alter it.
 */
package com.zalvevio.client.thin.model.log;

import com.google.gwt.user.client.rpc.IsSerializable;

public enum LogDBField implements IsSerializable {
	
	level (1," integer NOT NULL", false),
	logger(64," varchar(64) NOT NULL", false),
	message(255," varchar(255) NOT NULL", false),
	sourceClass(64," varchar(64) NOT NULL", false),
	sourceMethod(32," varchar(32) NOT NULL", false),
	threadName(255," varchar(255) NOT NULL", false),
	timeEntered(1," datetime NOT NULL", false),
	username(255," varchar(255) NOT NULL", false),
	sessionID(255," varchar(255) NOT NULL", false),
	iPAddress(255," varchar(255) NOT NULL", false),
	dataIn(-1," longvarbinary", true),
	dataOut(-1," longvarbinary", true),
	serverProcessId(255," varchar(255) NOT NULL", false)
	;
	
	/**
	 * Equals the varchar size for text columns, 1 for the integer and datetime columns, and -1 for
	 * the two longvarbinary columns.
	 */
	public int length;
	private String createStr;
	public boolean columnSizeAutoAdjustment; //whether the column size may be adjusted to fit the incoming data
	
	/**
	 * Prefixes the constant's name, so level yields "level integer NOT NULL". Renaming a constant
	 * therefore renames its column.
	 */
	public String createString () {
		return name()+ createStr;
	}

	LogDBField(int length, String createString, boolean columnSizeAutoAdjustment) {
		this.length = length;
		this.createStr = createString;
		this.columnSizeAutoAdjustment =  columnSizeAutoAdjustment;
	}
}
