/*
 * Carries a command's result back to the caller as a raw list of output objects plus an optional
 * process status, in a form GWT RPC can serialize. The copy constructor, reached through clone4log
 * and through subclass constructors, gives the copy its own list and its own status object. The
 * list elements themselves stay shared between source and copy. Equality and hashing cover both
 * fields.
 */
package com.zalvevio.client.thin.model.command;

import com.zalvevio.client.thin.model.processes.ClcProcessReflection;
import com.google.gwt.user.client.rpc.IsSerializable;

import java.util.ArrayList;
import java.util.List;

/**
 * This represents the output from a command.
 *
 */
public class ServerCommandOutput implements IsSerializable {

    /**
     * An untyped list that a fresh instance starts out empty. The setter accepts null, and the
     * copy constructor turns a null list back into an empty one.
     */
    private List outpuObjects;
    private ClcProcessReflection processStatus;
    
    public ServerCommandOutput() {
    	this.outpuObjects = new ArrayList();
    	this.processStatus = null;
    }

    /**
     * Copy constructor
     * @param cloneFrom
     */
    public ServerCommandOutput(ServerCommandOutput cloneFrom) {
    	List sourceList = cloneFrom.getOutpuObjects();
    	if( sourceList != null ) {
    		// Copies the element references into a new list, so adding to or removing from the
    		// copy leaves the source list unchanged.
    		this.outpuObjects = new ArrayList(sourceList);
    	} else {
    		this.outpuObjects = new ArrayList();
    	}
    	ClcProcessReflection ps = cloneFrom.getProcessStatus();
    	if( ps != null ) {
    		// The status is rebuilt through its own copy constructor rather than shared, so
    		// changing it on the copy leaves the source untouched.
    		this.processStatus = new ClcProcessReflection(ps);
    	} else {
    		this.processStatus = null;
    	}
    }
    
	/**
	 * Status on the process that executed the command. Null if not
	 * used by the server job.
	 */
	public ClcProcessReflection getProcessStatus() {
		return processStatus;
	}

	/**
	 * Set the status of the process executed by the command
	 * @param processStatus
	 */
	public void setProcessStatus(ClcProcessReflection processStatus) {
		this.processStatus = processStatus;
	}

	public List getOutpuObjects() {
		return outpuObjects;
	}


	public void setOutpuObjects(List outpuObjects) {
		this.outpuObjects = outpuObjects;
	}
	
	public ServerCommandOutput clone4log() {
		// Subclasses override this so that the copy keeps their own type.
		return new ServerCommandOutput(this);
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result
				+ ((outpuObjects == null) ? 0 : outpuObjects.hashCode());
		result = prime * result
				+ ((processStatus == null) ? 0 : processStatus.hashCode());
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		ServerCommandOutput other = (ServerCommandOutput) obj;
		if (outpuObjects == null) {
			if (other.outpuObjects != null)
				return false;
		} else if (!outpuObjects.equals(other.outpuObjects))
			return false;
		if (processStatus == null) {
			if (other.processStatus != null)
				return false;
		} else if (!processStatus.equals(other.processStatus))
			return false;
		return true;
	}

	@Override
	public String toString() {
		return "ServerCommandOutput [outpuObjects=" + outpuObjects
				+ ", processStatus=" + processStatus + "]";
	}
}
