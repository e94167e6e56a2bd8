/*
 * Holds one set of product and API version details as a mutable bean with eight fields, each with
 * a getter and a setter. The fields are filled either all at once by the full constructor or one
 * by one after the no-argument constructor. Equality, hashing and the text form all read the same
 * eight fields, so two instances match exactly when every field matches.
 */
package com.zalvevio.client.thin.cwe.api.result;

import com.zalvevio.client.thin.model.CommonBeanSerialization;

import java.util.Objects;

/**
 * 
 * Describes the CWE API version.
 *
 */
public class CweDescription implements CommonBeanSerialization {
    private static final long serialVersionUID = 1L;
    private String product;
    private String productVersion;
    private long build;
    private String apiVersion;
    private long workflowApiVersion;
    private String cweApiVersion;
    private String buildRev;
    private String buildDate;
    
    /**
     * Starts every text field as an empty string and both numbers as zero rather than null, so a
     * fresh bean prints without nulls; two beans built this way are equal and hash alike.
     */
    public CweDescription() {
        this("", "", 0l, "", 0l, "", "", "");
    }

    /**
     * Stores each argument as given with no checks, so null strings are kept and are later handled
     * by equals and hashCode through Objects.
     */
    public CweDescription(String product, String productVersion, long build, String apiVersion, long workflowApiVersion, String cweApiVersion,
            String buildRev, String buildDate) {
        this.product = product;
        this.productVersion = productVersion;
        this.build = build;
        this.apiVersion = apiVersion;
        this.workflowApiVersion = workflowApiVersion;
        this.cweApiVersion = cweApiVersion;
        this.buildRev = buildRev;
        this.buildDate = buildDate;
    }

    public String getProduct() {
        return product;
    }

    public void setProduct(String product) {
        this.product = product;
    }

    public String getProductVersion() {
        return productVersion;
    }

    public void setProductVersion(String productVersion) {
        this.productVersion = productVersion;
    }

    public long getBuild() {
        return build;
    }

    public void setBuild(long build) {
        this.build = build;
    }

    public String getApiVersion() {
        return apiVersion;
    }

    public void setApiVersion(String apiVersion) {
        this.apiVersion = apiVersion;
    }

    public long getWorkflowApiVersion() {
        return workflowApiVersion;
    }

    public void setWorkflowApiVersion(long workflowApiVersion) {
        this.workflowApiVersion = workflowApiVersion;
    }

    public String getCweApiVersion() {
        return cweApiVersion;
    }

    public void setCweApiVersion(String cweApiVersion) {
        this.cweApiVersion = cweApiVersion;
    }

    public String getBuildRev() {
        return buildRev;
    }

    public void setBuildRev(String buildRev) {
        this.buildRev = buildRev;
    }

    public String getBuildDate() {
        return buildDate;
    }

    public void setBuildDate(String buildDate) {
        this.buildDate = buildDate;
    }

    @Override
    public int hashCode() {
        // Builds the hash from all eight fields, boxing build and workflowApiVersion to Long; it
        // must use the same fields as equals so that equal beans hash alike.
        return Objects.hash(apiVersion, build, buildDate, buildRev, cweApiVersion, product, productVersion, workflowApiVersion);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        // Compares exact runtime classes, so an instance of a subclass never equals a plain
        // CweDescription, even with identical fields.
        if (getClass() != obj.getClass())
            return false;
        CweDescription other = (CweDescription) obj;
        // The two longs compare with ==, the strings with Objects.equals, which treats two nulls
        // as equal and a null as unequal to an empty string.
        return Objects.equals(apiVersion, other.apiVersion) && build == other.build && Objects.equals(buildDate, other.buildDate)
                && Objects.equals(buildRev, other.buildRev) && Objects.equals(cweApiVersion, other.cweApiVersion)
                && Objects.equals(product, other.product) && Objects.equals(productVersion, other.productVersion)
                && workflowApiVersion == other.workflowApiVersion;
    }

    @Override
    public String toString() {
        return "CweDescription [product=" + product + ", productVersion=" + productVersion + ", build=" + build + ", apiVersion=" + apiVersion
                + ", workflowApiVersion=" + workflowApiVersion + ", cweApiVersion=" + cweApiVersion + ", buildRev=" + buildRev + ", buildDate="
                + buildDate + "]";
    }
    
    
}
