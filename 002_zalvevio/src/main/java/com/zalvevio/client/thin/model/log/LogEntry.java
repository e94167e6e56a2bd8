/*
 * Holds one audit log record: the caller's IP address, username and session id, the server process
 * and operation, the source class and command name, and the objects passed in and out. It also
 * carries entering/exiting flags, a status, a timestamp and its UTC offset. The full constructor
 * fills the identity fields, object lists, process id, operation and source class; the rest come
 * through setters.
 */
package com.zalvevio.client.thin.model.log;

import com.zalvevio.client.thin.model.CommonBeanSerialization;

import java.util.List;

public class LogEntry  implements CommonBeanSerialization{
	private static final long serialVersionUID = 1L;
	private String IPAddress;
	private String username;
	private String sessionID;
	private String serverProcessId;
	/**
	 * The boxed types let timeStamp, utcOffset and status stay null until set, so callers that
	 * unbox them must check for null first.
	 */
	private Long timeStamp;
    private Long utcOffset;
	private Operations.OperationsLogged operation;
	/**
	 * Both flags are independent and false by default, and nothing prevents both being true.
	 */
	private boolean exiting;
	private boolean entering;
	private List<Object> objectsIn;
	private List<Object> objectsOut;
	private String sourceClass;
	private String commandName;
    private Integer status;
	
	public String getIPAddress() {
		return IPAddress;
	}
	public void setIPAddress(String address) {
		IPAddress = address;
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
	 * Leaves timeStamp, utcOffset, status, commandName and both flags unset. The two lists are
	 * stored by reference, not copied, so later changes by the caller show up in this entry.
	 */
	public LogEntry(String iPAddress,String username, String sessionID,String serverProcessId,List<Object> objectsIn,List<Object> objectsOut, Operations.OperationsLogged operation, String sourceClass) {
		super();
		IPAddress = iPAddress;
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
	 * Omits timeStamp, utcOffset, status, commandName and both flags. The object lists print
	 * through their own toString.
	 */
	@Override
	public String toString() {
		return "IPAddress=" + IPAddress
				+ ", username=" + username 
				+ ", objectsIn=" + objectsIn 
				+ ", objectsOut=" + objectsOut 
				+ ", sessionID=" + sessionID 
				+ ", serverProcessId=" + serverProcessId 
				+ ", sourceClass=" + sourceClass 
				+ ", operation=" + operation;
	}
	
	/**
	 * Leaves every reference field null and both flags false, for code that fills an entry through
	 * setters.
	 */
	public LogEntry(){};
	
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
		this.commandName = name;
	}
	public String getCommandName() {
		return   commandName;
	}
    public Integer getStatus() {
        return status;
    }
    public void setStatus(Integer status) {
        this.status = status;
    }
    public Long getUtcOffset() {
        return utcOffset;
    }
    public void setUtcOffset(Long utcOffset) {
        this.utcOffset = utcOffset;
    }
}
