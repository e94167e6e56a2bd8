/*
 * Carries the process id strings that CloudOperationsApiThin.reconnectToGceJobs returns, with
 * value equality over that list. Unlike the set in the request, this list keeps order and can hold
 * duplicates.
 */
package com.zalvevio.client.thin.model.direct.cloud;

import com.zalvevio.client.thin.model.CommonBeanSerialization;

import java.util.ArrayList;
import java.util.List;

public class ReconnectToGceJobsResult implements CommonBeanSerialization {

    private static final long serialVersionUID = -8949364775544949213L;
    private List<String> reconnectJobClcServerProcessIds;

    public ReconnectToGceJobsResult() {
        // Starts with an empty ArrayList, so the getter returns non-null until null is set.
        this(new ArrayList<String>());
    }

    /**
     * Stores the caller's list itself, not a copy; null is accepted and handled by equals and
     * hashCode.
     */
    public ReconnectToGceJobsResult(List<String> clcServerProcessIds) {
        this.reconnectJobClcServerProcessIds = clcServerProcessIds;
    }

    public List<String> getReconnectJobClcServerProcessIds() {
        return reconnectJobClcServerProcessIds;
    }

    public void setReconnectJobClcServerProcessIds(List<String> reconnectJobClcServerProcessIds) {
        this.reconnectJobClcServerProcessIds = reconnectJobClcServerProcessIds;
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        // An empty list hashes to 1, so a fresh result hashes to 31*1+1 = 32. Reordering the ids
        // changes the hash.
        result = prime * result
                + ((reconnectJobClcServerProcessIds == null) ? 0 : reconnectJobClcServerProcessIds.hashCode());
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        if (getClass() != obj.getClass()) {
            return false;
        }
        ReconnectToGceJobsResult other = (ReconnectToGceJobsResult) obj;
        if (reconnectJobClcServerProcessIds == null) {
            if (other.reconnectJobClcServerProcessIds != null) {
                return false;
            }
        } else if (!reconnectJobClcServerProcessIds.equals(other.reconnectJobClcServerProcessIds)) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        return "ReconnectToGceJobsResult [reconnectJobClcServerProcessIds=" + reconnectJobClcServerProcessIds + "]";
    }
}
