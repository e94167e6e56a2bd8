/*
 * Wraps the list of CloudJobStatus entries that CloudOperationsApiThin.listGceJobs returns, with
 * value equality over that list.
 */
package com.zalvevio.client.thin.model.direct.cloud;

import com.zalvevio.client.thin.model.CommonBeanSerialization;

import java.util.ArrayList;
import java.util.List;

public class ListGceJobsResult implements CommonBeanSerialization {

    private static final long serialVersionUID = -1178117549892629906L;
    private List<CloudJobStatus> cloudJobs;

    /**
     * Starts with an empty ArrayList, so getCloudJobs returns non-null until null is passed in.
     */
    public ListGceJobsResult(){
        this(new ArrayList<CloudJobStatus>());
    }

    /**
     * Keeps the caller's list itself, not a copy, so later changes by either holder are shared.
     */
    public ListGceJobsResult(List<CloudJobStatus> cloudJobs) {
        this.cloudJobs = cloudJobs;
    }

    public List<CloudJobStatus> getCloudJobs() {
        return cloudJobs;
    }

    public void setCloudJobs(List<CloudJobStatus> cloudJobs) {
        this.cloudJobs = cloudJobs;
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        // List.hashCode depends on element order and is 1 for an empty list, so a fresh instance
        // hashes to 31*1+1 = 32.
        result = prime * result + ((cloudJobs == null) ? 0 : cloudJobs.hashCode());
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
        ListGceJobsResult other = (ListGceJobsResult) obj;
        if (cloudJobs == null) {
            if (other.cloudJobs != null) {
                return false;
            }
        } else if (!cloudJobs.equals(other.cloudJobs)) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        return "ListGceJobsResult [cloudJobs=" + cloudJobs + "]";
    }

}
