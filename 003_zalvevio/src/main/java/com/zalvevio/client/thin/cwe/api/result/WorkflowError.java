package com.zalvevio.client.thin.cwe.api.result;

import com.zalvevio.client.thin.model.CommonBeanSerialization;

import java.util.Objects;

/**
 * An error a workflow element reported during execution.
 */
public class WorkflowError implements CommonBeanSerialization {

    private static final long serialVersionUID = 2705057092931236399L;

    private String workflowElementName;
    private String message;

    public WorkflowError() {
        this("", "");
    }

    public WorkflowError(String workflowElementName, String message) {
        this.workflowElementName = workflowElementName;
        this.message = message;
    }

    public String getWorkflowElementName() {
        return workflowElementName;
    }

    public void setWorkflowElementName(String workflowElementName) {
        this.workflowElementName = workflowElementName;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    @Override
    public int hashCode() {
        return Objects.hash(workflowElementName, message);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null || getClass() != obj.getClass())
            return false;
        WorkflowError other = (WorkflowError) obj;
        return Objects.equals(workflowElementName, other.workflowElementName)
                && Objects.equals(message, other.message);
    }

    @Override
    public String toString() {
        return "WorkflowError [workflowElementName=" + workflowElementName + ", message=" + message + "]";
    }

}
