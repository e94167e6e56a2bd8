/*
 * Holds one command installed from a template: the server command reference, the id of the
 * template command it was based on, an enabled flag, an initial and a current configuration
 * revision, and the results of the last migration. Every constructor sets enabled to true and
 * creates fresh revision and migration-results objects, so those fields are non-null after
 * construction. The copy constructor builds new revision and migration-results objects from the
 * source's getters. equals, hashCode and toString all cover the same six fields.
 */
package com.zalvevio.client.thin.model.admin.configuration.subsystem.templatecommand;

import com.zalvevio.client.thin.model.CommonBeanSerialization;
import com.zalvevio.client.thin.model.admin.configuration.ConfigurationRevision;
import com.zalvevio.client.thin.model.command.ServerCommandReference;

/**
 * Java bean which stores the version of the algo used to generate
 * the command and a possible migration of that command which has occurred
 * 
 *
 */
public class InstalledTemplateCommand implements CommonBeanSerialization {

	/**
	 * Serial version uid
	 */
	private static final long serialVersionUID = -950339216479582725L;
	
	/**
	 * Starts null, but each constructor sets it. The copy constructor calls clone4log on it, so a
	 * source whose command is null cannot be copied.
	 */
	private ServerCommandReference newTemplateCommand = null;
	private String templateCommandIdBasedUpon = ""; 
	private boolean enabled = true;
	private ConfigurationRevision initialConfiguration;
	private ConfigurationRevision configurationRevision;
	private MigrationReplacementResults lastMigrationResults;
	
	/**
	 * No-argument form: empty based-upon id and new empty command reference, revisions and
	 * migration results, so no field is null afterwards.
	 */
	public InstalledTemplateCommand(){
		newTemplateCommand = new ServerCommandReference();
		templateCommandIdBasedUpon = "";
		enabled = true;
		configurationRevision = new ConfigurationRevision();
		initialConfiguration = new ConfigurationRevision();
		lastMigrationResults = new MigrationReplacementResults();
	}
	
	/**
	 * The based-upon id is read from the command itself, so a null command throws
	 * NullPointerException here. For a command whose id is "abc", the instance holds that command
	 * and "abc".
	 */
	public InstalledTemplateCommand(ServerCommandReference command) {
		newTemplateCommand = command;
		templateCommandIdBasedUpon = command.getId();
		enabled = true;
		configurationRevision = new ConfigurationRevision();
		initialConfiguration = new ConfigurationRevision();
		lastMigrationResults = new MigrationReplacementResults();
	}
	
	/**
	 * Takes the based-upon id as given instead of reading it from the command, so the two may
	 * differ. The command is stored without a null check.
	 */
	public InstalledTemplateCommand(String templateCommandIdBasedUpon, ServerCommandReference command) {
		newTemplateCommand = command;
		this.templateCommandIdBasedUpon = templateCommandIdBasedUpon;
		enabled = true;
		configurationRevision = new ConfigurationRevision();
		initialConfiguration = new ConfigurationRevision();
		lastMigrationResults = new MigrationReplacementResults();
	}
	
	/**
	 * Copy constructor. Every getter used on the source must return non-null, or a
	 * NullPointerException is thrown.
	 */
	public InstalledTemplateCommand(InstalledTemplateCommand cloneSource) {
		templateCommandIdBasedUpon = cloneSource.getTemplateCommandIdBasedUpon();
		enabled = cloneSource.isEnabled();
		// The copy holds the result of clone4log on the source command, not the source's own
		// reference.
		newTemplateCommand = cloneSource.getNewTemplateCommand().clone4log();
		
		// Each revision is rebuilt through the eight-argument constructor from the source's
		// values. Changing the copy's revision object therefore leaves the source's revision
		// object untouched.
		ConfigurationRevision crSource = cloneSource.getConfigurationRevision();
		configurationRevision = new ConfigurationRevision(crSource.getLastChangeByUser(), crSource.getLastChangeDate(), 
				crSource.getZoneId(), crSource.getLastChangeProductId(), 
				crSource.getLastChangeProductName(), crSource.getLastChangeProductVersion(),
				crSource.getDownloadedFromUrl(), crSource.getDownloadedAtEpoch());
		ConfigurationRevision icSource = cloneSource.getInitialConfiguration();
		initialConfiguration = new ConfigurationRevision(icSource.getLastChangeByUser(), icSource.getLastChangeDate(), 
				icSource.getZoneId(), icSource.getLastChangeProductId(), 
				icSource.getLastChangeProductName(), icSource.getLastChangeProductVersion(),
				icSource.getDownloadedFromUrl(), icSource.getDownloadedAtEpoch());
		
		// A new results object is made, but the list from getAlgoReplacementResults is passed on
		// as is. Source and copy share that one list, so adding an entry through either shows in
		// both.
		MigrationReplacementResults mrSource = cloneSource.getLastMigrationResults();
		lastMigrationResults = new MigrationReplacementResults(mrSource.getMigrationRevision(),
				mrSource.getAlgoReplacementResults(), mrSource.getMigrationVersionFrom());
	}
	
