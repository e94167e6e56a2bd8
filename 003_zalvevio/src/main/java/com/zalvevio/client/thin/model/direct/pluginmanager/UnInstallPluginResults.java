/*
 * Holds a list of UnInstallPluginResult entries as a bean, with equality, hashing and toString
 * delegated to the list.
 */
package com.zalvevio.client.thin.model.direct.pluginmanager;

import com.zalvevio.client.thin.model.CommonBeanSerialization;

import java.util.ArrayList;
import java.util.List;

public class UnInstallPluginResults implements CommonBeanSerialization {

	private static final long serialVersionUID = 7988117638362209115L;
	
	private List<UnInstallPluginResult> unInstallPluginResults;

	public UnInstallPluginResults() {
		// Starting with an empty ArrayList lets callers append entries without a null check.
		this(new ArrayList<UnInstallPluginResult>());
	}
	
	public UnInstallPluginResults(
			List<UnInstallPluginResult> unInstallPluginResults) {
		// The passed list itself is stored, and the getter returns that same list, so changes made
		// by either side are shared.
		this.unInstallPluginResults = unInstallPluginResults;
	}

	public List<UnInstallPluginResult> getUnInstallPluginResults() {
		return unInstallPluginResults;
	}

	public void setUnInstallPluginResults(
			List<UnInstallPluginResult> unInstallPluginResults) {
		this.unInstallPluginResults = unInstallPluginResults;
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		// Each element's hashCode feeds the list hash. Changing an entry after this object is
		// placed in a hash-based collection changes its hash and can make it impossible to find
		// there.
		result = prime
				* result
				+ ((unInstallPluginResults == null) ? 0
						: unInstallPluginResults.hashCode());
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
		UnInstallPluginResults other = (UnInstallPluginResults) obj;
		if (unInstallPluginResults == null) {
			if (other.unInstallPluginResults != null)
				return false;
		} else if (!unInstallPluginResults.equals(other.unInstallPluginResults))
			return false;
		return true;
	}

	@Override
	public String toString() {
		return "UnInstallPluginResults [unInstallPluginResults="
				+ unInstallPluginResults + "]";
	}
	
	
}
