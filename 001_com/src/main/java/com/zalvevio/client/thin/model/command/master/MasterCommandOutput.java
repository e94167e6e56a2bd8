/*
 * Holds the output of a command that has child processes: besides the inherited output, it keeps a
 * list of each child's ServerCommandOutput, and that list is null by default. The copy
 * constructor, which clone4log calls, rebuilds the list from clone4log copies of each child, so
 * nested MasterCommandOutput children are copied recursively. equals and hashCode extend the
 * inherited comparison with the list.
 */
package com.zalvevio.client.thin.model.command.master;

import com.zalvevio.client.thin.model.CommonBeanSerialization;
import com.zalvevio.client.thin.model.command.ServerCommandOutput;

import java.util.ArrayList;
import java.util.List;

public class MasterCommandOutput extends ServerCommandOutput implements CommonBeanSerialization{
	
	private static final long serialVersionUID = 8586845174173415891L;
	
	private List<ServerCommandOutput> childProcessesOutput;
	
	public MasterCommandOutput(){
		childProcessesOutput = null;
	}

	public MasterCommandOutput(MasterCommandOutput cloneFrom) {
		super(cloneFrom);
		List<ServerCommandOutput> sourceList = cloneFrom.getChildProcessesOutput();
		// A null source list stays null rather than becoming an empty list, so the copy keeps the
		// same null-or-list shape as its source.
		if (sourceList == null){
			childProcessesOutput = null;
		}
		else{	
			childProcessesOutput = new ArrayList<ServerCommandOutput>();
			for (ServerCommandOutput source : sourceList){
				// Each child's own clone4log decides how deeply that child is copied.
				childProcessesOutput.add(source.clone4log());
			}
		}
	}
	
	public List<ServerCommandOutput> getChildProcessesOutput() {
		return childProcessesOutput;
	}

	public void setChildProcessesOutput(
			List<ServerCommandOutput> childProcessesOutput) {
		this.childProcessesOutput = childProcessesOutput;
	}

	
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = super.hashCode();
		// This follows the usual 31-multiplier scheme. For example, with a superclass hash of 5
		// and a null list, the result is 31*5+0 = 155.
		result = prime
				* result
				+ ((childProcessesOutput == null) ? 0 : childProcessesOutput
						.hashCode());
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (!super.equals(obj))
			return false;
		// Classes must match exactly, so an instance of a subclass never equals a
		// MasterCommandOutput, even when the inherited fields and the list are equal.
		if (getClass() != obj.getClass())
			return false;
		MasterCommandOutput other = (MasterCommandOutput) obj;
		if (childProcessesOutput == null) {
			if (other.childProcessesOutput != null)
				return false;
		} else if (!childProcessesOutput.equals(other.childProcessesOutput))
			return false;
		return true;
	}

	@Override
	public String toString() {
		// The text is labelled DefaultMasterOutput and includes the inherited toString output.
		return "DefaultMasterOutput [childProcessesOutput="
				+ childProcessesOutput + ", toString()=" + super.toString()
				+ "]";
	}

	@Override
	public MasterCommandOutput clone4log() {
		return new MasterCommandOutput(this);
	}

	

}
