/*
 * Value object holding a thread count and whether those threads may be shared, with equality and
 * hashing over both fields.
 */
package com.zalvevio.client.thin.model.command.pipeline;

import com.zalvevio.client.thin.model.CommonBeanSerialization;

public class AssignedResources implements CommonBeanSerialization {

    private static final long serialVersionUID = -4512023736565134398L;
    private boolean shareable;
    private int assignedThreads;

    public AssignedResources(boolean shareable, int assignedThreads) {
        super();
        this.shareable = shareable;
        this.assignedThreads = assignedThreads;
    }

    /**
     * Leaves assignedThreads at Java's default of 0, with shareable false.
     */
    public AssignedResources() {
        super();
        this.shareable = false;
    }

    public int getAssignedThreads() {
        return assignedThreads;
    }

    public void setAssignedThreads(int assignedThreads) {
        this.assignedThreads = assignedThreads;
    }

    public boolean isShareable() {
        return shareable;
    }

    public void setShareable(boolean shareable) {
        this.shareable = shareable;
    }

    /**
     * Folds both fields with prime 31, using 1231 for true and 1237 for false as Boolean.hashCode
     * does. For example, 4 shareable threads give 31*1+4=35, then 31*35+1231=2316.
     */
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        result = prime * result + assignedThreads;
        result = prime * result + (shareable ? 1231 : 1237);
        return result;
    }

    /**
     * Requires exactly the same runtime class, so a subclass instance never equals a plain
     * AssignedResources. It then compares the thread count and the shareable flag.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        if (getClass() != obj.getClass())
            return false;
        AssignedResources other = (AssignedResources) obj;
        if (assignedThreads != other.assignedThreads)
            return false;
        if (shareable != other.shareable)
            return false;
        return true;
    }

    @Override
    public String toString() {
        return "AssignedResource [shareable=" + shareable + ", assignedThreads=" + assignedThreads + "]";
    }

}
