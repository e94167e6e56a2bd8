/*
 * Describes one resolved data item: the ClcUrlParameter it came from, a nullable size, three flags
 * and a free-text reason string. ResolveSizeResult gathers these items in lists. All six fields
 * are mutable and set through the full constructor or setters with no checks. All six enter
 * equals, hashCode and toString, so changing any field of an item held in a hashed collection
 * changes its hash.
 */
package com.zalvevio.client.thin.model.direct.cloud;

import com.zalvevio.client.thin.model.CommonBeanSerialization;
import com.zalvevio.client.thin.model.clcurl.ClcUrlParameter;

public class ResolvedDataItem implements CommonBeanSerialization {

    private static final long serialVersionUID = -4173488930376878233L;
    private ClcUrlParameter clcUrlParameter;
    /**
     * Boxed so it may be null; the default constructor sets 0L.
     */
    private Long size;
    private boolean isClcReferencesData;
    private boolean isFolder;
    /**
     * Free text with no checks; the default constructor sets an empty string, not null.
     */
    private String unResolvableReason;
    private boolean isInCloudCache;

    public ResolvedDataItem() {
        // Builds a fresh ClcUrlParameter rather than leaving null, so getClcUrlParameter returns
        // non-null on a default instance.
        this(new ClcUrlParameter(), 0L, false, false, "", false);
    }

    /**
     * Argument order is parameter, size, isClcReferencesData, isFolder, reason, isInCloudCache.
     * Three boolean positions mean a call with swapped flags still compiles.
     */
    public ResolvedDataItem(ClcUrlParameter clcUrlParameter, Long size, boolean isClcReferencesData, boolean isFolder,
            String unResolvableReason, boolean isInCloudCache) {
        this.clcUrlParameter = clcUrlParameter;
        this.size = size;
        this.isClcReferencesData = isClcReferencesData;
        this.isFolder = isFolder;
        this.unResolvableReason = unResolvableReason;
        this.isInCloudCache = isInCloudCache;
    }

    public boolean isInCloudCache() {
        return isInCloudCache;
    }

    public void setInCloudCache( boolean isInCloudCache ) {
        this.isInCloudCache = isInCloudCache;
    }

    public boolean isFolder() {
        return isFolder;
    }

    public void setFolder(boolean isFolder) {
        this.isFolder = isFolder;
    }

    public String getUnResolvableReason() {
        return unResolvableReason;
    }

    public void setUnResolvableReason( String unresolvableReason ) {
        this.unResolvableReason = unresolvableReason;
    }

    public ClcUrlParameter getClcUrlParameter() {
        return clcUrlParameter;
    }

    public void setClcUrlParameter( ClcUrlParameter clcUrlParameter ) {
        this.clcUrlParameter = clcUrlParameter;
    }

    public Long getSize() {
        return size;
    }

    public void setSize(Long size) {
        this.size = size;
    }

    public boolean isClcReferencesData() {
        return isClcReferencesData;
    }

    public void setClcReferencesData( boolean isClcReferencesData ) {
        this.isClcReferencesData = isClcReferencesData;
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        // Mixes the fields in the order parameter, the three flags, size, reason. equals checks
        // the same six fields, so equal items always hash alike.
        result = prime * result + ((clcUrlParameter == null) ? 0 : clcUrlParameter.hashCode());
        // Each flag adds 1231 when true and 1237 when false, the values Boolean.hashCode returns.
        result = prime * result + (isClcReferencesData ? 1231 : 1237);
        result = prime * result + (isFolder ? 1231 : 1237);
        result = prime * result + (isInCloudCache ? 1231 : 1237);
        // Long.hashCode XORs the high and low 32 bits, so a size of 5 adds 5 and 0L adds 0; a null
        // size also adds 0.
        result = prime * result + ((size == null) ? 0 : size.hashCode());
        result = prime * result + ((unResolvableReason == null) ? 0 : unResolvableReason.hashCode());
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
        // The getClass check keeps subclass instances unequal to this class even when all fields
        // match.
        if (getClass() != obj.getClass()) {
            return false;
        }
        ResolvedDataItem other = (ResolvedDataItem) obj;
        if (clcUrlParameter == null) {
            if (other.clcUrlParameter != null) {
                return false;
            }
        } else if (!clcUrlParameter.equals(other.clcUrlParameter)) {
            return false;
        }
        // The flags are compared by value; any one differing flag makes the items unequal.
        if (isClcReferencesData != other.isClcReferencesData) {
            return false;
        }
        if (isFolder != other.isFolder) {
            return false;
        }
        if (isInCloudCache != other.isInCloudCache) {
            return false;
        }
        // A null size equals only a null size. Long.equals compares numeric value, so two
        // separately boxed 5L sizes match.
        if (size == null) {
            if (other.size != null) {
                return false;
            }
        } else if (!size.equals(other.size)) {
            return false;
        }
        // A null reason equals only a null reason, so null and an empty string are different
        // values here.
        if (unResolvableReason == null) {
            if (other.unResolvableReason != null) {
                return false;
            }
        } else if (!unResolvableReason.equals(other.unResolvableReason)) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        return "ResolvedDataItem [clcUrlParameter=" + clcUrlParameter + ", size=" + size + ", isClcReferencesData="
                + isClcReferencesData + ", isFolder=" + isFolder + ", unResolvableReason=" + unResolvableReason
                + ", isInCloudCache=" + isInCloudCache + "]";
    }



}
