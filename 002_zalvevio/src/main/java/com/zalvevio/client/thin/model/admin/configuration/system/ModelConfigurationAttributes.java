package com.zalvevio.client.thin.model.admin.configuration.system;

/**
 * What every persistence model configuration (database or file system) has: an id and an enabled flag.
 */
public interface ModelConfigurationAttributes {

	public String getPersistenceModelId();

	public boolean isEnabled();

	public void setEnabled(boolean enabled);
}
