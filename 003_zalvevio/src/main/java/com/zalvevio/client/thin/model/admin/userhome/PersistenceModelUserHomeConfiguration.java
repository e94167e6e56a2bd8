package com.zalvevio.client.thin.model.admin.userhome;

import com.zalvevio.client.thin.model.CommonBeanSerialization;

import java.util.ArrayList;
import java.util.List;

/**
 * Class containing a list of user home configuration read objects
 */
public class PersistenceModelUserHomeConfiguration implements CommonBeanSerialization {
	/** The serial version UID */
	private static final long serialVersionUID = -2775076632449401883L;

	/** The list of user configuration at the server */
	private List<UserHomeConfigurationRead> userHomeConfigurations;

	/**
	 * Default constructor creating an empty list of configurations
	 */
	public PersistenceModelUserHomeConfiguration() {
		// A new instance starts with an empty, modifiable list rather than null, so callers can
		// read or add to it without a null check.
		this(new ArrayList<UserHomeConfigurationRead>());
	}

	/**
	 * Construct PersistenceModelUserHomeConfiguration with list of user home configurations
	 * 
	 * @param userHomeConfigurations list of configurations; may or may not be empty.
	 */
	public PersistenceModelUserHomeConfiguration(List<UserHomeConfigurationRead> userHomeConfigurations) {
		// The list is stored as given and not copied, so this object and the caller share it. Null
		// is accepted here and in the setter, and equals and hashCode both handle it.
		this.userHomeConfigurations = userHomeConfigurations;
	}

	/**
	 * Get the list of user home configurations.
	 * 
	 * @return list of user home configurations (Note: May be empty list).
	 */
	public List<UserHomeConfigurationRead> getUserHomeConfigurations() {
		return userHomeConfigurations;
	}

	/**
	 * Update the list of user home configurations.
	 * 
	 * @param userHomeConfigurations list of user home configurations
	 */
	public void setUserHomeConfigurations(List<UserHomeConfigurationRead> userHomeConfigurations) {
		this.userHomeConfigurations = userHomeConfigurations;
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		// Folds the list hash into the seed. With a null list the result is 31*1+0=31; with an
		// empty ArrayList (hash 1) it is 32. Changing the list contents changes this hash.
		result = prime * result + ((userHomeConfigurations == null) ? 0 : userHomeConfigurations.hashCode());
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if(this == obj)
			return true;
		if(obj == null)
			return false;
		// A subclass instance never equals a base instance, even when both hold equal lists.
		if(getClass() != obj.getClass())
			return false;
		PersistenceModelUserHomeConfiguration other = (PersistenceModelUserHomeConfiguration)obj;
		if(userHomeConfigurations == null) {
			if(other.userHomeConfigurations != null)
				return false;
		} else if(!userHomeConfigurations.equals(other.userHomeConfigurations))
			return false;
		return true;
	}

	@Override
	public String toString() {
		return "PersistenceModelUserHomeConfiguration [userHomeConfigurations=" + userHomeConfigurations + "]";
	}

}
