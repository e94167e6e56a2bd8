/*
 * Bean holding the id of the active sample data connector, with equals and hashCode based on that
 * single id.
 */
package com.zalvevio.client.thin.model.admin.configuration.system;

import com.zalvevio.client.thin.model.CommonBeanSerialization;

/**
 * This bean class allows a Thin Client Server administrator to select an active
 * SampleDataConnector.
 * 
 */
public class SampleDataConnectorConfiguration implements CommonBeanSerialization {
	private static final long serialVersionUID = -4792987775556710540L;
	private String activeConnectorId;

	public SampleDataConnectorConfiguration() {
		// The no-arg form starts the id as an empty string, so a default instance has a non-null
		// id.
		this("");
	}

	public SampleDataConnectorConfiguration(String activeConnectorId) {
		this.activeConnectorId = activeConnectorId;
	}

	public String getActiveConnectorId() {
		return activeConnectorId;
	}

	public void setActiveConnectorId(String activeConnectorId) {
		this.activeConnectorId = activeConnectorId;
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		// A null id contributes 0, so an instance with a null id hashes to 31.
		result = prime * result + (this.activeConnectorId == null ? 0 : this.activeConnectorId.hashCode());
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		// Comparing exact classes means a subclass instance is never equal to an instance of this
		// class, even with the same id.
		if (getClass() != obj.getClass())
			return false;
		SampleDataConnectorConfiguration other = (SampleDataConnectorConfiguration) obj;
		if (this.activeConnectorId == null) {
			if (other.activeConnectorId != null)
				return false;
		} else if (!this.activeConnectorId.equals(other.activeConnectorId))
			return false;
		return true;
	}

	@Override
	public String toString() {
		return "SampleDataConnectorConfiguration [activeConnectorId=" + this.activeConnectorId + "]";
	}

}
