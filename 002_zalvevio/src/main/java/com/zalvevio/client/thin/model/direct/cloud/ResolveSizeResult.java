/*
 * Carries the ResolvedDataItem list that CloudOperationsApiThin.resolveSize returns, with value
 * equality over that list and its items.
 */
package com.zalvevio.client.thin.model.direct.cloud;

import com.zalvevio.client.thin.model.CommonBeanSerialization;

import java.util.ArrayList;
import java.util.List;

public class ResolveSizeResult implements CommonBeanSerialization {

    private static final long serialVersionUID = 8994820147398580178L;
    private List<ResolvedDataItem> dataItems;

    public ResolveSizeResult() {
        // Starts with an empty ArrayList, so getDataItems is non-null until null is set.
        this(new ArrayList<ResolvedDataItem>());
    }

    /**
     * Stores the caller's list without copying; null is accepted.
     */
    public ResolveSizeResult(List<ResolvedDataItem> dataItems) {
        this.dataItems = dataItems;
    }

    public List<ResolvedDataItem> getDataItems() {
        return dataItems;
    }

    public void setDataItems(List<ResolvedDataItem> dataItems) {
        this.dataItems = dataItems;
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        // An empty list hashes to 1, giving 31*1+1 = 32 for a fresh result; each item's own
        // hashCode feeds into the list's hash.
        result = prime * result + ((dataItems == null) ? 0 : dataItems.hashCode());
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
        ResolveSizeResult other = (ResolveSizeResult) obj;
        if (dataItems == null) {
            if (other.dataItems != null) {
                return false;
            }
        } else if (!dataItems.equals(other.dataItems)) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        return "ResolveSizeResult [dataItems=" + dataItems + "]";
    }

}
