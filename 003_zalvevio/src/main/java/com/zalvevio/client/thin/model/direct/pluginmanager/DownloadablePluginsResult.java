/*
 * Carries a list of ThinPluginDescriptor entries as a bean, with equality, hashing and toString
 * taken from the list.
 */
package com.zalvevio.client.thin.model.direct.pluginmanager;

import com.zalvevio.client.thin.model.CommonBeanSerialization;
import com.zalvevio.client.thin.model.admin.ThinPluginDescriptor;

import java.util.ArrayList;
import java.util.List;

public class DownloadablePluginsResult implements CommonBeanSerialization {

	private static final long serialVersionUID = 815574403728101271L;
	private List<ThinPluginDescriptor> thinPluginDescriptors;

	public DownloadablePluginsResult() {
		// The default is a new empty ArrayList, so an instance with no descriptors still returns a
		// non-null, empty list.
		this(new ArrayList<ThinPluginDescriptor>());
	}
	
	public DownloadablePluginsResult(List<ThinPluginDescriptor> thinPluginDescriptors) {
		// The passed list is stored as is; null is accepted and is handled by the null checks in
		// hashCode and equals.
		this.thinPluginDescriptors = thinPluginDescriptors;
	}

	public List<ThinPluginDescriptor> getThinPluginDescriptors() {
		return thinPluginDescriptors;
	}

	public void setThinPluginDescriptors(
			List<ThinPluginDescriptor> thinPluginDescriptors) {
		this.thinPluginDescriptors = thinPluginDescriptors;
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		// An empty list hashes to 1, so the default instance gives 31*1+1 = 32, while a null list
		// gives 31*1+0 = 31.
		result = prime
				* result
				+ ((thinPluginDescriptors == null) ? 0 : thinPluginDescriptors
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
		DownloadablePluginsResult other = (DownloadablePluginsResult) obj;
		if (thinPluginDescriptors == null) {
			if (other.thinPluginDescriptors != null)
				return false;
		} else if (!thinPluginDescriptors.equals(other.thinPluginDescriptors))
			return false;
		return true;
	}

	@Override
	public String toString() {
		return "DownloadablePluginsResult [thinPluginDescriptors="
				+ thinPluginDescriptors + "]";
	}
	
	
}
