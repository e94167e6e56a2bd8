package com.zalvevio.client.thin.model.direct.cloud.log;

import com.zalvevio.client.thin.model.CommonBeanSerialization;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * The log of one batch of a workflow run in the cloud: the batch's job id, its name and the log lines.
 */
public class CloudWorkflowBatch implements CommonBeanSerialization {

    private static final long serialVersionUID = 3796416495817697833L;

    private String jobId;
    private String batchName;
    private List<String> logLines;

    public CloudWorkflowBatch() {
        this("", "", new ArrayList<String>());
    }

    public CloudWorkflowBatch(String jobId, String batchName, List<String> logLines) {
        this.jobId = jobId;
        this.batchName = batchName;
        this.logLines = logLines;
    }

    public String getJobId() {
        return jobId;
    }

    public void setJobId(String jobId) {
        this.jobId = jobId;
    }

    public String getBatchName() {
        return batchName;
    }

    public void setBatchName(String batchName) {
        this.batchName = batchName;
    }

    public List<String> getLogLines() {
        return logLines;
    }

    public void setLogLines(List<String> logLines) {
        this.logLines = logLines;
    }

    @Override
    public int hashCode() {
        return Objects.hash(jobId, batchName, logLines);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null || getClass() != obj.getClass())
            return false;
        CloudWorkflowBatch other = (CloudWorkflowBatch) obj;
        return Objects.equals(jobId, other.jobId)
                && Objects.equals(batchName, other.batchName)
                && Objects.equals(logLines, other.logLines);
    }

    @Override
    public String toString() {
        return "CloudWorkflowBatch [jobId=" + jobId + ", batchName=" + batchName + ", logLines=" + logLines + "]";
    }

}
