/*
 * Pairs a plugin id string with a ClcProcessReflection holding the result for that plugin, as a
 * bean with value equality over both. The no-argument constructor fills in an empty id and a
 * freshly constructed ClcProcessReflection, so neither field starts null. The two-argument
 * constructor stores whatever references it is given, null included. DownloadInstallPluginResults
 * gathers instances of this class in a list.
 */
package com.zalvevio.client.thin.model.direct.pluginmanager;

import com.zalvevio.client.thin.model.CommonBeanSerialization;
import com.zalvevio.client.thin.model.processes.ClcProcessReflection;

public class DownloadInstallPluginResult implements CommonBeanSerialization {

	private static final long serialVersionUID = -6494501844213475371L;

	private String installedPluginId;
	
	private ClcProcessReflection installResult;

	
	/**
	 * Both references are stored as given, so later changes made through the caller's
	 * ClcProcessReflection show through this result.
	 */
	public DownloadInstallPluginResult(String installedPluginId,
			ClcProcessReflection installResult) {
		this.installedPluginId = installedPluginId;
		this.installResult = installResult;
	}

	public DownloadInstallPluginResult() {
		// The id is empty rather than null, and the result comes from ClcProcessReflection's
		// no-argument constructor.
		this("", new ClcProcessReflection());
	}

	public String getInstalledPluginId() {
		return installedPluginId;
	}

	public void setInstalledPluginId(String installedPluginId) {
		this.installedPluginId = installedPluginId;
	}

	public ClcProcessReflection getInstallResult() {
		return installResult;
	}

	public void setInstallResult(ClcProcessReflection installResult) {
		this.installResult = installResult;
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		// installResult is hashed before installedPluginId. Hashing and equality of that field
		// defer to ClcProcessReflection's own hashCode and equals, so that class decides when two
		// results match.
		result = prime * result
				+ ((installResult == null) ? 0 : installResult.hashCode());
		result = prime
				* result
				+ ((installedPluginId == null) ? 0 : installedPluginId
						.hashCode());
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
		DownloadInstallPluginResult other = (DownloadInstallPluginResult) obj;
		if (installResult == null) {
			if (other.installResult != null)
				return false;
		} else if (!installResult.equals(other.installResult))
			return false;
		if (installedPluginId == null) {
			if (other.installedPluginId != null)
				return false;
		} else if (!installedPluginId.equals(other.installedPluginId))
			return false;
		return true;
	}

	@Override
	public String toString() {
		return "DownloadInstallPluginResult [installedPluginId="
				+ installedPluginId + ", installResult=" + installResult + "]";
	}

	
	
}
