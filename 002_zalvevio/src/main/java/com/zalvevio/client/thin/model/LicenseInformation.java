package com.zalvevio.client.thin.model;

/**
 * What the server knows about its licence: the licence holder, the feature it was issued for and when it expires.
 */
public class LicenseInformation implements CommonBeanSerialization {

	private static final long serialVersionUID = -1706361227815021093L;

	private String licensee;
	private String feature;
	private long expirationDate;

	public LicenseInformation() {
		this.licensee = "";
		this.feature = "";
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + (int) (expirationDate ^ (expirationDate >>> 32));
		result = prime * result + ((feature == null) ? 0 : feature.hashCode());
		result = prime * result + ((licensee == null) ? 0 : licensee.hashCode());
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
		LicenseInformation other = (LicenseInformation) obj;
		if (expirationDate != other.expirationDate)
			return false;
		if (feature == null) {
			if (other.feature != null)
				return false;
		} else if (!feature.equals(other.feature))
			return false;
		if (licensee == null) {
			if (other.licensee != null)
				return false;
		} else if (!licensee.equals(other.licensee))
			return false;
		return true;
	}
}