	public ServerCommandReference getNewTemplateCommand() {
		return newTemplateCommand;
	}
	public void setNewTemplateCommand(ServerCommandReference newTemplateCommand) {
		this.newTemplateCommand = newTemplateCommand;
	}
	public String getTemplateCommandIdBasedUpon() {
		return templateCommandIdBasedUpon;
	}
	public void setTemplateCommandIdBasedUpon(String templateCommandIdBasedUpon) {
		this.templateCommandIdBasedUpon = templateCommandIdBasedUpon;
	}
	public boolean isEnabled() {
		return enabled;
	}
	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}

	public ConfigurationRevision getConfigurationRevision() {
		return configurationRevision;
	}

	public void setConfigurationRevision(ConfigurationRevision configurationRevision) {
		this.configurationRevision = configurationRevision;
	}

	public MigrationReplacementResults getLastMigrationResults() {
		return lastMigrationResults;
	}

	public void setLastMigrationResults(MigrationReplacementResults lastMigrationResults) {
		this.lastMigrationResults = lastMigrationResults;
	}
	
	public ConfigurationRevision getInitialConfiguration() {
		return initialConfiguration;
	}
	
	public void setInitialConfiguration(ConfigurationRevision initialConfiguration) {
		this.initialConfiguration = initialConfiguration;
	}

	
	/**
	 * Combines the six fields in a fixed order with multiplier 31. A null field adds 0, and
	 * enabled adds 1231 for true or 1237 for false, the same constants Boolean.hashCode uses. The
	 * fields match those compared in equals.
	 */
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime
				* result
				+ ((configurationRevision == null) ? 0 : configurationRevision
						.hashCode());
		result = prime * result + (enabled ? 1231 : 1237);
		result = prime
				* result
				+ ((initialConfiguration == null) ? 0 : initialConfiguration
						.hashCode());
		result = prime
				* result
				+ ((lastMigrationResults == null) ? 0 : lastMigrationResults
						.hashCode());
		result = prime
				* result
				+ ((newTemplateCommand == null) ? 0 : newTemplateCommand
						.hashCode());
		result = prime
				* result
				+ ((templateCommandIdBasedUpon == null) ? 0
						: templateCommandIdBasedUpon.hashCode());
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		// getClass is used instead of instanceof, so an instance of a subclass never equals an
		// InstalledTemplateCommand, even with identical fields.
		if (getClass() != obj.getClass())
			return false;
		InstalledTemplateCommand other = (InstalledTemplateCommand) obj;
		if (configurationRevision == null) {
			if (other.configurationRevision != null)
				return false;
		} else if (!configurationRevision.equals(other.configurationRevision))
			return false;
		if (enabled != other.enabled)
			return false;
		if (initialConfiguration == null) {
			if (other.initialConfiguration != null)
				return false;
		} else if (!initialConfiguration.equals(other.initialConfiguration))
			return false;
		if (lastMigrationResults == null) {
			if (other.lastMigrationResults != null)
				return false;
		} else if (!lastMigrationResults.equals(other.lastMigrationResults))
			return false;
		if (newTemplateCommand == null) {
			if (other.newTemplateCommand != null)
				return false;
		} else if (!newTemplateCommand.equals(other.newTemplateCommand))
			return false;
		if (templateCommandIdBasedUpon == null) {
			if (other.templateCommandIdBasedUpon != null)
				return false;
		} else if (!templateCommandIdBasedUpon
				.equals(other.templateCommandIdBasedUpon))
			return false;
		return true;
	}

	@Override
	public String toString() {
		return "InstalledTemplateCommand [newTemplateCommand="
				+ newTemplateCommand + ", templateCommandIdBasedUpon="
				+ templateCommandIdBasedUpon + ", enabled=" + enabled
				+ ", initialConfiguration=" + initialConfiguration
				+ ", configurationRevision=" + configurationRevision
				+ ", lastMigrationResults=" + lastMigrationResults + "]";
	}
	
}
