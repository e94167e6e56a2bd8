/*
 * Serializable value object for one connection between two workflow elements. It holds a source
 * and a target element, handler beans for the output and input channel references, two flags and a
 * priority. The no-argument constructor fills all four references with fresh empty beans, so a new
 * connection holds no nulls. The copy constructor builds new element and handler beans from the
 * source's ones through their own copy constructors. equals and hashCode use all seven fields, so
 * two connections are equal only when endpoints, channels, flags and priority all match.
 */
package com.zalvevio.api.clc.workflows.bean;

import java.io.Serializable;

public class WorkflowConnectionBean implements Serializable {

	private static final long serialVersionUID = -8948797687964098170L;

	private WorkflowElementBean source;
	private WorkflowElementBean target;
	private WorkflowHandlerBean outputChannelReference;
	private WorkflowHandlerBean inputChannelReference;
	private boolean workflowOutput;
	private boolean workflowInput;
	private int priority;

	public WorkflowConnectionBean() {
		this.source = new WorkflowElementBean();
		this.target = new WorkflowElementBean();
		this.outputChannelReference = new WorkflowHandlerBean();
		this.inputChannelReference = new WorkflowHandlerBean();
		// Both flags start true, and a caller must clear them explicitly.
		this.workflowOutput = true;
		this.workflowInput = true;
		priority = Integer.MAX_VALUE;
	}

	public WorkflowConnectionBean(WorkflowConnectionBean cloneSource) {
		// Values are read through the getters, and new beans are built from them, so later changes
		// to the copy's endpoints or channels do not reach cloneSource.
		this.source = new WorkflowElementBean(cloneSource.getSource());
		this.target = new WorkflowElementBean(cloneSource.getTarget());
		this.outputChannelReference = new WorkflowHandlerBean(cloneSource.getOutputChannelReference());
		this.inputChannelReference = new WorkflowHandlerBean(cloneSource.getInputChannelReference());
		this.workflowOutput = cloneSource.isWorkflowOutput();
		this.workflowInput = cloneSource.isWorkflowInput();
		// Priority is copied as a plain int, so the copy keeps any value the source had, including
		// the Integer.MAX_VALUE default.
		this.priority = cloneSource.priority;
	}

	/**
	 * Default value is {@link Integer#MAX_VALUE}.
	 * 
	 * @return the priority
	 */
	public int getPriority() {
		return priority;
	}

	/**
	 * @param priority the priority to set
	 */
	public void setPriority(int priority) {
		this.priority = priority;
	}

	public boolean isWorkflowOutput() {
		return workflowOutput;
	}

	public WorkflowHandlerBean getInputChannelReference() {
		return inputChannelReference;
	}

	/**
	 * The handler is stored as given and may be null; equals, hashCode and toString all cope with
	 * null references.
	 */
	public void setOutputChannelReference(WorkflowHandlerBean outputHandler) {
		this.outputChannelReference = outputHandler;
	}

	public void setInputChannelReference(WorkflowHandlerBean inputHandler) {
		this.inputChannelReference = inputHandler;
	}

	public WorkflowHandlerBean getOutputChannelReference() {
		return outputChannelReference;
	}

	public void setWorkflowOutput(boolean workflowOutput) {
		this.workflowOutput = workflowOutput;
	}

	public boolean isWorkflowInput() {
		return workflowInput;
	}

	public void setWorkflowInput(boolean workflowInput) {
		this.workflowInput = workflowInput;
	}

	public void setSource(WorkflowElementBean source) {
		this.source = source;
	}

	public WorkflowElementBean getSource() {
		return source;
	}

	public void setTarget(WorkflowElementBean target) {
		this.target = target;
	}

	public WorkflowElementBean getTarget() {
		return target;
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		// Fields are folded in the same order that equals checks them, each step multiplying the
		// running result by 31. With both channel references null, the result is 31 and then 961
		// before priority is added.
		result = prime
				* result
				+ ((inputChannelReference == null) ? 0 : inputChannelReference
						.hashCode());
		result = prime
				* result
				+ ((outputChannelReference == null) ? 0 : outputChannelReference.hashCode());
		// Priority is added as is; large values such as the Integer.MAX_VALUE default simply wrap
		// around in int arithmetic, which is harmless for a hash.
		result = prime * result + priority;
		result = prime * result + ((source == null) ? 0 : source.hashCode());
		result = prime * result + ((target == null) ? 0 : target.hashCode());
		// 1231 and 1237 are the values Boolean.hashCode gives for true and false.
		result = prime * result + (workflowInput ? 1231 : 1237);
		result = prime * result + (workflowOutput ? 1231 : 1237);
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		// Exact class comparison means an instance of a subclass is never equal to a plain
		// WorkflowConnectionBean, even with identical fields.
		if (getClass() != obj.getClass())
			return false;
		WorkflowConnectionBean other = (WorkflowConnectionBean) obj;
		if (inputChannelReference == null) {
			if (other.inputChannelReference != null)
				return false;
		} else if (!inputChannelReference.equals(other.inputChannelReference))
			return false;
		if (outputChannelReference == null) {
			if (other.outputChannelReference != null)
				return false;
		} else if (!outputChannelReference.equals(other.outputChannelReference))
			return false;

		// Priority takes part in equality, so two connections with the same endpoints and channels
		// but different priorities are distinct.
		if (priority != other.priority)
			return false;
		if (source == null) {
			if (other.source != null)
				return false;
		} else if (!source.equals(other.source))
			return false;
		if (target == null) {
			if (other.target != null)
				return false;
		} else if (!target.equals(other.target))
			return false;
		if (workflowInput != other.workflowInput)
			return false;
		if (workflowOutput != other.workflowOutput)
			return false;
		return true;
	}

	@Override
	public String toString() {
		// Nested beans are printed through their own toString, so the output is only as detailed
		// as theirs.
		return "WorkflowConnectionBean [source=" + source + ", target=" + target + ", outputChannelReference="
				+ outputChannelReference + ", inputChannelReference=" + inputChannelReference + ", workflowOutput="
				+ workflowOutput + ", workflowInput=" + workflowInput + ", priority=" + priority + "]";
	}

}
