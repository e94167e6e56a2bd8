/*
 * Bundles the per-configuration validation results with a list of AWS regions in one value object
 * whose equality and hash cover both lists.
 */
package com.zalvevio.client.thin.model.direct.cloud;

import com.zalvevio.client.thin.model.CommonBeanSerialization;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class CloudStorageValidationResponses implements CommonBeanSerialization{

	private static final long serialVersionUID = 4056568834751071305L;

	private List<CloudStorageValidationResponse> cloudStorageValidationResponses;
	private List<AwsRegion> awsRegions;

	/**
	 * Starts both lists empty so that callers can add to them without a null check.
	 */
	public CloudStorageValidationResponses() {
		this(new ArrayList<CloudStorageValidationResponse>(), new ArrayList<AwsRegion>());
	}
	
	/**
	 * Keeps the given list references as they are; either may be null, and equals and hashCode
	 * accept that.
	 */
	public CloudStorageValidationResponses(List<CloudStorageValidationResponse> cloudStorageValidationResponses, List<AwsRegion> awsRegions) {
		this.cloudStorageValidationResponses = cloudStorageValidationResponses;
		this.awsRegions = awsRegions;
	}

	public List<CloudStorageValidationResponse> getCloudStorageValidationResponses() {
		return cloudStorageValidationResponses;
	}

	public void setCloudStorageValidationResponses(List<CloudStorageValidationResponse> cloudStorageValidationResponses) {
		this.cloudStorageValidationResponses = cloudStorageValidationResponses;
	}

	public List<AwsRegion> getAwsRegions() {
		return awsRegions;
	}

	public void setAwsRegions(List<AwsRegion> awsRegions) {
		this.awsRegions = awsRegions;
	}

	/**
	 * Hashes the region list before the response list, and equals compares the same two fields,
	 * which keeps the two methods consistent.
	 */
	@Override
	public int hashCode() {
		return Objects.hash(awsRegions, cloudStorageValidationResponses);
	}

	/**
	 * Matches only objects of exactly the same class whose two lists are equal element by element
	 * in order, with null matching null.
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
		CloudStorageValidationResponses other = (CloudStorageValidationResponses) obj;
		return Objects.equals(awsRegions, other.awsRegions) && Objects.equals(cloudStorageValidationResponses, other.cloudStorageValidationResponses);
	}

	@Override
	public String toString() {
		return "CloudStorageValidationResponses [cloudStorageValidationResponses=" + cloudStorageValidationResponses + ", awsRegions=" + awsRegions
				+ "]";
	}
	
}
