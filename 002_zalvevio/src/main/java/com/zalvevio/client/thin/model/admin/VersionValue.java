/*
 * Three-part version value (major.minor.patch) with equality, hashing and a dotted string form,
 * but no ordering. Unlike ThinPluginVersion, it has no copy constructor.
 */
package com.zalvevio.client.thin.model.admin;

import com.zalvevio.client.thin.model.CommonBeanSerialization;

/**
 * A version number (major.minor.patch), e.g. the API version of the server.
 */
public class VersionValue implements CommonBeanSerialization {

	private static final long serialVersionUID = 1L;

	private int major;
	private int minor;
	private int patch;

	/**
	 * Leaves all three parts at 0.
	 */
	public VersionValue() {
	}

	public VersionValue(int major, int minor, int patch) {
		this.major = major;
		this.minor = minor;
		this.patch = patch;
	}

	public int getMajor() {
		return major;
	}

	public void setMajor(int major) {
		this.major = major;
	}

	public int getMinor() {
		return minor;
	}

	public void setMinor(int minor) {
		this.minor = minor;
	}

	public int getPatch() {
		return patch;
	}

	public void setPatch(int patch) {
		this.patch = patch;
	}

	@Override
	public int hashCode() {
		// Version 2.0.1 hashes as ((31+2)*31+0)*31+1 = 31714.
		final int prime = 31;
		int result = 1;
		result = prime * result + major;
		result = prime * result + minor;
		result = prime * result + patch;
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
		VersionValue other = (VersionValue) obj;
		// Equal only when major, minor and patch all match exactly.
		return major == other.major && minor == other.minor && patch == other.patch;
	}

	@Override
	public String toString() {
		// For example, 2.0.1 prints as "2.0.1".
		return major + "." + minor + "." + patch;
	}
}
