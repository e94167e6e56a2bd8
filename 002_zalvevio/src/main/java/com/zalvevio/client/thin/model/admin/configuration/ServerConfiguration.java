package com.zalvevio.client.thin.model.admin.configuration;

/**
 * 
 * Flag base class for all the server configuration modules.
 * Have to implement the abstract operation
 * ServerConfigurationModule getModuleType().
 * 
 * 
 */
public abstract class ServerConfiguration {
	
	/**
	 * Retrieves the type of this module
	 * @return server configuration module type
	 */
	public abstract ServerConfigurationModule getModuleType() ;

}
