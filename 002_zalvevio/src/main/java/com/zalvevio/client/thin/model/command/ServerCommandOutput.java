/*
 * Holds what a server command produced: a raw list of output objects, an optional process status,
 * and the ProcessActionParameter entries offered by process steps. clone4log reaches the copy
 * constructor, which builds new lists holding the same elements and a new ClcProcessReflection
 * made from the source's status. When a source list is null, the copy keeps its field defaults,
 * and these differ from the no-argument constructor's. Equality and hashing cover all three
 * fields.
 */
package com.zalvevio.client.thin.model.command;

import com.zalvevio.client.thin.model.CommonBeanSerialization;
import com.zalvevio.client.thin.model.processes.ClcProcessReflection;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>
 * Encapsulates the output of a server command: the result objects, the process status and the
 * parameters offered by process steps.
 * </p>
 */
public class ServerCommandOutput implements CommonBeanSerialization {

	private static final long serialVersionUID = -5415845325687124205L;
	/**
	 * A raw List set at declaration, so both constructors begin with an empty list here.
	 */
	private List outputObjects = new ArrayList();
	private ClcProcessReflection processStatus;
	private List<ProcessActionParameter> processActionParameters;

	public ServerCommandOutput() {
		this.processStatus = null;
		this.processActionParameters = new ArrayList<ProcessActionParameter>();
	}

	/**
	 * cloneFrom itself is not checked; passing null throws NullPointerException at the first
	 * getter call.
	 */
	public ServerCommandOutput(ServerCommandOutput cloneFrom) {

		List sourceList = cloneFrom.getOutputObjects();
		if (sourceList != null) {
			// The new ArrayList copies element references only, so the output objects are shared
			// with the source.
			this.outputObjects = new ArrayList(sourceList);
		}

		ClcProcessReflection ps = cloneFrom.getProcessStatus();
		if (ps != null) {

			// The status is copied through ClcProcessReflection's copy constructor rather than
			// shared by reference.
			this.processStatus = new ClcProcessReflection(ps);
		}

		// Unlike the no-argument constructor, a null list in the source leaves this field null
		// instead of empty.
		List<ProcessActionParameter> pap = cloneFrom.getProcessActionParameters();
		if (pap != null) {
			this.processActionParameters = new ArrayList<ProcessActionParameter>(pap);
		}

	}

	public ClcProcessReflection getProcessStatus() {
		return processStatus;
	}

	public void setProcessStatus(ClcProcessReflection processStatus) {
		this.processStatus = processStatus;
	}

	public List getOutputObjects() {
		return outputObjects;
	}

	public void setOutputObjects(List outpuObjects) {
		this.outputObjects = outpuObjects;
	}

	/**
	 * Creates a copy of this output for logging.
	 * 
	 * @return the copy
	 */
	public ServerCommandOutput clone4log() {
		// The ProcessActionParameter entries in the copy are the same objects as in this output,
		// so editing one through the copy also changes the original.
		return new ServerCommandOutput(this);
	}

	public List<ProcessActionParameter> getProcessActionParameters() {
		return processActionParameters;
	}

	public void setProcessActionParameters(List<ProcessActionParameter> processActionParameters) {
		this.processActionParameters = processActionParameters;
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + ((outputObjects == null) ? 0 : outputObjects.hashCode());
		result = prime * result + ((processActionParameters == null) ? 0 : processActionParameters.hashCode());
		// The status is mixed in last, after the two lists, in a different order from equals; both
		// methods use the same fields, so they stay consistent.
		result = prime * result + ((processStatus == null) ? 0 : processStatus.hashCode());
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj) return true;
		if (obj == null) return false;
		if (getClass() != obj.getClass()) return false;
		ServerCommandOutput other = (ServerCommandOutput) obj;
		if (outputObjects == null) {
			if (other.outputObjects != null) return false;
		} else if (!outputObjects.equals(other.outputObjects)) return false;
		if (processActionParameters == null) {
			if (other.processActionParameters != null) return false;
		} else if (!processActionParameters.equals(other.processActionParameters)) return false;
		if (processStatus == null) {
			if (other.processStatus != null) return false;
		} else if (!processStatus.equals(other.processStatus)) return false;
		return true;
	}

	@Override
	public String toString() {
		return "ServerCommandOutput [outputObjects=" + outputObjects + ", processStatus=" + processStatus + ", processActionParameters="

				+ processActionParameters + "]";
	}

}
