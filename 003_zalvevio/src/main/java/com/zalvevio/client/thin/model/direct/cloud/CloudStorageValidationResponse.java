/*
 * Describes the outcome of validating one cloud storage configuration: its name, a pass or fail
 * flag, a status description and a bucket overlap warning. Equality and hashing cover all four
 * fields.
 */
package com.zalvevio.client.thin.model.direct.cloud;

import com.zalvevio.client.thin.model.CommonBeanSerialization;

import java.util.Objects;

public class CloudStorageValidationResponse implements CommonBeanSerialization {

	private static final long serialVersionUID = -1355376635288330804L;

	private String cloudStorageConfigurationName;
	private boolean validationStatus;
	private String validationStatusDescription;
	private String bucketOverlapWarning;

	/**
	 * Sets every string to empty and the status to false, so no getter returns null until a setter
	 * stores null.
	 */
	public CloudStorageValidationResponse() {
		this("", false, "", "");
	}

	public CloudStorageValidationResponse(String cloudStorageConfigurationName, boolean validationStatus, String validationStatusDescription,
			String bucketOverlapWarning) {

		this.cloudStorageConfigurationName = cloudStorageConfigurationName;
		this.validationStatus = validationStatus;
		this.validationStatusDescription = validationStatusDescription;
		this.bucketOverlapWarning = bucketOverlapWarning;
	}

	public String getCloudStorageConfigurationName() {
		return cloudStorageConfigurationName;
	}

	public void setCloudStorageConfigurationName(String cloudStorageConfigurationName) {
		this.cloudStorageConfigurationName = cloudStorageConfigurationName;
	}

	/**
	 * Uses the is-prefix bean accessor because the field is a primitive boolean.
	 */
	public boolean isValidationStatus() {
		return validationStatus;
	}

	public void setValidationStatus(boolean validationStatus) {
		this.validationStatus = validationStatus;
	}

	public String getValidationStatusDescription() {
		return validationStatusDescription;
	}

	public void setValidationStatusDescription(String validationStatusDescription) {
		this.validationStatusDescription = validationStatusDescription;
	}

	public String getBucketOverlapWarning() {
		return bucketOverlapWarning;
	}

	public void setBucketOverlapWarning(String bucketOverlapWarning) {
		this.bucketOverlapWarning = bucketOverlapWarning;
	}

	/**
	 * Combines the four fields through Objects.hash in a fixed order, with the boolean boxed;
	 * changing the order changes the hash values but not equality.
	 */
	@Override
	public int hashCode() {
		return Objects.hash(bucketOverlapWarning, cloudStorageConfigurationName, validationStatus, validationStatusDescription);
	}

	/**
	 * Checks identity, null and exact class, then requires all four fields to match, using
	 * Objects.equals for the strings so that two nulls count as equal.
	 */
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
		CloudStorageValidationResponse other = (CloudStorageValidationResponse) obj;
		return Objects.equals(bucketOverlapWarning, other.bucketOverlapWarning)
				&& Objects.equals(cloudStorageConfigurationName, other.cloudStorageConfigurationName) && validationStatus == other.validationStatus
				&& Objects.equals(validationStatusDescription, other.validationStatusDescription);
	}

	@Override
	public String toString() {
		return "CloudStorageValidationResponse [cloudStorageConfigurationName=" + cloudStorageConfigurationName + ", validationStatus="
				+ validationStatus + ", validationStatusDescription=" + validationStatusDescription + ", bucketOverlapWarning=" + bucketOverlapWarning
				+ "]";
	}

}
