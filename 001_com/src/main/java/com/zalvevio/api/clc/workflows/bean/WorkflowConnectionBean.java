/*
 * Serializable value object for one connection between two workflow elements: a source and a
 * target element, an output and an input handler reference, and two flags. The default constructor
 * fills every reference with a new empty object and sets both flags to true, so getters return
 * null only after a setter has stored null. The copy constructor builds each part by passing the
 * original's part to that type's one-argument constructor. The same six fields drive equals and
 * hashCode, so two connections compare equal exactly when all six match.
 */
package com.zalvevio.api.clc.workflows.bean;

import java.io.Serializable;

public class WorkflowConnectionBean implements Serializable{

    /**
     * Fixed stream identifier: changing it makes previously serialized connections fail to
     * deserialize with an InvalidClassException.
     */
    private static final long serialVersionUID = -8948797687964098170L;
  
    private WorkflowElementBean source;
    private WorkflowElementBean target;
    
    private WorkflowHandlerBean outputChannelReference;
    private WorkflowHandlerBean inputChannelReference;
    
    private boolean workflowOutput;
    private boolean workflowInput;
    
    /**
     * Leaves no field null, and both flags start as true rather than the boolean default false.
     */
    public WorkflowConnectionBean() {
        source = new WorkflowElementBean();
        target = new WorkflowElementBean();
        outputChannelReference = new WorkflowHandlerBean();
        inputChannelReference = new WorkflowHandlerBean();
        workflowOutput = true;
        workflowInput = true;
    }

    
    /**
     * toClone must not be null, since its getters are called at once; the flags are copied as
     * plain values.
     */
    public WorkflowConnectionBean(WorkflowConnectionBean toClone) {
        source = new WorkflowElementBean(toClone.getSource());
        target = new WorkflowElementBean(toClone.getTarget());
        outputChannelReference = new WorkflowHandlerBean(toClone.getOutputChannelReference());
        inputChannelReference = new WorkflowHandlerBean(toClone.getInputChannelReference());
        workflowOutput = toClone.isWorkflowOutput();
        workflowInput = toClone.isWorkflowInput();
    }
   

    public boolean isWorkflowOutput() {
        return workflowOutput;
    }
    
    
    public WorkflowHandlerBean getInputChannelReference() {
        return inputChannelReference;
    }
    
    /**
     * Stores the given reference as it is; null is accepted, and equals, hashCode and toString all
     * tolerate it.
     */
    public void setOutputChannelReference(WorkflowHandlerBean newOutputHandler) {
        this.outputChannelReference = newOutputHandler;
    }
    
    public void setInputChannelReference(WorkflowHandlerBean newInputHandler) {
        this.inputChannelReference = newInputHandler;
    }
    
    
    public WorkflowHandlerBean getOutputChannelReference() {
        return outputChannelReference;
    }

    
    public void setWorkflowOutput(boolean isOutput) {
        workflowOutput = isOutput;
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

    /**
     * Combines the same six fields as equals with multiplier 31, so equal connections hash alike;
     * a null part adds 0 and each flag adds 1231 for true or 1237 for false. With all four
     * references null and both flags true, the steps are 31, 961, 29791, 923521, 28630382, then
     * 887543073. Changing any field while the object sits in a hash-based collection changes its
     * hash.
     */
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        result = prime * result
                + ((inputChannelReference == null) ? 0 : inputChannelReference.hashCode());
        result = prime * result
                + ((outputChannelReference == null) ? 0 : outputChannelReference.hashCode());
        result = prime * result + ((source == null) ? 0 : source.hashCode());
        result = prime * result + ((target == null) ? 0 : target.hashCode());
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
        // Compares exact runtime classes, so an instance of a subclass never equals a plain
        // WorkflowConnectionBean.
        if (getClass() != obj.getClass())
            return false;
        WorkflowConnectionBean other = (WorkflowConnectionBean) obj;
        // Each reference pair is equal when both are null or when equals on this side returns
        // true.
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

    /**
     * Each part is rendered through its own toString, or as "null".
     */
    @Override
    public String toString() {
        return "WorkflowConnectionBean [source=" + source + ", target=" + target
                + ", outputChannelReference=" + outputChannelReference
                + ", inputChannelReference=" + inputChannelReference + ", workflowOutput="
                + workflowOutput + ", workflowInput=" + workflowInput + "]";
    }


}
