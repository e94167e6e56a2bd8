/*
 * Holds the settings for an SQL database connection as a GWT-serializable bean: host, port,
 * database name, credentials, a list of driver names with the index of the chosen one, an enabled
 * flag and a persistence model id. The constructors fill the fields, and getDriver resolves the
 * index against the list. createClone, toString and equals read the same fields, and toString and
 * equals go through driverOrNull so that a missing driver list does not throw.
 */
package com.zalvevio.client.thin.model.admin.configuration.system;

import com.google.gwt.user.client.rpc.IsSerializable;

import java.util.Objects;

public class SqlPersistenceModelConf implements IsSerializable, ModelConfigurationAttributes {
    private boolean enabled;
    private String host;
    private String port;
    private String username;
    private String password;
    private int selectedDriver;
    private String databaseName;
    private String[] drivers;
    private String persistenceModelId;
    
	/**
	 * A configuration built with values starts enabled; only the no-argument constructor leaves
	 * enabled false.
	 */
	public SqlPersistenceModelConf(String host, String port, String databaseName, String username, String password, String[] drivers, int selectedDriver, String persistenceModelId) {
	    super();
	    this.host = host;
	    this.port = port;
	    this.username = username;
	    this.password = password;
	    this.drivers = drivers;
	    this.databaseName = databaseName;
	    this.selectedDriver = selectedDriver;
	    this.persistenceModelId = persistenceModelId;
	    enabled = true;
	    persistenceModelId = "";
    }

	@Override
    public String getPersistenceModelId() {
        return persistenceModelId;
    }
	
	public void setPersistenceModelId(final String persistenceModelId) {
        this.persistenceModelId = persistenceModelId;
    }

	/**
	 * No-argument form, as GWT serialization needs, which leaves every field null or zero and the
	 * configuration disabled.
	 */
	public SqlPersistenceModelConf() {
		enabled = false;
    }
	
	public SqlPersistenceModelConf(String host, String port, String databaseName, String username, String password, String[] drivers, int selectedDriver,
            boolean enabled, String persistenceModelId) {
	    // The delegated constructor first sets enabled to true, so this setEnabled call is what
	    // lets the caller's value win.
	    this(host, port, databaseName, username, password, drivers, selectedDriver, persistenceModelId);
	    this.setEnabled(enabled);
	    persistenceModelId = "";
    }

	public String getHost() {
		return host;
	}

	public void setHost(String host) {
		this.host = host;
	}

	public String getPort() {
		return port;
	}

	public void setPort(String port) {
		this.port = port;
	}

	public String getUsername() {
		return username;
	}

	public void setUsername(String username) {
		this.username = username;
	}

	public String getPassword() {
		return password;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	public String getDatabaseName() {
		return databaseName;
	}

	public void setDatabaseName(String databaseName) {
		this.databaseName = databaseName;
	}

	@Override
	public boolean isEnabled() {
		return enabled;
    }
	
	@Override
	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}

	public int getSelectedDriver() {
		return selectedDriver;
	}

	public void setSelectedDriver(int selectedDriver) {
		this.selectedDriver = selectedDriver;
	}

	public String[] getDrivers() {
		return drivers;
	}

	public void setDrivers(String[] drivers) {
		this.drivers = drivers;
	}
	
	/**
	 * Requires a non-null driver list and an index inside it, otherwise this throws
	 * NullPointerException or ArrayIndexOutOfBoundsException; for drivers {"a","b"} and
	 * selectedDriver 1 it returns "b".
	 */
	public String getDriver(){
		return drivers[selectedDriver];
	}

	/**
	 * Guards only against a null list, not against an out-of-range index.
	 */
	private String driverOrNull() {
		return drivers == null ? null : getDriver();
	}

	@Override
	public String toString() {
		// Shows the resolved driver name under the selectedDriver label rather than the index; the
		// password and persistence model id are left out.
		return "enabled="+enabled+",host="+host+",port="+port+",username="+username+",selectedDriver="+driverOrNull()+",databaseName="+databaseName;
	}
	
	public SqlPersistenceModelConf createClone() {
	    // The copy shares the same drivers array with this instance, so a change to one of its
	    // elements through either object is seen by both.
	    return new SqlPersistenceModelConf(host, port, databaseName, username, password, drivers, selectedDriver, enabled, persistenceModelId);
	}

	@Override
	public boolean equals(Object obj) {
		if (obj instanceof SqlPersistenceModelConf) {
			SqlPersistenceModelConf otherConf = (SqlPersistenceModelConf) obj;
			boolean same = true;
			same = same && Objects.equals(getDatabaseName(), otherConf.getDatabaseName());
			// Only the driver at the chosen slot is compared, plus the raw index below, so two
			// driver lists that differ elsewhere but agree at that slot still count as equal.
			same = same && Objects.equals(driverOrNull(), otherConf.driverOrNull());
			same = same && Objects.equals(getHost(), otherConf.getHost());
			same = same && Objects.equals(getPassword(), otherConf.getPassword());
			same = same && Objects.equals(getPort(), otherConf.getPort());
			same = same && (getSelectedDriver() == otherConf.getSelectedDriver());
			same = same && (isEnabled() == otherConf.isEnabled());
			same = same && Objects.equals(getUsername(), otherConf.getUsername());
			same = same && Objects.equals(getPersistenceModelId(), otherConf.getPersistenceModelId());
			
			return same;
		}
		else {
			return false;
		}
	}
}
