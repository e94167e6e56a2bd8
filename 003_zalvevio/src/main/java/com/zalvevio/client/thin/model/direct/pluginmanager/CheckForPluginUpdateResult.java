/*
 * Wraps one boolean saying whether updates are available, with value equality on that flag; the
 * no-argument constructor starts it at false.
 */
package com.zalvevio.client.thin.model.direct.pluginmanager;

import com.zalvevio.client.thin.model.CommonBeanSerialization;

public class CheckForPluginUpdateResult implements CommonBeanSerialization {

	private static final long serialVersionUID = -1033211851755385334L;
	private boolean updatesAreAvailable;
	
	public CheckForPluginUpdateResult() {
		this(false);
	}

	public CheckForPluginUpdateResult(boolean updatesAreAvailable) {
		this.updatesAreAvailable = updatesAreAvailable;
	}

	public boolean isUpdatesAreAvailable() {
		return updatesAreAvailable;
	}

	public void setUpdatesAreAvailable(boolean updatesAreAvailable) {
		this.updatesAreAvailable = updatesAreAvailable;
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		// This gives 31*1+1231 = 1262 when updates are available and 31*1+1237 = 1268 when not, so
		// the two possible states never share a hash.
		result = prime * result + (updatesAreAvailable ? 1231 : 1237);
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
		CheckForPluginUpdateResult other = (CheckForPluginUpdateResult) obj;
		if (updatesAreAvailable != other.updatesAreAvailable)
			return false;
		return true;
	}

	@Override
	public String toString() {
		return "CheckForPluginUpdateResult [updatesAreAvailable="
				+ updatesAreAvailable + "]";
	}
	
	
	
}
