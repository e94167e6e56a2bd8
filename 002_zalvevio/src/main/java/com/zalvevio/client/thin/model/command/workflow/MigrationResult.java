package com.zalvevio.client.thin.model.command.workflow;

import com.zalvevio.client.thin.model.CommonBeanSerialization;
import com.zalvevio.client.thin.model.qualification.ServerCommandIdentifier;

/**
 * The migration of one workflow: which workflow, and a message on how it went (empty when it went fine).
 */
public class MigrationResult implements CommonBeanSerialization {
    private static final long serialVersionUID = 1L;
    private ServerCommandIdentifier workflowMigrated;
    private String message;

    public MigrationResult() {
        this(new ServerCommandIdentifier(), "");
    }

    public MigrationResult(ServerCommandIdentifier workflowMigrated, String message) {
        this.workflowMigrated = workflowMigrated;
        this.message = message;
    }

    public ServerCommandIdentifier getWorkflowMigrated() {
        return workflowMigrated;
    }

    public void setWorkflowMigrated(ServerCommandIdentifier workflowMigrated) {
        this.workflowMigrated = workflowMigrated;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        result = prime * result + ((message == null) ? 0 : message.hashCode());
        result = prime * result + ((workflowMigrated == null) ? 0 : workflowMigrated.hashCode());
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        if (getClass() != obj.getClass())
            return false;
        MigrationResult other = (MigrationResult) obj;
        if (message == null) {
            if (other.message != null)
                return false;
        } else if (!message.equals(other.message))
            return false;
        if (workflowMigrated == null) {
            if (other.workflowMigrated != null)
                return false;
        } else if (!workflowMigrated.equals(other.workflowMigrated))
            return false;
        return true;
    }

    @Override
    public String toString() {
        return "MigrationResult [workflowMigrated=" + workflowMigrated + ", message=" + message + "]";
    }
}
