/*
 * Wraps a list of S3 storage configurations to be validated, with equality and hashing based on
 * that list.
 */
package com.zalvevio.client.thin.model.direct.cloud;

import com.zalvevio.client.thin.model.CommonBeanSerialization;
import com.zalvevio.client.thin.model.admin.configuration.subsystem.safefiles.cloud.aws.S3StorageConfiguration;

import java.util.ArrayList;
import java.util.List;

public class CloudStorageValidationRequest implements CommonBeanSerialization{

	private static final long serialVersionUID = -9120044804726550130L;

	private List<S3StorageConfiguration> s3StorageConfigurations;
	
	/**
	 * Delegates with a new empty ArrayList so that a default object never holds a null list.
	 */
	public CloudStorageValidationRequest() {
		this(new ArrayList<S3StorageConfiguration>());
	}
	
	/**
	 * Stores the given list reference without copying; null is accepted, and equals and hashCode
	 * handle it.
	 */
	public CloudStorageValidationRequest(List<S3StorageConfiguration> s3StorageConfigurations) {
		this.s3StorageConfigurations = s3StorageConfigurations;
	}

	public List<S3StorageConfiguration> getS3StorageConfigurations() {
		return s3StorageConfigurations;
	}

	public void setS3StorageConfigurations(List<S3StorageConfiguration> s3StorageConfigurations) {
		this.s3StorageConfigurations = s3StorageConfigurations;
	}

	/**
	 * Applies the 31-multiplier scheme to the single list field and counts null as 0, so a null
	 * list gives 31 * 1 + 0 = 31.
	 */
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + ((s3StorageConfigurations == null) ? 0 : s3StorageConfigurations.hashCode());
		return result;
	}

	/**
	 * Requires exactly the same class, then compares the lists element by element in order, with
	 * null matching only null.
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
		CloudStorageValidationRequest other = (CloudStorageValidationRequest) obj;
		if (s3StorageConfigurations == null) {
			if (other.s3StorageConfigurations != null) {
				return false;
			}
		} else if (!s3StorageConfigurations.equals(other.s3StorageConfigurations)) {
			return false;
		}
		return true;
	}

	@Override
	public String toString() {
		return "CloudStorageValidationRequest [s3StorageConfigurations=" + s3StorageConfigurations + "]";
	}
}
