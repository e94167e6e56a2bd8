/*
 * Carries the result of a sub-workflow command as two lists, one of per-output-element entries and
 * one of per-object-iterate-unit entries, on top of the inherited workflow output. The copy
 * constructor builds fresh lists of element copies, and clone4log returns such a copy, so adding
 * to or removing from this object's lists never changes the copy's lists.
 */
package com.zalvevio.client.thin.model.command.workflow.sub;

import com.zalvevio.client.thin.model.command.workflow.WorkflowCommandOutput;

import java.util.ArrayList;
import java.util.List;

public class SubWorkflowCommandOutput extends WorkflowCommandOutput {

	private static final long serialVersionUID = 1L;

	private List<PerOutputElementOutput> perOutputElementOutput;

	private List<PerObjectIterateUnitOutput> perObjectIterateUnitOutputs;

	public SubWorkflowCommandOutput() {
		super();
	}

	/**
	 * Copies each list into a new ArrayList sized to the source and wraps every element in its
	 * copy constructor. A null source list leaves the field null rather than empty, so callers of
	 * the getters must still handle null.
	 */
	public SubWorkflowCommandOutput(SubWorkflowCommandOutput cloneFrom) {
		super(cloneFrom);
		List<PerOutputElementOutput> clonePerOutputElementOutput = cloneFrom.getPerOutputElementOutput();
		if (clonePerOutputElementOutput != null) {
			this.perOutputElementOutput = new ArrayList<>(clonePerOutputElementOutput.size());
			for (PerOutputElementOutput toClone : clonePerOutputElementOutput) {
				this.perOutputElementOutput.add(new PerOutputElementOutput(toClone));
			}
		}
		List<PerObjectIterateUnitOutput> clonePerObjectIterateUnitOutputs = cloneFrom.getPerObjectIterateUnitOutputs();
		if (clonePerObjectIterateUnitOutputs != null) {
			this.perObjectIterateUnitOutputs = new ArrayList<>(clonePerObjectIterateUnitOutputs.size());
			for (PerObjectIterateUnitOutput clonePerObjectIterateUnitOutput : clonePerObjectIterateUnitOutputs) {
				this.perObjectIterateUnitOutputs.add(new PerObjectIterateUnitOutput(clonePerObjectIterateUnitOutput));
			}
		}
	}

	/**
	 * Stores the caller's list itself rather than a copy, so later edits to that list show through
	 * the getter.
	 */
	public void setPerOutputElementOutput(List<PerOutputElementOutput> perOutputElementOutput) {
		this.perOutputElementOutput = perOutputElementOutput;
	}

	public List<PerOutputElementOutput> getPerOutputElementOutput() {
		return perOutputElementOutput;
	}

	public void setPerObjectIterateUnitOutputs(List<PerObjectIterateUnitOutput> perObjectIterateUnitOutputs) {
		this.perObjectIterateUnitOutputs = perObjectIterateUnitOutputs;
	}

	public List<PerObjectIterateUnitOutput> getPerObjectIterateUnitOutputs() {
		return perObjectIterateUnitOutputs;
	}

	@Override
	public SubWorkflowCommandOutput clone4log() {
		return new SubWorkflowCommandOutput(this);
	}

}
