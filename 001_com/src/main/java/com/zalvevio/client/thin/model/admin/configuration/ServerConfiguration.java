/*
 * Abstract base for configuration modules; each subclass reports its module and implements
 * createClone.
 */
package com.zalvevio.client.thin.model.admin.configuration;

public abstract class ServerConfiguration implements GwtClone {
	public abstract ServerConfigurationModule getModuleType();
}
