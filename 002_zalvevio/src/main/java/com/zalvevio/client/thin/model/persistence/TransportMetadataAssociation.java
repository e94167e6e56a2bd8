/*
 * Pairs a row reference string with a role string for one metadata association in a search result;
 * both are plain mutable fields.
 */
package com.zalvevio.client.thin.model.persistence;

/**
 * Container object for metadata associations found as part of a search result
 */
public class TransportMetadataAssociation {
	
	private String rowReferenceString;

	private String roleString;

	public TransportMetadataAssociation(){
		// Starts both fields as empty strings rather than null, so readers of a default instance
		// never get null.
		rowReferenceString = "";
		roleString = "";
	}
	
	public TransportMetadataAssociation(String rowReferenceString, String roleString) {
		super();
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
