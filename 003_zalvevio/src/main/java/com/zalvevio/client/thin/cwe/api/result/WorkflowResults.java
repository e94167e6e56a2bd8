/*
 * Pairs the list of WorkflowResult outputs of a run with the list of WorkflowError entries it
 * reported. The no-argument constructor supplies two empty, growable lists, and equality and
 * hashing follow the contents of both lists.
 */
package com.zalvevio.client.thin.cwe.api.result;

import com.zalvevio.client.thin.model.CommonBeanSerialization;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * WorkflowResults summarize the output of a WorkflowExecutionResult.
 * 
 */
public class WorkflowResults implements CommonBeanSerialization {
    private static final long serialVersionUID = 7617707710827485857L;
    private List<WorkflowResult> workflowResults;
    private List<WorkflowError> errors;
    
    public WorkflowResults() {
        this(new ArrayList<>(), new ArrayList<>());
    }

    /**
     * Stores both lists as given, so null lists or lists shared with the caller are kept as they
     * are.
     */
    public WorkflowResults(List<WorkflowResult> workflowResults, List<WorkflowError> errors) {
        this.workflowResults = workflowResults;
        this.errors = errors;
    }

    public List<WorkflowResult> getWorkflowResults() {
        return workflowResults;
    }

    public void setWorkflowResults(List<WorkflowResult> workflowResults) {
        this.workflowResults = workflowResults;
    }

    public List<WorkflowError> getErrors() {
        return errors;
    }

    public void setErrors(List<WorkflowError> errors) {
        this.errors = errors;
    }

    @Override
    public int hashCode() {
        return Objects.hash(errors, workflowResults);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        // Requires an exact class match, so a subclass instance never compares equal to a
        // WorkflowResults.
        if (getClass() != obj.getClass())
            return false;
        WorkflowResults other = (WorkflowResults) obj;
        return Objects.equals(errors, other.errors) && Objects.equals(workflowResults, other.workflowResults);
    }

    @Override
    public String toString() {
        return "WorkflowResults [workflowResults=" + workflowResults + ", errors=" + errors + "]";
    }
    
    
}
