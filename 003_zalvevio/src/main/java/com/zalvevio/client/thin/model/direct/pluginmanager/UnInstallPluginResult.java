/*
 * Pairs a plugin id string with a ClcProcessReflection result, as a bean with value equality over
 * both fields. The no-argument constructor avoids nulls by supplying an empty id and a new
 * ClcProcessReflection. The two-argument constructor stores its arguments unchanged.
 * UnInstallPluginResults gathers instances of this class in a list.
 */
package com.zalvevio.client.thin.model.direct.pluginmanager;

import com.zalvevio.client.thin.model.CommonBeanSerialization;
import com.zalvevio.client.thin.model.processes.ClcProcessReflection;

public class UnInstallPluginResult implements CommonBeanSerialization {

	private static final long serialVersionUID = 1131079860987555241L;
	
	private String unInstalledPluginId;
	private ClcProcessReflection unInstallResult;
	
	
	/**
	 * Both references are kept as passed, null included, and hashCode and equals tolerate either
	 * being null.
	 */
	public UnInstallPluginResult(String unInstalledPluginId,
			ClcProcessReflection unInstallResult) {
		this.unInstalledPluginId = unInstalledPluginId;
		this.unInstallResult = unInstallResult;
	}

	public UnInstallPluginResult() {
		// The id is empty and the result comes from ClcProcessReflection's no-argument
		// constructor, so neither field starts null.
		this("", new ClcProcessReflection());
	}

	public String getUnInstalledPluginId() {
		return unInstalledPluginId;
	}

	public void setUnInstalledPluginId(String unInstalledPluginId) {
		this.unInstalledPluginId = unInstalledPluginId;
	}

	public ClcProcessReflection getUnInstallResult() {
		return unInstallResult;
	}

	public void setUnInstallResult(ClcProcessReflection unInstallResult) {
		this.unInstallResult = unInstallResult;
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		// The result is hashed before the id. Both equals and hashCode defer to
		// ClcProcessReflection for that field, so its rules decide when two instances match.
		result = prime * result
				+ ((unInstallResult == null) ? 0 : unInstallResult.hashCode());
		result = prime
				* result
				+ ((unInstalledPluginId == null) ? 0 : unInstalledPluginId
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
		UnInstallPluginResult other = (UnInstallPluginResult) obj;
		if (unInstallResult == null) {
			if (other.unInstallResult != null)
				return false;
		} else if (!unInstallResult.equals(other.unInstallResult))
			return false;
		if (unInstalledPluginId == null) {
			if (other.unInstalledPluginId != null)
				return false;
		} else if (!unInstalledPluginId.equals(other.unInstalledPluginId))
			return false;
		return true;
	}

	@Override
	public String toString() {
		return "UnInstallPluginResult [unInstalledPluginId="
				+ unInstalledPluginId + ", unInstallResult=" + unInstallResult
				+ "]";
	}

	
	
}
