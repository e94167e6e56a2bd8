/*
 * Extends the master command output with two URL parameters, one for the workflow log and one for
 * result metadata. The copy constructor gets both for the copy through clone4log. Equality and
 * hashing add both fields on top of the inherited state.
 */
package com.zalvevio.client.thin.model.command.workflow;

import com.zalvevio.client.thin.model.CommonBeanSerialization;
import com.zalvevio.client.thin.model.clcurl.ClcUrlParameter;
import com.zalvevio.client.thin.model.command.master.MasterCommandOutput;

import java.util.Objects;

public class WorkflowCommandOutput extends MasterCommandOutput implements CommonBeanSerialization {
    private static final long serialVersionUID = 4607084564320304134L;
    private ClcUrlParameter workflowLog;
    private ClcUrlParameter resultMetadata;

    public WorkflowCommandOutput() {
        // Only the log starts filled; resultMetadata stays null until a setter assigns it.
        this.workflowLog = new ClcUrlParameter();
    }

    public WorkflowCommandOutput(WorkflowCommandOutput cloneFrom) {
        super(cloneFrom);
        ClcUrlParameter log = cloneFrom.getWorkflowLog();
        if (log != null) {
            this.workflowLog = log.clone4log();
        } else {
            // If the source has no log, the copy still gets an empty log parameter. If the source
            // has no result metadata, the copy's field stays null.
            this.workflowLog = new ClcUrlParameter();
        }
        ClcUrlParameter incomingResultMetadata = cloneFrom.getResultMetadata();
        if (incomingResultMetadata != null) {
            this.resultMetadata = incomingResultMetadata.clone4log();
        }
    }

    public ClcUrlParameter getWorkflowLog() {
        return workflowLog;
    }

    public void setWorkflowLog(ClcUrlParameter workflowLog) {
        this.workflowLog = workflowLog;
    }

    public ClcUrlParameter getResultMetadata() {
        return resultMetadata;
    }

    public void setResultMetadata(ClcUrlParameter resultMetadata) {
        this.resultMetadata = resultMetadata;
    }

    @Override
    public int hashCode() {
        int fromSuper = super.hashCode();
        return Objects.hash(fromSuper, workflowLog, resultMetadata);
    }

    @Override
    public boolean equals(Object obj) {
        if (!super.equals(obj))
            return false;
        // The cast assumes that super.equals has already returned false for any object not of this
        // type.
        WorkflowCommandOutput other = (WorkflowCommandOutput) obj;
        if (!Objects.equals(workflowLog, other.workflowLog))
            return false;
        if (!Objects.equals(resultMetadata, other.resultMetadata)) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        return "WorkflowCommandOutput [workflowLog=" + workflowLog + ", toString()=" + super.toString() + "]";
    }
}
