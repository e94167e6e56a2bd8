/*
 * Holds the result a notification plugin works with: a list of output objects and a list of
 * process statuses. The no-argument constructor starts both lists empty. The other constructor and
 * the setters store the lists they are given, and the getters return those same lists, so changes
 * made through either side show up in this object. Equality, hash and string form are built from
 * both lists, and a null list is treated as an ordinary value.
 */
package com.zalvevio.client.thin.model.notification.plugin;

import com.zalvevio.client.thin.model.CommonBeanSerialization;
import com.zalvevio.client.thin.model.processes.ClcProcessReflection;

import java.util.ArrayList;
import java.util.List;

/**
 * Container for extracted entities that notification plugins work with.
 * 
 *
 */
public class DestilledCommandOutput implements CommonBeanSerialization {

	
	
	//--- INSTANCE DATA --------------------------------------------------------------
	
	/** Versioning for serialized class */	
	private static final long serialVersionUID = 8168225565385367575L;
	
	
	/**
	 * List of output objects --- typically data elements, like resources resulting from executed commands.
	 */
	private List<ProcessOutputObject> outputObjects;
	
	
	/**
	 * List of all process statuses.
	 */
	private List<ClcProcessReflection> processStatuses;
	
	
	//--- CONSTRUCTION ---------------------------------------------------------------
	
	public DestilledCommandOutput(List<ProcessOutputObject> outputObjects, List<ClcProcessReflection> processStatuses) {
		// The lists are kept by reference rather than copied, and null is accepted here without
		// any check.
		this.outputObjects = outputObjects;
		this.processStatuses = processStatuses;
	}
	public DestilledCommandOutput() {
		// Mutable empty lists mean a bean built this way can be filled through the getters at
		// once, with no null handling.
		this(new ArrayList<ProcessOutputObject>(), new ArrayList<ClcProcessReflection>());
	}
	
	
	
	//--- SETTERS and GETTERS --------------------------------------------------------
	
	public List<ProcessOutputObject> getOutputObjects() {
		// This is the held list itself, so adding to it changes this object's equals and hashCode
		// results.
		return outputObjects;
	}
	public void setOutputObjects(List<ProcessOutputObject> outputObjects) {
		this.outputObjects = outputObjects;
	}
	
	
	public List<ClcProcessReflection> getProcessStatuses() {
		return processStatuses;
	}
	public void setProcessStatuses(List<ClcProcessReflection> processStatuses) {
		this.processStatuses = processStatuses;
	}	
	

	//--- HASH, EQUALS, COMPARE and STRING -------------------------------------------

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		// List.hashCode depends on element order and on each element's own hashCode, so the same
		// elements in a different order usually give a different hash.
		result = prime * result + ((outputObjects == null) ? 0 : outputObjects.hashCode());
		result = prime * result + ((processStatuses == null) ? 0 : processStatuses.hashCode());
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		// Comparing the exact classes means an instance of a subclass never equals a plain
		// DestilledCommandOutput.
		if (getClass() != obj.getClass())
			return false;
		DestilledCommandOutput other = (DestilledCommandOutput) obj;
		// Two null lists count as equal; a null list against a non-null one, even an empty one,
		// does not.
		if (outputObjects == null) {
			if (other.outputObjects != null)
				return false;
		} else if (!outputObjects.equals(other.outputObjects))
			return false;
		if (processStatuses == null) {
			if (other.processStatuses != null)
				return false;
		} else if (!processStatuses.equals(other.processStatuses))
			return false;
		return true;
	}
	

	@Override
	public String toString() {
		return "DestilledCommandOutput [outputObjects=" + outputObjects + ", processStatuses=" + processStatuses + "]";
	}


}
