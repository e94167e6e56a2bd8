/*
 * Mutable bean for one workflow run: start and stop times, status text, progress, an exit flag and
 * a list of errors. It is serialized through CommonBeanSerialization, and STATUS_JSON_FILE_NAME
 * gives the file name it is shared under. The setters can be called in any order. equals, hashCode
 * and toString all cover the same six fields.
 */
package com.zalvevio.client.thin.cwe.api.status;

import com.zalvevio.client.thin.model.CommonBeanSerialization;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * 
 * <p>
 * Workflow execution status, read and written as a file to CWE environment.
 * This will allow status of the workflow execution read by another
 * process/client.
 * </p>
 *
 */
public class WorkflowStatus implements CommonBeanSerialization {
    private static final long serialVersionUID = 2987313773247575175L;

    public final static String STATUS_JSON_FILE_NAME = "workflow-status.json";

    private long timeStart;
    private long timeStop;
    private String status;
    /** {@code -1} means no progress reported */
    private int progress;
    private boolean hasExited;
    private List<CweError> errors;

    public WorkflowStatus() {
        // Sets the start time to the moment of construction. Stop time and progress begin at -1,
        // status begins empty, and errors begins as a fresh mutable ArrayList, so callers can add
        // to it straight away.
        this(System.currentTimeMillis(), -1, "", -1, false, new ArrayList<CweError>());
    }

    /**
     * Keeps the caller's errors list itself rather than a copy, so later changes to that list show
     * up in getErrors and change equals and hashCode.
     */
    public WorkflowStatus(long timeStart, long timeStop, String status, int progress, boolean hasExited, List<CweError> errors) {
        this.timeStart = timeStart;
        this.timeStop = timeStop;
        this.status = status;
        this.progress = progress;
        this.hasExited = hasExited;
        this.errors = errors;
    }

    public long getTimeStart() {
        return timeStart;
    }

    public void setTimeStart(long timeStart) {
        this.timeStart = timeStart;
    }

    public long getTimeStop() {
        return timeStop;
    }

    public void setTimeStop(long timeStop) {
        this.timeStop = timeStop;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public boolean isHasExited() {
        return hasExited;
    }

    public void setHasExited(boolean hasExited) {
        this.hasExited = hasExited;
    }

    public List<CweError> getErrors() {
        return errors;
    }

    public void setErrors(List<CweError> errors) {
        this.errors = errors;
    }

    @Override
    public int hashCode() {
        return Objects.hash(errors, hasExited, progress, status, timeStart, timeStop);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        // Requires an exact class match, so an instance of a subclass never equals a
        // WorkflowStatus, even when every field matches.
        if (getClass() != obj.getClass()) {
            return false;
        }
        WorkflowStatus other = (WorkflowStatus) obj;
        // errors are compared with List equality, which is order-sensitive, so [a, b] and [b, a]
        // make two statuses unequal.
        return Objects.equals(errors, other.errors) && hasExited == other.hasExited && progress == other.progress
                && Objects.equals(status, other.status) && timeStart == other.timeStart && timeStop == other.timeStop;
    }

    @Override
    public String toString() {
        return "WorkflowStatus [timeStart=" + timeStart + ", timeStop=" + timeStop + ", status=" + status + ", progress=" + progress
                + ", hasExited=" + hasExited + ", errors=" + errors + "]";
    }

}
