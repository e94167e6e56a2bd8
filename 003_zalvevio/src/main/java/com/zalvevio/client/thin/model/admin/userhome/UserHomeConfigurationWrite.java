package com.zalvevio.client.thin.model.admin.userhome;

import com.zalvevio.client.thin.model.CommonBeanSerialization;

/**
 * A class that is used to control if a user home should be enabled or disabled and some user home options for the
 * respective user home. A user home configuration consists of a unique id to identify the fileshare to enable/disable,
 * followed by boolean options explained below:
 * 
 * Fileshare id: The id of the fileshare used to enable/disable user home. The empty string means the default fileshare.
 * 
 * UserHomeEnabled: Boolean indicating if user home is enabled/disabled
 * 
 * UserHomeReadGlobal: Boolean indicated if other fileshares may be read
 * 
 * UserHomeAutoCreate: Boolean indicating if user home should be created if it does not exist
 * 
 * @see UserHomeConfigurationRead
 */
public class UserHomeConfigurationWrite implements CommonBeanSerialization {
	/** The serial version UID */
	private static final long serialVersionUID = 4509087134351950381L;

	/** The id used to identify a fileshare */
	private String filePersistenceModelId;

	/** Indicates if user home is enabled */
	private boolean userHomeEnabled;

	/** Indicates if user home should be read and searched when a user access another fileshares */
	private boolean userHomeReadGlobal;

	/** Indicates if user home should be created when it does not exist */
	private boolean userHomeAutoCreate;

	/**
	 * Default constructor that creates a disabled user home configuration on the default fileshare.
	 */
	public UserHomeConfigurationWrite() {
		// This is disabled and not read-global, but auto-create is on. Enabling the configuration
		// later will therefore create missing homes unless auto-create is switched off.
		this("", false, false, true);
	}

	/**
	 * Constructs a user home configuration with the specified field values. Auto create means that user home is created
	 * when the user home is accessed the first time and user home does not exist.
	 * 
	 * @param filePersistenceModelId of fileshare to work on; may not be null. The empty String is use as default
	 *        fileshare
	 * @param userHomeEnabled indicating if user home is enabled
	 * @param userHomeReadGlobal indicating if other fileshares may read user home
	 * @param userHomeAutoCreate indicating if user home is created on first access if user home does not already exist
	 */
	public UserHomeConfigurationWrite(String filePersistenceModelId, boolean userHomeEnabled,
			boolean userHomeReadGlobal, boolean userHomeAutoCreate) {
		// No null check is made. equals and hashCode accept a null id, which hashes as 0, and ""
		// hashes as 0 too.
		this.filePersistenceModelId = filePersistenceModelId;
		this.userHomeEnabled = userHomeEnabled;
		this.userHomeReadGlobal = userHomeReadGlobal;
		this.userHomeAutoCreate = userHomeAutoCreate;
	}

	/**
	 * Get the id of the fileshare configurations should work on.
	 * 
	 * @return id of fileshare configurations work on.
	 */
	public String getFilePersistenceModelId() {
		return filePersistenceModelId;
	}

	/**
	 * Set the id of the fileshare that this user home configuration should be applied to.
	 * 
	 * @param filePersistenceModelId id of fileshare to work on; may not be null. The empty String is use as default
	 *        fileshare
	 */
	public void setFilePersistenceModelId(String filePersistenceModelId) {
		this.filePersistenceModelId = filePersistenceModelId;
	}

	/**
	 * Get boolean indicating if user home is searchable from other file shares.
	 * 
	 * @return true if user home data is read and searched
	 */
	public boolean isUserHomeReadGlobal() {
		return userHomeReadGlobal;
	}

	/**
	 * Set boolean indicating if user home is searchable from other file shares
	 * 
	 * @param userHomeReadGlobal indicating if user home data is read and searched
	 */
	public void setUserHomeReadGlobal(boolean userHomeReadGlobal) {
		this.userHomeReadGlobal = userHomeReadGlobal;
	}

	/**
	 * Get boolean indicating if user home should be created if it does not exist
	 * 
	 * @return true if user home is created on the fileshare if it does not exist
	 */
	public boolean isUserHomeAutoCreate() {
		return userHomeAutoCreate;
	}

	/**
	 * Set boolean indicating if user home should be created if it does not exist
	 * 
	 * @param userHomeAutoCreate indicating if user home should be created if it does not exist
	 */
	public void setUserHomeAutoCreate(boolean userHomeAutoCreate) {
		this.userHomeAutoCreate = userHomeAutoCreate;
	}

	/**
	 * Get boolean indicating if user home is enabled
	 * 
	 * @return true if user home is enabled
	 */
	public boolean isUserHomeEnabled() {
		return userHomeEnabled;
	}

	/**
	 * Set boolean indicating if user home is enabled
	 * 
	 * @param userHomeEnabled indicating if user home is enabled
	 */
	public void setUserHomeEnabled(boolean userHomeEnabled) {
		this.userHomeEnabled = userHomeEnabled;
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		// The field order here is fixed, and each boolean adds 1231 for true or 1237 for false.
		// For the default object: 31*1+0=31; 31*31+1231=2192; 2192*31+1237=69189;
		// 69189*31+1237=2146096.
		result = prime * result + ((filePersistenceModelId == null) ? 0 : filePersistenceModelId.hashCode());
		result = prime * result + (userHomeAutoCreate ? 1231 : 1237);
		result = prime * result + (userHomeEnabled ? 1231 : 1237);
		result = prime * result + (userHomeReadGlobal ? 1231 : 1237);
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if(this == obj)
			return true;
		if(obj == null)
			return false;
		// getClass is used rather than instanceof. As a result, a Write never equals a Read with
		// the same four fields, and equals stays symmetric with the override in
		// UserHomeConfigurationRead.
		if(getClass() != obj.getClass())
			return false;
		UserHomeConfigurationWrite other = (UserHomeConfigurationWrite)obj;
		// Two null ids count as equal. This matches hashCode, which gives both the same value of
		// 0.
		if(filePersistenceModelId == null) {
			if(other.filePersistenceModelId != null)
				return false;
		} else if(!filePersistenceModelId.equals(other.filePersistenceModelId))
			return false;
		// The order of these comparisons does not affect the result. All four fields must match
		// for the objects to be equal.
		if(userHomeAutoCreate != other.userHomeAutoCreate)
			return false;
		if(userHomeEnabled != other.userHomeEnabled)
			return false;
		if(userHomeReadGlobal != other.userHomeReadGlobal)
			return false;
		return true;
	}

	@Override
	public String toString() {
		return "UserHomeConfigurationWrite [filePersistenceModelId=" + filePersistenceModelId + ", userHomeEnabled="
				+ userHomeEnabled + ", userHomeReadGlobal=" + userHomeReadGlobal + ", userHomeAutoCreate="
				+ userHomeAutoCreate + "]";
	}

}
