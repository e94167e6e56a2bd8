package com.zalvevio.client.thin.cwe.api.result;

import com.zalvevio.client.thin.model.CommonBeanSerialization;

import java.util.Objects;

/**
 * The workflow that was executed: its id, name and version.
 */
public class WorkflowDescription implements CommonBeanSerialization {

    private static final long serialVersionUID = 2808593301677211934L;

    private String workflowId;
    private String workflowName;
    private String workflowVersion;

    public WorkflowDescription() {
        this("", "", "");
    }

    public WorkflowDescription(String workflowId, String workflowName, String workflowVersion) {
        this.workflowId = workflowId;
        this.workflowName = workflowName;
        this.workflowVersion = workflowVersion;
    }

    @Override
    public int hashCode() {
        return Objects.hash(workflowId, workflowName, workflowVersion);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null || getClass() != obj.getClass())
            return false;
        WorkflowDescription other = (WorkflowDescription) obj;
        return Objects.equals(workflowId, other.workflowId)
                && Objects.equals(workflowName, other.workflowName)
                && Objects.equals(workflowVersion, other.workflowVersion);
    }

    @Override
    public String toString() {
        return "WorkflowDescription [workflowId=" + workflowId + ", workflowName=" + workflowName + ", workflowVersion=" + workflowVersion + "]";
    }

}
