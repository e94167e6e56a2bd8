package com.zalvevio.client.thin.model.admin.userhome;

/**
 * A class used to represent the configuration options at the server. In addition to the parent class it carries the
 * label of the fileshare and tells the client if the server should be restarted to honor the current configuration.
 * 
 * @see UserHomeConfigurationWrite
 */
public class UserHomeConfigurationRead extends UserHomeConfigurationWrite {
	/** The serial version UID */
	private static final long serialVersionUID = 1877358678288239693L;

	/** The configured label for the fileshare. Empty String if no label defined */
	private String filePersistenceModelName;

	/** Boolean indicating that a server restart is required to configure the user home */
	private boolean configurationNeedsRestart;

	/**
	 * Default constructor that creates a disabled user home configuration on the default fileshare.
	 */
	public UserHomeConfigurationRead() {
		// The name is an empty String and no restart is flagged. The write fields come from
		// super(): empty id (the default fileshare), disabled, not read-global, auto-create true.
		this("", false);
	}

	/**
	 * Constructs a fully initialized user home configuration using all parameters
	 * 
	 * @param filePersistenceModelId The id of the fileshare to enable/disable/create the user home. An empty string
	 *        means the default fileshare
	 * @param userHomeEnabled Boolean indicating if user home is enabled
	 * @param userHomeReadGlobal Boolean indicated if other fileshares may be read
	 * @param userHomeAutoCreate Boolean indicating if user home should be created if it does not exist
	 * @param filePersistenceModelName The configured label for the fileshare. Empty String if no label defined
	 * @param configurationNeedsRestart Boolean indicating that a server restart is required to configure the user home
	 */
	public UserHomeConfigurationRead(String filePersistenceModelId, boolean userHomeEnabled,
			boolean userHomeReadGlobal, boolean userHomeAutoCreate, String filePersistenceModelName,
			boolean configurationNeedsRestart) {
		super(filePersistenceModelId, userHomeEnabled, userHomeReadGlobal, userHomeAutoCreate);
		this.filePersistenceModelName = filePersistenceModelName;
		this.configurationNeedsRestart = configurationNeedsRestart;
	}

	/**
	 * Constructs a user home configuration with default write options and the specified label and restart status.
	 * 
	 * @param filePersistenceModelName The configured label for the fileshare. Empty String if no label defined.
	 * @param configurationNeedsRestart Boolean indicating that a server restart is required to configure the user home.
	 */
	public UserHomeConfigurationRead(String filePersistenceModelName, boolean configurationNeedsRestart) {
		// This takes the write defaults from the parent no-arg constructor, so only the label and
		// the restart flag differ from a default object.
		super();
		this.filePersistenceModelName = filePersistenceModelName;
		this.configurationNeedsRestart = configurationNeedsRestart;
	}

	/**
	 * Get the label name of the fileshare this configuration relates to.
	 * 
	 * @return label of fileshare
	 */
	public String getFilePersistenceModelName() {
		return filePersistenceModelName;
	}

	/**
	 * Set the label name of the fileshare this configuration relates to.
	 * 
	 * @param filePersistenceModelName label of fileshare
	 */
	public void setFilePersistenceModelName(String filePersistenceModelName) {
		this.filePersistenceModelName = filePersistenceModelName;
	}

	/**
	 * Get the flag indicating if a server restart is needed to honor the current configuration.
	 * 
	 * @return true if server restart is needed
	 */
	public boolean isConfigurationNeedsRestart() {
		return configurationNeedsRestart;
	}

	/**
	 * Set the flag indicating if a server restart is needed to honor the current configuration.
	 * 
	 * @param configurationNeedsRestart true if server restart is needed
	 */
	public void setConfigurationNeedsRestart(boolean configurationNeedsRestart) {
		this.configurationNeedsRestart = configurationNeedsRestart;
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = super.hashCode();
		// Extends the parent hash. For a default instance: 2146096*31+1237=66530213, then *31+0
		// for the empty name gives 2062436603, which still fits in an int.
		result = prime * result + (configurationNeedsRestart ? 1231 : 1237);
		result = prime * result + ((filePersistenceModelName == null) ? 0 : filePersistenceModelName.hashCode());
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if(this == obj)
			return true;
		// super.equals compares the four write fields and returns false for null and for any other
		// class. So once it passes, the cast below cannot fail.
		if(!super.equals(obj))
			return false;
		if(getClass() != obj.getClass())
			return false;
		UserHomeConfigurationRead other = (UserHomeConfigurationRead)obj;
		if(configurationNeedsRestart != other.configurationNeedsRestart)
			return false;
		// The label may be null through the setter. Two null labels count as equal.
		if(filePersistenceModelName == null) {
			if(other.filePersistenceModelName != null)
				return false;
		} else if(!filePersistenceModelName.equals(other.filePersistenceModelName))
			return false;
		return true;
	}

	@Override
	public String toString() {
		// Nests the parent's toString so that all six fields show up in one line.
		return "UserHomeConfigurationRead [filePersistenceModelName=" + filePersistenceModelName
				+ ", configurationNeedsRestart=" + configurationNeedsRestart + ", toString()=" + super.toString() + "]";
	}
}
