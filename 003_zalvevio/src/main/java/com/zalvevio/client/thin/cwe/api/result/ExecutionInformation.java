package com.zalvevio.client.thin.cwe.api.result;

import com.zalvevio.client.thin.model.CommonBeanSerialization;

import java.util.Objects;

/**
 * Where a workflow was executed: the execution id and the host it ran on.
 */
public class ExecutionInformation implements CommonBeanSerialization {

    private static final long serialVersionUID = 2657253928156697913L;

    private String executionId;
    private String hostName;

    public ExecutionInformation() {
        this("", "");
    }

    public ExecutionInformation(String executionId, String hostName) {
        this.executionId = executionId;
        this.hostName = hostName;
    }

    @Override
    public int hashCode() {
        return Objects.hash(executionId, hostName);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null || getClass() != obj.getClass())
            return false;
        ExecutionInformation other = (ExecutionInformation) obj;
        return Objects.equals(executionId, other.executionId)
                && Objects.equals(hostName, other.hostName);
    }

    @Override
    public String toString() {
        return "ExecutionInformation [executionId=" + executionId + ", hostName=" + hostName + "]";
    }

}
