package com.zalvevio.client.thin.model.admin.maintenance;

import com.zalvevio.client.thin.model.exceptions.ServiceException;

/**
 * <p>
 * The interface of server maintenance services available to thin clients.
 * </p>
 */
public interface ServerMaintenanceApi {

	/**
	 * Invalidates the active HTTP sessions of users.
	 * 
	 * @param reason	The reason that will be passed to users.
	 * @throws ServiceException	Thrown if the sessions cannot be invalidated.
	 */
	void invalidateUserHttpSessions(String reason) throws ServiceException;

	/**
	 * Sets maintenance mode enabled or disabled.
	 * @param maintenanceValue	The maintenance message and state of the system.
	 * @throws ServiceException	Thrown if the maintenance mode cannot be set.
	 */
	void setMaintenanceModeEnabled(MaintenanceValue maintenanceValue) throws ServiceException;

	/**
	 * Gets the maintenance mode state.
	 * @return the maintenance message and state
	 * @throws ServiceException Thrown if maintenance state cannot be retrieved.
	 */
	MaintenanceValueState isMaintenanceModeEnabled() throws ServiceException;

	/**
	 * <font color="red">WARNING</font> - shutdowns all server nodes.  
	 * @throws ServiceException For some reason the shutting down of the servers cannot be done.
	 */
	void serverShutDownAllNodes() throws ServiceException;

	/**
	 * <font color="red">WARNING</font> - restarts all server nodes.  
	 * @throws ServiceException  For some reason the restarting of the servers cannot be done.
	 */
	void serverRestartAllNodes() throws ServiceException;

	/**
	 * Requests a list with information of crashed threads.
	 * 
	 * @return CrashedThreads - list with information of crashed threads.
	 * @throws ServiceException For some reason the list with information of crashed threads cannot be returned.
	 */
	CrashedThreads maintenanceRequestListOfCrashedThreads() throws ServiceException;

}
