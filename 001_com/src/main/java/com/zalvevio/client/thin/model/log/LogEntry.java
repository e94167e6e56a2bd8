package com.zalvevio.client.thin.model.log;

import com.google.gwt.user.client.rpc.IsSerializable;

import java.util.List;

/**
 * class that capture meta information about each operation done towards the server.
 *  these information (as defined by {@link LogDBTable} can be put in a DB and later can be queried on
 */
public class LogEntry implements IsSerializable{
	
	/**
	 * the address from where the client has made the command
	 */
	private String IPAddress;
	/**
	 * Every field is filled by the constructor or the setters. None has a default except the two
	 * flags, which start false.
	 */
	private String username;
	private String sessionID;
	private String serverProcessId;
	/**
	 * Boxed, so it stays null until setTimeStamp is called; the constructor never sets it.
	 */
	private Long timeStamp;
	

	// --- operation ---//
	private Operations.OperationsLogged operation;
	/**
	 * whether this is a exiting log as opposed to an entering
	 */
	private boolean exiting;
	/**
	 * whether this is a entering log as opposed to an exiting
	 */
	private boolean entering;
	
	/**
	 * Both lists are stored by reference, through the constructor and the setters alike.
	 */
	private List<Object> objectsIn;
	private List<Object> objectsOut;

	private String sourceClass;

	private String commandName;
	
	
	public String getIPAddress() {
		return IPAddress;
	}

	public void setIPAddress(String address) {
		this.IPAddress = address;
	}

	public String getUsername() {
		return username;
	}

	public void setUsername(String username) {
		this.username = username;
	}

	public String getSessionID() {
		return sessionID;
	}

	public void setSessionID(String sessionID) {
		this.sessionID = sessionID;
	}

	/**
	 * Leaves timeStamp, commandName and both entering/exiting flags unset.
	 */
	public LogEntry(String iPAddress, String username, String sessionID, String serverProcessId, List<Object> objectsIn,
			List<Object> objectsOut, Operations.OperationsLogged operation, String sourceClass) {
		super();
		this.IPAddress = iPAddress;
		this.username = username;
		this.sessionID = sessionID;
		this.objectsIn = objectsIn;
		this.objectsOut = objectsOut;
		this.serverProcessId = serverProcessId;
		this.operation = operation;
		this.sourceClass = sourceClass;
	}

	public Long getTimeStamp() {
		return timeStamp;
	}

	public void setTimeStamp(Long timeStamp) {
		this.timeStamp = timeStamp;
	}
	public Operations.OperationsLogged getOperation() {
		return operation;
	}

	public void setOperation(Operations.OperationsLogged operation) {
		this.operation = operation;
	}

	/**
	 * Leaves out timeStamp, commandName and the entering/exiting flags.
	 */
	@Override
	public String toString() {
		return "IPAddress=" + IPAddress + ", username=" + username + ", objectsIn=" + objectsIn + ", objectsOut=" + objectsOut
				+ ", sessionID="+ sessionID + ", serverProcessId="+ serverProcessId + ", sourceClass="+ sourceClass + ", operation=" + operation;
	}

	/**
	 * No-argument constructor, as GWT RPC needs one to deserialize.
	 */
	public LogEntry() {
	}

	public boolean isExiting() {
		return exiting;
	}


	public void setExiting(boolean exiting) {
		this.exiting = exiting;
	}
	
	public boolean isEntering() {
		return entering;
	}


	public void setEntering(boolean entering) {
		this.entering = entering;
	}

	public List<Object> getObjectsIn() {
		return objectsIn;
	}

	public void setObjectsIn(List<Object> javaBeanObjectsIn) {
		this.objectsIn = javaBeanObjectsIn;
	}

	public List<Object> getObjectsOut() {
		return objectsOut;
	}

	public void setObjectsOut(List<Object> javaBeanObjectsOut) {
		this.objectsOut = javaBeanObjectsOut;
	}

	public String getServerProcessId() {
		return serverProcessId;
	}

	public void setServerProcessId(String serverProcessId) {
		this.serverProcessId = serverProcessId;
	}

	public String getSourceClass() {
		return sourceClass;
	}

	public void setSourceClass(String sourceClass) {
		this.sourceClass = sourceClass;
	}

	public void setCommandName(String name) {
		commandName  = name;
	}

	public String getCommandName() {		
		return commandName;
	}
		
	
}
