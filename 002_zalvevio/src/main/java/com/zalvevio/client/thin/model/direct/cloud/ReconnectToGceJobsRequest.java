/*
 * Carries the set of Gce job ids passed to CloudOperationsApiThin.reconnectToGceJobs, with value
 * equality over that set. Because the ids sit in a set, each id appears at most once and their
 * order carries no meaning.
 */
package com.zalvevio.client.thin.model.direct.cloud;

import com.zalvevio.client.thin.model.CommonBeanSerialization;

import java.util.HashSet;
import java.util.Set;

public class ReconnectToGceJobsRequest implements CommonBeanSerialization {

    private static final long serialVersionUID = -5690642941817322711L;
    private Set<String> reconnectToJobGceJobIds;

    public ReconnectToGceJobsRequest() {
        // Starts with an empty HashSet, so the getter returns non-null until null is set.
        this(new HashSet<String>());
    }

    /**
     * Stores the given set without copying, so the caller keeps a live handle on the request's
     * ids; null is accepted.
     */
    public ReconnectToGceJobsRequest(Set<String> reconnectToJobGceJobIs) {
        this.reconnectToJobGceJobIds = reconnectToJobGceJobIs;
    }

    public Set<String> getReconnectToJobGceJobIds() {
        return reconnectToJobGceJobIds;
    }

    public void setReconnectToJobGceJobIds(Set<String> reconnectToJobGceJobIds) {
        this.reconnectToJobGceJobIds = reconnectToJobGceJobIds;
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        // A set's hash is the sum of its element hashes and 0 when empty, so a fresh request
        // hashes to 31*1+0 = 31. The order in which ids were added never changes it.
        result = prime * result + ((reconnectToJobGceJobIds == null) ? 0 : reconnectToJobGceJobIds.hashCode());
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
        ReconnectToGceJobsRequest other = (ReconnectToGceJobsRequest) obj;
        if (reconnectToJobGceJobIds == null) {
            if (other.reconnectToJobGceJobIds != null) {
                return false;
            }
        } else if (!reconnectToJobGceJobIds.equals(other.reconnectToJobGceJobIds)) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        return "ReconnectToGceJobsRequest [reconnectToJobGceJobIds=" + reconnectToJobGceJobIds + "]";
    }

}
