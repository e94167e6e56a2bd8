/*
 * Holds the server's main system settings: user session timeout, upload size limit, a file
 * compression flag, the persistence model configuration, index server settings and the recycle-bin
 * deletion rule. As a ServerConfiguration it reports the MAIN_SYSTEM module type. The timeout,
 * upload size and compression flag are read and written through methods synchronized on the
 * instance; the other fields are accessed without locking. equals and hashCode cover only the six
 * fields declared here, not any state inherited from ServerConfiguration.
 */
package com.zalvevio.client.thin.model.admin.configuration.system;

import com.zalvevio.client.thin.model.CommonBeanSerialization;
import com.zalvevio.client.thin.model.admin.configuration.ServerConfiguration;
import com.zalvevio.client.thin.model.admin.configuration.ServerConfigurationModule;

import java.util.Objects;

public class ServerMainConfiguration extends ServerConfiguration implements CommonBeanSerialization {

	private static final long serialVersionUID = 1722775595922339360L;

	/**
	 * setUserSessionTimeOutSeconds does not compare against this value; it stores whatever it is
	 * given.
	 */
	public static final int minimumUerSessionTimeOutSeconds = 120;
	
	/**
	 * Both start at zero, since no initializer or constructor sets them.
	 */
	private int userSessionTimeOutSeconds;
	private long maxServletUploadSizeBytes;
	
	private boolean clcFileCompressionEnabled = true;
	
	/**
	 * Starts null; equals, hashCode and toString all accept null here.
	 */
	private ModelConfiguration modelConfiguration;
	
	// Index Server Configuration
	private IndexServerConfiguration indexServerConfiguration = new IndexServerConfiguration();
	
	// Client recycle bin configuration
	// If true, can only be deleted by an administrator user
	private boolean clientRecycleBinDeletionOnlyByAdmins = false;

	/**
	 * @return the indexServerConfiguration
	 */
	public IndexServerConfiguration getIndexServerConfiguration() {
		return indexServerConfiguration;
	}

	/**
	 * @param indexServerConfiguration the indexServerConfiguration to set
	 */
	public void setIndexServerConfiguration( IndexServerConfiguration indexServerConfiguration ) {
		this.indexServerConfiguration = indexServerConfiguration;
	}
	/**
	 * @return the userSessionTimeOutSeconds
	 */
	public synchronized int getUserSessionTimeOutSeconds() {
		// Synchronized on this instance, like the upload-size and compression pairs below, so a
		// read sees the last value written through the matching setter from another thread.
		return userSessionTimeOutSeconds;
	}
	/**
	 * @param userSessionTimeOutSeconds the userSessionTimeOutSeconds to set
	 */
	public synchronized void setUserSessionTimeOutSeconds(int userSessionTimeOutSeconds) {
		this.userSessionTimeOutSeconds = userSessionTimeOutSeconds;
	}

	/**
	 * @return the maxServletUploadSizeBytes
	 */
	public synchronized long getMaxServletUploadSizeBytes() {
		return maxServletUploadSizeBytes;
	}

	/**
	 * @param maxServletUploadSizeBytes the maxServletUploadSizeBytes to set
	 */
	public synchronized void setMaxServletUploadSizeBytes(long maxServletUploadSizeBytes) {
		this.maxServletUploadSizeBytes = maxServletUploadSizeBytes;
	}
	
	public synchronized boolean getClcFileCompressionEnabled() {
		return clcFileCompressionEnabled;
	}
	
	public synchronized void setClcFileCompressionEnabled( boolean enabled ) {
		clcFileCompressionEnabled = enabled;
	}

	/**
	 * @return the modelConfiguration
	 */
	public ModelConfiguration getModelConfiguration() {
		// Not synchronized, unlike the three settings above. The returned object is the live one,
		// so changing it alters this configuration.
		return modelConfiguration;
	}

	/**
	 * @param modelConfiguration the modelConfiguration to set
	 */
	public void setModelConfiguration(ModelConfiguration modelConfiguration) {
		this.modelConfiguration = modelConfiguration;
	}
	
	/**
	 * @return the clientRecycleBinDeletionOnlyByAdmins
	 */
	public boolean isClientRecycleBinDeletionOnlyByAdmins() {
		return clientRecycleBinDeletionOnlyByAdmins;
	}

	/**
	 * @param clientRecycleBinDeletionOnlyByAdmins the clientRecycleBinDeletionOnlyByAdmins to set
	 */
	public void setClientRecycleBinDeletionOnlyByAdmins(boolean clientRecycleBinDeletionOnlyByAdmins) {
		this.clientRecycleBinDeletionOnlyByAdmins = clientRecycleBinDeletionOnlyByAdmins;
	}

	@Override
	public String toString() {
		return "ServerMainConfiguration [userSessionTimeOutSeconds=" + userSessionTimeOutSeconds
				+ ", maxServletUploadSizeBytes=" + maxServletUploadSizeBytes + ", clcFileCompressionEnabled="
				+ clcFileCompressionEnabled + ", modelConfiguration=" + modelConfiguration
				+ ", indexServerConfiguration=" + indexServerConfiguration
				+ ", clientRecycleBinDeletionOnlyByAdmins=" + clientRecycleBinDeletionOnlyByAdmins + "]";
	}

	@Override
	public int hashCode() {
		// Hashes the same six fields that equals compares. Objects.hash boxes the primitives and
		// gives 0 for a null modelConfiguration.
		return Objects.hash( clcFileCompressionEnabled, clientRecycleBinDeletionOnlyByAdmins, indexServerConfiguration,
				maxServletUploadSizeBytes, modelConfiguration, userSessionTimeOutSeconds );
	}

	@Override
	public boolean equals( Object obj ) {
		if( this == obj )
			return true;
		if( obj == null )
			return false;
		if( getClass() != obj.getClass() )
			return false;
		ServerMainConfiguration other = (ServerMainConfiguration) obj;
		// Reads the fields that have synchronized accessors directly, without taking the lock of
		// either instance.
		return clcFileCompressionEnabled == other.clcFileCompressionEnabled
				&& clientRecycleBinDeletionOnlyByAdmins == other.clientRecycleBinDeletionOnlyByAdmins && Objects.equals( indexServerConfiguration, other.indexServerConfiguration )
				&& maxServletUploadSizeBytes == other.maxServletUploadSizeBytes && Objects.equals( modelConfiguration, other.modelConfiguration )
				&& userSessionTimeOutSeconds == other.userSessionTimeOutSeconds;
	}

	@Override
	public ServerConfigurationModule getModuleType() {
		// Every instance reports MAIN_SYSTEM, whatever its field values.
		return ServerConfigurationModule.MAIN_SYSTEM;
	}


}
