/*
 * Main server configuration module: session timeout, servlet upload size limit and a file
 * compression switch, plus nested model, index server and sample data connector configurations.
 * The three scalar settings are accessed through getters and setters synchronized on the instance,
 * while the nested objects are plain references. getModuleType tags this object as the MAIN_SYSTEM
 * module. equals and hashCode cover the six fields declared here, treating a null nested object as
 * equal only to null.
 */
package com.zalvevio.client.thin.model.admin.configuration.system;

import com.zalvevio.client.thin.model.CommonBeanSerialization;
import com.zalvevio.client.thin.model.admin.configuration.ServerConfiguration;
import com.zalvevio.client.thin.model.admin.configuration.ServerConfigurationModule;

/**
 * 
 * This class contains the main configuration options of the CLC Server
 * 
 */
public class ServerMainConfiguration extends ServerConfiguration implements CommonBeanSerialization {
	private static final long serialVersionUID = 1722775595922339360L;
	/**
	 * This is the minimum user session timeout time we will support
	 */
	public static final int minimumUerSessionTimeOutSeconds = 120;
	private int userSessionTimeOutSeconds;
	private long maxServletUploadSizeBytes;
	private boolean clcFileCompressionEnabled = true;
	/**
	 * Unlike the other two nested settings this starts null, which equals, hashCode and toString
	 * all tolerate.
	 */
	private ModelConfiguration modelConfiguration;
	private IndexServerConfiguration indexServerConfiguration = new IndexServerConfiguration();
	private SampleDataConnectorConfiguration sampleDataConnectorConfiguration = new SampleDataConnectorConfiguration();

	public IndexServerConfiguration getIndexServerConfiguration() {
		return indexServerConfiguration;
	}

	public void setIndexServerConfiguration(IndexServerConfiguration indexServerConfiguration) {
		this.indexServerConfiguration = indexServerConfiguration;
	}

	public SampleDataConnectorConfiguration getSampleDataConnectorConfiguration() {
		return sampleDataConnectorConfiguration;
	}

	public void setSampleDataConnectorConfiguration(
			SampleDataConnectorConfiguration sampleDataConnectorConfiguration) {
		this.sampleDataConnectorConfiguration = sampleDataConnectorConfiguration;
	}

	public synchronized int getUserSessionTimeOutSeconds() {
		return userSessionTimeOutSeconds;
	}

	public synchronized void setUserSessionTimeOutSeconds(int userSessionTimeOutSeconds) {
		this.userSessionTimeOutSeconds = userSessionTimeOutSeconds;
	}

	/**
	 * Synchronizing on the instance makes reads and writes of this 64-bit long atomic and visible
	 * across threads, which a plain long field does not guarantee.
	 */
	public synchronized long getMaxServletUploadSizeBytes() {
		return maxServletUploadSizeBytes;
	}

	public synchronized void setMaxServletUploadSizeBytes(long maxServletUploadSizeBytes) {
		this.maxServletUploadSizeBytes = maxServletUploadSizeBytes;
	}

	public synchronized boolean getClcFileCompressionEnabled() {
		return clcFileCompressionEnabled;
	}

	public synchronized void setClcFileCompressionEnabled(boolean enabled) {
		this.clcFileCompressionEnabled = enabled;
	}

	public ModelConfiguration getModelConfiguration() {
		return modelConfiguration;
	}

	public void setModelConfiguration(ModelConfiguration modelConfiguration) {
		this.modelConfiguration = modelConfiguration;
	}

	@Override
	public String toString() {
		// Compression is shown as enabled or disabled, and the nested configurations are printed
		// through their own toString.
		return "ServerMainConfiguration [userSessionTimeOutSeconds=" + this.userSessionTimeOutSeconds
				+ ", maxServletUploadSizeBytes=" + this.maxServletUploadSizeBytes + ", clcFileCompression="
				+ (this.clcFileCompressionEnabled ? "enabled" : "disabled") + ", modelConfiguration="
				+ this.modelConfiguration + ", indexServerConfiguration=" + this.indexServerConfiguration
				+ ", sampleDataConnectorConfiguration=" + this.sampleDataConnectorConfiguration + "]";
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result
				+ (this.indexServerConfiguration == null ? 0 : this.indexServerConfiguration.hashCode());
		// Folds the long into an int by XORing its high and low halves; for example 4294967297
		// (high half 1, low half 1) contributes 0.
		result = prime * result + (int) (this.maxServletUploadSizeBytes ^ (this.maxServletUploadSizeBytes >>> 32));
		// The flag adds 1 when enabled and 0 when disabled.
		result = prime * result + (this.clcFileCompressionEnabled ? 1 : 0);
		result = prime * result + (this.modelConfiguration == null ? 0 : this.modelConfiguration.hashCode());
		result = prime * result
				+ (this.sampleDataConnectorConfiguration == null ? 0 : this.sampleDataConnectorConfiguration.hashCode());
		result = prime * result + this.userSessionTimeOutSeconds;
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
		ServerMainConfiguration other = (ServerMainConfiguration) obj;
		// Each nested configuration follows the same null pattern: both null counts as equal, one
		// null does not, otherwise the nested equals decides.
		if (this.indexServerConfiguration == null) {
			if (other.indexServerConfiguration != null)
				return false;
		} else if (!this.indexServerConfiguration.equals(other.indexServerConfiguration))
			return false;
		if (this.maxServletUploadSizeBytes != other.maxServletUploadSizeBytes)
			return false;
		if (this.clcFileCompressionEnabled != other.clcFileCompressionEnabled)
			return false;
		if (this.modelConfiguration == null) {
			if (other.modelConfiguration != null)
				return false;
		} else if (!this.modelConfiguration.equals(other.modelConfiguration))
			return false;
		if (this.sampleDataConnectorConfiguration == null) {
			if (other.sampleDataConnectorConfiguration != null)
				return false;
		} else if (!this.sampleDataConnectorConfiguration.equals(other.sampleDataConnectorConfiguration))
			return false;
		if (this.userSessionTimeOutSeconds != other.userSessionTimeOutSeconds)
			return false;
		return true;
	}

	@Override
	public ServerConfigurationModule getModuleType() {
		// Identifies which configuration module this object belongs to.
		return ServerConfigurationModule.MAIN_SYSTEM;
	}
}
