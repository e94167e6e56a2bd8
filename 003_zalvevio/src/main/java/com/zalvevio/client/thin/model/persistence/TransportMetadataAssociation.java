/*
 * Serializable bean pairing a row reference string with a role string; either constructor or the
 * setters fill them, and no value is checked.
 */
package com.zalvevio.client.thin.model.persistence;

import com.zalvevio.client.thin.model.CommonBeanSerialization;

public class TransportMetadataAssociation implements CommonBeanSerialization {

    private static final long serialVersionUID = -7919292555755328625L;

    private String rowReferenceString;

    private String roleString;

    /**
     * Both fields start as empty strings rather than null, so the getters return non-null until a
     * setter or the two-argument constructor stores null.
     */
    public TransportMetadataAssociation() {
        rowReferenceString = "";
        roleString = "";
    }

    public TransportMetadataAssociation(String rowReferenceString, String roleString) {
        this.rowReferenceString = rowReferenceString;
        this.roleString = roleString;
    }

    public String getRowReferenceString() {
        return rowReferenceString;
    }

    public void setRowReferenceString(String rowReferenceString) {
        this.rowReferenceString = rowReferenceString;
    }

    public String getRoleString() {
        return roleString;
    }

    public void setRoleString(String roleString) {
        this.roleString = roleString;
    }
}
