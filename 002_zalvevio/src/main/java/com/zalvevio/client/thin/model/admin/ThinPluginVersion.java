/*
 * Three-part version number (major.minor.rev) of a server plugin. It offers equality, hashing and
 * a dotted string form, but no ordering between versions.
 */
package com.zalvevio.client.thin.model.admin;

import com.zalvevio.client.thin.model.CommonBeanSerialization;

/**
 * The version (major.minor.rev) of a plugin installed on the server.
 */
public class ThinPluginVersion implements CommonBeanSerialization {

	private static final long serialVersionUID = 1L;

	private int major;
	private int minor;
	private int rev;

	/**
	 * All three parts default to 0, which prints as "0.0.0".
	 */
	public ThinPluginVersion() {
	}

	public ThinPluginVersion(int major, int minor, int rev) {
		this.major = major;
		this.minor = minor;
		this.rev = rev;
	}

	public ThinPluginVersion(ThinPluginVersion cloneSource) {
		// Reuses the three-part constructor, so a copy and its source are equal.
		this(cloneSource.major, cloneSource.minor, cloneSource.rev);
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

	public int getRev() {
		return rev;
	}

	public void setRev(int rev) {
		this.rev = rev;
	}

	@Override
	public int hashCode() {
		// Version 1.2.3 hashes as ((31+1)*31+2)*31+3 = 30817. The parts are weighted, so 1.2.3 and
		// 3.2.1 usually hash differently.
		final int prime = 31;
		int result = 1;
		result = prime * result + major;
		result = prime * result + minor;
		result = prime * result + rev;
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
		ThinPluginVersion other = (ThinPluginVersion) obj;
		// All three parts must match; "1.2" in text form and 1.2.0 in this bean are different
		// things.
		return major == other.major && minor == other.minor && rev == other.rev;
	}

	@Override
	public String toString() {
		// For example, major 1, minor 2 and rev 3 give "1.2.3", with no zero-padding.
		return major + "." + minor + "." + rev;
	}
}
