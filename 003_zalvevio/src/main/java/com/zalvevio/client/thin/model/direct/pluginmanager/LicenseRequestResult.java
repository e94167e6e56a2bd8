/*
 * Carries a list of LicenseFeature entries as a bean, with equality, hashing and toString
 * delegated to the list.
 */
package com.zalvevio.client.thin.model.direct.pluginmanager;

import com.zalvevio.client.thin.model.CommonBeanSerialization;

import java.util.ArrayList;
import java.util.List;

public class LicenseRequestResult implements CommonBeanSerialization {

	private static final long serialVersionUID = -9086069869367160584L;
	
	private List<LicenseFeature> licenseFeatures;

	public LicenseRequestResult() {
		// The default is an empty ArrayList, not null, so the getter always returns a usable list
		// for a fresh instance.
		this(new ArrayList<LicenseFeature>());
	}
	
	public LicenseRequestResult(List<LicenseFeature> licenseFeatures) {
		// The given list reference is stored directly; a null list is allowed and equals another
		// instance only if that one's list is also null.
		this.licenseFeatures = licenseFeatures;
	}

	public List<LicenseFeature> getLicenseFeatures() {
		return licenseFeatures;
	}

	public void setLicenseFeatures(List<LicenseFeature> licenseFeatures) {
		this.licenseFeatures = licenseFeatures;
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		// Order matters here: the same features in another order make List.equals return false and
		// usually change the hash.
		result = prime * result
				+ ((licenseFeatures == null) ? 0 : licenseFeatures.hashCode());
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		LicenseRequestResult other = (LicenseRequestResult) obj;
		if (licenseFeatures == null) {
			if (other.licenseFeatures != null)
				return false;
		} else if (!licenseFeatures.equals(other.licenseFeatures))
			return false;
		return true;
	}

	@Override
	public String toString() {
		return "LicenseRequestResult [licenseFeatures=" + licenseFeatures + "]";
	}
	
	
}
