/*
 * Holds a list of DownloadInstallPluginResult entries as a bean, with equals, hashCode and
 * toString delegated to the list.
 */
package com.zalvevio.client.thin.model.direct.pluginmanager;

import com.zalvevio.client.thin.model.CommonBeanSerialization;

import java.util.ArrayList;
import java.util.List;

public class DownloadInstallPluginResults implements CommonBeanSerialization {

	private static final long serialVersionUID = -7498404473203376515L;

	private List<DownloadInstallPluginResult> downloadInstallPluginResults;
	
	public DownloadInstallPluginResults() {
		// Starting with its own empty ArrayList lets callers add entries through the getter
		// without a null check.
		this(new ArrayList<DownloadInstallPluginResult>());
	}

	public DownloadInstallPluginResults(
			List<DownloadInstallPluginResult> downloadInstallPluginResults) {
		// The caller's list is kept as the same object, so the caller and this instance share one
		// list, and the getter hands out that live list.
		this.downloadInstallPluginResults = downloadInstallPluginResults;
	}

	public List<DownloadInstallPluginResult> getDownloadInstallPluginResults() {
		return downloadInstallPluginResults;
	}

	public void setDownloadInstallPluginResults(
			List<DownloadInstallPluginResult> downloadInstallPluginResults) {
		this.downloadInstallPluginResults = downloadInstallPluginResults;
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		// List.hashCode depends on element order, and List.equals needs the same elements in the
		// same order. Two instances holding the same entries in a different order are therefore
		// unequal.
		result = prime
				* result
				+ ((downloadInstallPluginResults == null) ? 0
						: downloadInstallPluginResults.hashCode());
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
		DownloadInstallPluginResults other = (DownloadInstallPluginResults) obj;
		if (downloadInstallPluginResults == null) {
			if (other.downloadInstallPluginResults != null)
				return false;
		} else if (!downloadInstallPluginResults
				.equals(other.downloadInstallPluginResults))
			return false;
		return true;
	}

	@Override
	public String toString() {
		return "DownloadInstallPluginResults [downloadInstallPluginResults="
				+ downloadInstallPluginResults + "]";
	}
	
	
}
