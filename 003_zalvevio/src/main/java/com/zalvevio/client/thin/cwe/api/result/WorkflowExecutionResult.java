/*
 * Gathers one workflow run into a single mutable bean: the version details in CweDescription, a
 * workflow description, the submitted JobSubmission, start and stop times, the WorkflowResults
 * holding outputs and errors, and execution information. The no-argument constructor fills every
 * part with a fresh object, so the getters return non-null parts until a setter replaces them.
 * Equality and hashing delegate to the equals and hashCode of each nested part, so two results
 * match only when every nested object matches as well.
 */
package com.zalvevio.client.thin.cwe.api.result;

import com.zalvevio.client.thin.cwe.api.input.JobSubmission;
import com.zalvevio.client.thin.model.CommonBeanSerialization;

import java.util.Objects;

/**
 * WorkflowExecutionResult represents the entire contents of the workflow-result.json file
 *
 */
public class WorkflowExecutionResult implements CommonBeanSerialization {
    private static final long serialVersionUID = 8693520424184505405L;
    
    /**
     * Fixed name of the JSON file whose contents this bean stands for, kept as a public constant
     * so callers need not repeat the string.
     */
    public static final String RESULT_JSON_FILE_NAME = "workflow-result.json";
    
    private CweDescription cweDescription;
    private WorkflowDescription workflowDescription;
    private JobSubmission workflowInput;
    /**
     * Start and stop times are plain longs that default to zero; no unit, range or ordering
     * between them is checked here.
     */
    private long workflowTimeStart;
    private long workflowTimeStop;
    private WorkflowResults workflowResult;
    private ExecutionInformation executionInformation;
    
    /**
     * Each part gets its own new instance, so changing a nested object of one default result does
     * not affect any other default result.
     */
    public WorkflowExecutionResult() {
        this(new CweDescription(), new WorkflowDescription(), new JobSubmission(), 
                0l, 0l, new WorkflowResults(), new ExecutionInformation());
    }

    /**
     * Keeps the references passed in, not copies, so a caller that later changes one of these
     * objects changes this result too; null parts are accepted.
     */
    public WorkflowExecutionResult(CweDescription cweDescription, WorkflowDescription workflowDescription,
            JobSubmission workflowInput, long workflowTimeStart, long workflowTimeStop, WorkflowResults workflowResult,
            ExecutionInformation executionInformation) {
        this.cweDescription = cweDescription;
        this.workflowDescription = workflowDescription;
        this.workflowInput = workflowInput;
        this.workflowTimeStart = workflowTimeStart;
        this.workflowTimeStop = workflowTimeStop;
        this.workflowResult = workflowResult;
        this.executionInformation = executionInformation;
    }

    public CweDescription getCweDescription() {
        return cweDescription;
    }

    public void setCweDescription(CweDescription cweDescription) {
        this.cweDescription = cweDescription;
    }

    public WorkflowDescription getWorkflowDescription() {
        return workflowDescription;
    }

    public void setWorkflowDescription(WorkflowDescription workflowDescription) {
        this.workflowDescription = workflowDescription;
    }

    public JobSubmission getWorkflowInput() {
        return workflowInput;
    }

    public void setWorkflowInput(JobSubmission workflowInput) {
        this.workflowInput = workflowInput;
    }

    public long getWorkflowTimeStart() {
        return workflowTimeStart;
    }

    public void setWorkflowTimeStart(long workflowTimeStart) {
        this.workflowTimeStart = workflowTimeStart;
    }

    public long getWorkflowTimeStop() {
        return workflowTimeStop;
    }

    public void setWorkflowTimeStop(long workflowTimeStop) {
        this.workflowTimeStop = workflowTimeStop;
    }

    public WorkflowResults getWorkflowResult() {
        return workflowResult;
    }

    public void setWorkflowResult(WorkflowResults workflowResult) {
        this.workflowResult = workflowResult;
    }

    public ExecutionInformation getExecutionInformation() {
        return executionInformation;
    }

    public void setExecutionInformation(ExecutionInformation executionInformation) {
        this.executionInformation = executionInformation;
    }

    @Override
    public int hashCode() {
        // Hashes the five nested objects through their own hashCode methods, together with the two
        // times boxed to Long.
        return Objects.hash(cweDescription, executionInformation, workflowDescription, workflowInput, workflowResult, workflowTimeStart, workflowTimeStop);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // The instanceof test also rejects null, and unlike CweDescription it lets a subclass
        // instance equal this one when all parts match.
        if (!(obj instanceof WorkflowExecutionResult)) {
            return false;
        }
        WorkflowExecutionResult other = (WorkflowExecutionResult) obj;
        // Objects.equals on the two long times boxes them and compares by value, so a start of 5
        // matches another start of 5 just as == would.
        return Objects.equals(cweDescription, other.cweDescription) && Objects.equals(executionInformation, other.executionInformation)
                && Objects.equals(workflowDescription, other.workflowDescription) && Objects.equals(workflowInput, other.workflowInput)
                && Objects.equals(workflowResult, other.workflowResult) && Objects.equals(workflowTimeStart, other.workflowTimeStart)
                && Objects.equals(workflowTimeStop, other.workflowTimeStop);
    }

    @Override
    public String toString() {
        return "WorkflowExecutionResult [cweDescription=" + cweDescription + ", workflowDescription=" + workflowDescription + ", workflowInput="
                + workflowInput + ", workflowTimeStart=" + workflowTimeStart + ", workflowTimeStop=" + workflowTimeStop + ", workflowResult="
                + workflowResult + ", executionInformation=" + executionInformation + "]";
    }
    
    
}
