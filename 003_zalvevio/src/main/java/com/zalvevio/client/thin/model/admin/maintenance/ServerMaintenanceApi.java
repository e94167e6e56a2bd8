package com.zalvevio.client.thin.model.admin.maintenance;

import com.zalvevio.client.thin.model.admin.userhome.PersistenceModelUserHomeConfiguration;
import com.zalvevio.client.thin.model.admin.userhome.UserHomeConfigurationWrite;
import com.zalvevio.client.thin.model.exceptions.ServiceException;

/***
 * Interface for version independent maintenance calls to server
 */
public interface ServerMaintenanceApi {
	/**
	 * Try to disconnect user from server. All http session for the user will be invalidated.
	 * 
	 * @param username The name of the user to disconnect from the server
	 */
	void invalidateUserHttpSessions(String username) throws ServiceException;

	/**
	 * Inform the server that it should enter or leave maintenance mode.
	 * 
	 * @param maintenanceValue True if maintenance mode should be active else False
	 */
	void setMaintenanceModeEnabled(MaintenanceValue maintenanceValue) throws ServiceException;

	/**
	 * Check if server is in maintenance mode.
	 * 
	 * @return MaintenanceValueState indicating if in maintenance mode.
	 */
	MaintenanceValueState isMaintenanceModeEnabled() throws ServiceException;

	/**
	 * Request that all server nodes shut down.
	 */
	void serverShutDownAllNodes() throws ServiceException;

	/**
	 * Request servers to restart.
	 * 
	 * @throws ServiceException if an error occurs
	 */
	void serverRestartAllNodes() throws ServiceException;

	/**
	 * Request information about thread dumps for threads that have crashed.
	 * 
	 * @return CrashedThreads object
	 */
	CrashedThreads maintenanceRequestListOfCrashedThreads() throws ServiceException;

	/**
	 * Request retrieval of the list of existing user home configurations
	 */
	PersistenceModelUserHomeConfiguration readPersistenceModelsUserHomeConfiguration() throws ServiceException;

	/**
	 * Write a user home configuration
	 * 
	 * @param userHomeConfiguration the configuration to write to the server; may not be null.
	 * @throws ServiceException if an error occurs
	 */
	void writePersistenceModelUserHomeConfiguration(UserHomeConfigurationWrite userHomeConfiguration) throws ServiceException;
}
