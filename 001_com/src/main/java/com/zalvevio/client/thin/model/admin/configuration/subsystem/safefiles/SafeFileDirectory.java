/*
 * Wraps a single configured directory path string. The copy constructor, equality, hashing and
 * text form are all built from that path alone.
 */
package com.zalvevio.client.thin.model.admin.configuration.subsystem.safefiles;

import com.zalvevio.client.thin.model.CommonBeanSerialization;

/**
 * The safe(ish) file directories, that are exposed access to, for the clients.
 */
public class SafeFileDirectory implements  CommonBeanSerialization {


	private static final long serialVersionUID = 1219061946698890070L;
	private String configuredSafeDirectoryPath;

	/**
	 * Leaves the path null until the setter is called.
	 */
	public SafeFileDirectory(){}
	
	public SafeFileDirectory(SafeFileDirectory safeFileDirectory) {
		// The argument must not be null. The path String is shared, which is harmless because
		// Strings are immutable.
		this.configuredSafeDirectoryPath = safeFileDirectory.getConfiguredSafeDirectoryPath();
	}
	
	public String getConfiguredSafeDirectoryPath() {
		return configuredSafeDirectoryPath;
	}
	public void setConfiguredSafeDirectoryPath(String configuredSafeDirectoryPath) {
		this.configuredSafeDirectoryPath = configuredSafeDirectoryPath;
	}
	
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		// A null path hashes to 31*1+0 = 31, and two instances with null paths are equal.
		result = prime
				* result
				+ ((configuredSafeDirectoryPath == null) ? 0
						: configuredSafeDirectoryPath.hashCode());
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
		SafeFileDirectory other = (SafeFileDirectory) obj;
		if (configuredSafeDirectoryPath == null) {
			if (other.configuredSafeDirectoryPath != null)
				return false;
		} else if (!configuredSafeDirectoryPath
				.equals(other.configuredSafeDirectoryPath))
			return false;
		return true;
	}
	@Override
	public String toString() {
		return "SafeFileDirectory [configuredSafeDirectoryPath="
				+ configuredSafeDirectoryPath + "]";
	}
	
	
	
	
}
