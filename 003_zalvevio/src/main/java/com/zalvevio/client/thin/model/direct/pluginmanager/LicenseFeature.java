package com.zalvevio.client.thin.model.direct.pluginmanager;

import com.zalvevio.client.thin.model.CommonBeanSerialization;

import java.util.Objects;

/**
 * A licensed feature: its name, the licence's expiry date (milliseconds since 1970) and the number of licences.
 */
public class LicenseFeature implements CommonBeanSerialization {

	private static final long serialVersionUID = 1294948419488606285L;

	private String featureName;
	private long expirationDate;
	private int licenseCount;

	public LicenseFeature() {
		this("", 0L, 0);
	}

	public LicenseFeature(String featureName, long expirationDate, int licenseCount) {
		this.featureName = featureName;
		this.expirationDate = expirationDate;
		this.licenseCount = licenseCount;
	}

	public String getFeatureName() {
		return featureName;
	}

	public void setFeatureName(String featureName) {
		this.featureName = featureName;
	}

	public long getExpirationDate() {
		return expirationDate;
	}

	public void setExpirationDate(long expirationDate) {
		this.expirationDate = expirationDate;
	}

	public int getLicenseCount() {
		return licenseCount;
	}

	public void setLicenseCount(int licenseCount) {
		this.licenseCount = licenseCount;
	}

	@Override
	public int hashCode() {
		return Objects.hash(featureName, expirationDate, licenseCount);
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null || getClass() != obj.getClass())
			return false;
		LicenseFeature other = (LicenseFeature) obj;
		return Objects.equals(featureName, other.featureName)
				&& expirationDate == other.expirationDate
				&& licenseCount == other.licenseCount;
	}

	@Override
	public String toString() {
		return "LicenseFeature [featureName=" + featureName + ", expirationDate=" + expirationDate + ", licenseCount=" + licenseCount + "]";
	}

}
