package com.zalvevio.client.thin.api;

import com.zalvevio.client.thin.model.CLCClientSession;
import com.zalvevio.client.thin.model.CommonBeanSerialization;
import com.zalvevio.client.thin.model.ThinBinaryData;
import com.zalvevio.client.thin.model.admin.IndexServerStatus;
import com.zalvevio.client.thin.model.admin.ServerStatus;
import com.zalvevio.client.thin.model.admin.ThinPluginDescriptor;
import com.zalvevio.client.thin.model.admin.configuration.ServerConfiguration;
import com.zalvevio.client.thin.model.admin.configuration.ServerConfigurationModule;
import com.zalvevio.client.thin.model.admin.configuration.subsystem.cluster.ClcNetworkInterface;
import com.zalvevio.client.thin.model.admin.configuration.subsystem.templatecommand.ExternalApplicationUpdateOperation;
import com.zalvevio.client.thin.model.admin.configuration.subsystem.templatecommand.InstalledTemplateCommand;
import com.zalvevio.client.thin.model.admin.configuration.subsystem.users.UserMetainformation;
import com.zalvevio.client.thin.model.bugsubmission.DiagnosticsCheckType;
import com.zalvevio.client.thin.model.bugsubmission.DiagnosticsReport;
import com.zalvevio.client.thin.model.bugsubmission.SystemInformationQuery;
import com.zalvevio.client.thin.model.exceptions.CommandNotFoundException;
import com.zalvevio.client.thin.model.exceptions.InvalidLicenseException;
import com.zalvevio.client.thin.model.exceptions.MaintenanceModeException;
import com.zalvevio.client.thin.model.exceptions.NoFilePermissionException;
import com.zalvevio.client.thin.model.exceptions.NoMoreLicensesException;
import com.zalvevio.client.thin.model.exceptions.NotAuthorizedException;
import com.zalvevio.client.thin.model.exceptions.SafeFileNotFoundException;
import com.zalvevio.client.thin.model.exceptions.ServiceException;
import com.zalvevio.client.thin.model.exceptions.SessionInvalidatedByAdminException;
import com.zalvevio.client.thin.model.log.LogQuery;
import com.zalvevio.client.thin.model.log.LogQueryResult;
import com.zalvevio.client.thin.model.processes.ClcProcessReflection;
import com.zalvevio.client.thin.model.processes.ServerProcessManagerProcesses;
import com.zalvevio.client.thin.model.safefile.SafeFileLocation;
import com.zalvevio.client.thin.model.safefile.SafeFileLocations;

import java.util.List;

/**
 * (Non asynchronous) interface exposing the additional non-portal related
 * methods needed by admin clients.
 *
 */
public interface CLCServerApiAdmin extends SerializableGWTTypes {

    /**
     * Logs into a headless Server that runs *without* a Portal Server
     *
     * @param username
     * @param password
     * @return A client session that can be used with other methods
     * @throws NoMoreLicensesException No more licenses available
     * @throws InvalidLicenseException Client is of a too old version for your
     * licenses
     * @throws NotAuthorizedException Username/password did not check out
     */
    public CLCClientSession login(String username, String password) throws ServiceException, NoMoreLicensesException, InvalidLicenseException, NotAuthorizedException, MaintenanceModeException;

    /**
     * Verifies credentials
     *
     * @param username
     * @param password
     */
    public void verifyCredentials(String username, String password) throws ServiceException, NotAuthorizedException;

    /**
     * Should be called by the client when it stops.
     *
     * Returns true if that session was activly logged off otherwise false (e.g.
     * if the session had already been automatically removed due to a timeout
     *
     * @param session
     */
    public boolean logout(CLCClientSession session);

    /**
     * Checks if the session is still alive, throwing the appropriate exception
     * if it isn't.
     *
     * It also returns a clientSession that will contain updated Session
     * information if, for some reason, the server wants to override the "home"
     * folder, the temp directory or something else.
     *
     * @param sessionID
     * @throws NotAuthorizedException
     * @throws SessionInvalidatedByAdminException
     */
    public CLCClientSession heartBeat(String sessionID) throws SessionInvalidatedByAdminException, NotAuthorizedException, ServiceException;

    /**
     * Get the status of the server as anonymous data returned in an
     * administrator context
     */
    public ServerStatus getServerStatus(String sessionID) throws SessionInvalidatedByAdminException, NotAuthorizedException, ServiceException;

    /**
     * Sets the server configuration.
     */
    public ServerConfiguration setServerConfiguration(String sessionId, ServerConfiguration config) throws SessionInvalidatedByAdminException, NotAuthorizedException, ServiceException;

    /**
     * Get whatever part of the current server configuration that you want.
     * 
     * @param usedModule
     */
    public ServerConfiguration getServerConfiguration(String sessionId, ServerConfigurationModule usedModule) throws SessionInvalidatedByAdminException, NotAuthorizedException, ServiceException;

    /**
     * Returns the processes of the server process manager.
     */
    public ServerProcessManagerProcesses getProcessManagerProcesses(String sessionID) throws SessionInvalidatedByAdminException, NotAuthorizedException, ServiceException;

    /**
     * Move the process closer to the Portal start in the server process manager
     * list
     *
     * @param sessionID
     * @param processToBeMoved
     * @return
     * @throws SessionInvalidatedByAdminException
     * @throws NotAuthorizedException
     */
    public ServerProcessManagerProcesses processManagerMoveProcessForward(String sessionID, ClcProcessReflection processToBeMoved) throws SessionInvalidatedByAdminException, NotAuthorizedException, ServiceException;

    /**
     * Move the process closer to the Portal end in the server process manager
     * list
     *
     * @param sessionID
     * @param processToBeMoved
     * @return
     * @throws SessionInvalidatedByAdminException
     * @throws NotAuthorizedException
     */
    public ServerProcessManagerProcesses processManagerMoveProcessBackward(String sessionID, ClcProcessReflection processToBeMoved) throws SessionInvalidatedByAdminException, NotAuthorizedException, ServiceException;

    /**
     * Performs a Query on the Audit Log
     *
     * @param sessionID
     * @param query The query to perform on the log. See {@link LogQuery} for
     * query options
     * @return The rows of the Log matching the query
     * @throws SessionInvalidatedByAdminException
     * @throws NotAuthorizedException
     */
    public LogQueryResult auditLogQuery(String sessionID, LogQuery query) throws SessionInvalidatedByAdminException, NotAuthorizedException, ServiceException;

    /**
     * getInstalledPlugins
     *
     * @param sessionID
     * @throws SessionInvalidatedByAdminException
     * @throws NotAuthorizedException
     */
    public List<ThinPluginDescriptor> getInstalledPlugins(String sessionID) throws SessionInvalidatedByAdminException, NotAuthorizedException, ServiceException;

    /**
     * Addes a user He will also be added to a personal group with the same ID
     * as that user. The ID must match the regex
     * ([A-Z]|[a-z]|[0-9]|_|-|@|.|\\[|\\][)+
     *
     * @param sessionID
     * @param userID
     * @param info
     * @param initialPassword
     * @throws NotAuthorizedException
     * @throws SessionInvalidatedByAdminException
     */
    public void addUser(String sessionID, String userID, UserMetainformation info, String initialPassword) throws SessionInvalidatedByAdminException, NotAuthorizedException, ServiceException;

    /**
     * Removes a user from the root list
     *
     * @param sessionID
     * @throws NotAuthorizedException
     * @throws SessionInvalidatedByAdminException
     */
    public void removeUser(String sessionID, String userID) throws SessionInvalidatedByAdminException, NotAuthorizedException, ServiceException;

    /**
     * Sets the Users password.
     *
     * @param sessionID
     * @param userID
     * @param password
     * @throws NotAuthorizedException
     * @throws SessionInvalidatedByAdminException
     */
    public void setPassword(String sessionID, String userID, String password) throws SessionInvalidatedByAdminException, NotAuthorizedException, ServiceException;

    /**
     * Adds a user to a group in the list of groups
     *
     * @param sessionID a session id
     * @param groupID, groupID must be a value within the group containers
     * @param userID the ID of the user that must be added
     * @throws SessionInvalidatedByAdminException
     * @throws NotAuthorizedException
     */
    public void addUserToGroup(String sessionID, String groupID, String userID) throws SessionInvalidatedByAdminException, NotAuthorizedException, ServiceException;

    /**
     * Removes a user from a group in the list of groups
     *
     * @param sessionID
     * @param groupID, groupID must be a value within the group containers
     * @param userID
     * @throws SessionInvalidatedByAdminException
     * @throws NotAuthorizedException
     */
    public void removeUserFromGroup(String sessionID, String groupID, String userID) throws SessionInvalidatedByAdminException, NotAuthorizedException, ServiceException;

    /**
     * removes a group from the list of groups
     *
     * @param groupID, groupID must be a value within the group containers
     * @throws SessionInvalidatedByAdminException
     * @throws NotAuthorizedException
     */
    public void removeGroup(String sessionID, String groupID) throws SessionInvalidatedByAdminException, NotAuthorizedException, ServiceException;

    /**
     * Adds a group to the list of groups
     *
     * @param groupID, groupID must be a value within the group containers
     * @throws SessionInvalidatedByAdminException
     * @throws NotAuthorizedException
     */
    public void addGroup(String sessionID, String groupID) throws SessionInvalidatedByAdminException, NotAuthorizedException, ServiceException;

    /**
     * Returns if it is possible to edit users and groups. This is not always
     * possible when users and groups are loaded from LDAP
     *
     * @param sessionID
     * @throws SessionInvalidatedByAdminException
     * @throws NotAuthorizedException
     */
    public boolean canEditUsersAndGroups(String sessionID) throws SessionInvalidatedByAdminException, NotAuthorizedException, ServiceException;

    /**
     * Get group ID for admin group.
     *
     * @param sessionID
     * @throws SessionInvalidatedByAdminException
     * @throws NotAuthorizedException
     */ 
    public String getAdminGroupID(String sessionID) throws SessionInvalidatedByAdminException, NotAuthorizedException, ServiceException;

    /**
     * Returns if the current user is an administrator
     *
     * @param sessionID
     * @throws SessionInvalidatedByAdminException
     * @throws NotAuthorizedException
     */
    public boolean isAdmin(String sessionID) throws SessionInvalidatedByAdminException, NotAuthorizedException, ServiceException;

    /**
     * Set the root password. Should only be possible to set after providing
     * current root password.
     *
     * @param sessionID
     * @param currentRootPassword
     * @param newRootPassword
     */
    public void setRootPassword(String sessionID, String currentRootPassword, String newRootPassword) throws SessionInvalidatedByAdminException, NotAuthorizedException, ServiceException;

    /**
     * Invalidate an active user http session
     *
     * @param sessionID
     * @param portalSessionID
     * @param serverAliasName
     * @throws SessionInvalidatedByAdminException
     * @throws NotAuthorizedException
     */
    public void invalidateUserHttpSession(String sessionID, String portalSessionID, String serverAliasName) throws SessionInvalidatedByAdminException, NotAuthorizedException, ServiceException;

    /**
     *
     * {@link SafeFileLocations} containing all objects in and the
     * location in itself.
     *
     * @throws SafeFileNotFoundException, NoFilePermissionException @throws
     * SessionInvalidatedByAdminException
     * @throws NotAuthorizedException
     *
     */
    public SafeFileLocations listSafeFilesIn(String sessionID, SafeFileLocation location) throws SessionInvalidatedByAdminException, NotAuthorizedException, NoFilePermissionException, SafeFileNotFoundException, ServiceException;

    /**
     * Generates a system diagnostics archive that can be downloaded by a
     * browser or downloaded via SafeFile operations at a later time. This
     * String can be sent to the file transfer service, downloaded and saved to
     * disk.
     *
     * @param sessionID
     * @param resource
     * @return
     * @throws SessionInvalidatedByAdminException
     * @throws NotAuthorizedException
     */
    public ThinBinaryData generateSystemInformationArchive(String sessionID, SystemInformationQuery resource) throws SessionInvalidatedByAdminException, NotAuthorizedException, ServiceException;

    /**
     * Performs all diagnostics checks, returning a detailed report.
     * This method is intended simply to report to the administrator using the
     * GUI, not for code automation and policing the server.
     *
     * NOTE: returning an empty list means that no errors were discovered.
     *
     * @param sessionID
     * @return the diagnostics reports
     */
    public List<DiagnosticsReport> generateSystemDiagnosticsReport(String sessionID, DiagnosticsCheckType diagnosticsCheckType) throws SessionInvalidatedByAdminException, NotAuthorizedException, ServiceException;

    /**
     * Most important information of interest to end-user.
     *
     * @param sessionID
     * @return
     * @throws SessionInvalidatedByAdminException
     * @throws NotAuthorizedException
     */
    public IndexServerStatus getIndexServerStatus(String sessionID) throws SessionInvalidatedByAdminException, NotAuthorizedException, ServiceException;

    /**
     * Create object from a Java XML definition the or null if this fails
     *
     * @param sessionID
     * @param xml - the Java XML serialization of the object
     * @return The decoded Object
     *
     * @throws ServiceException with cause ServerSideException if a internal
     * error occurs in parsing the Java Bean
     */
    public CommonBeanSerialization javaBeanXMLDecode(String sessionID, String xml) throws SessionInvalidatedByAdminException, NotAuthorizedException, ServiceException;

    /**
     * Method to download the currently installed plugin files
     *
     * @param sessionID the user session ID
     * @param returnList a list of plugins to be returned. The plugins must be
     * installed.
     * @return a list of ThinBinaryData objects matching the descriptions in the
     * supplied list. This size <= to the size of the supplied list of
     * plugindescriptors
     * @throws SessionInvalidatedByAdminException If admin authentication fails
     * @throws NotAuthorizedException If admin authentication fails
     */
    public List<ThinBinaryData> getPlugins(String sessionID, List<ThinPluginDescriptor> returnList) throws SessionInvalidatedByAdminException, NotAuthorizedException, ServiceException;

    /**
     * Get the information of the physical network interfaces for the exposed CLC
     * Server.
     * 
     * @param sessionID the user session ID
     * @return a list of network interfaces containing address and other 
     * information
     * 
     * @throws NotAuthorizedException if the session is associated to a not 
     * authorized user (administrator role required).
     *  
     * @throws ServiceException in case of unknown error
     * 
     */
    public List<ClcNetworkInterface> getNetworkInterfaceInfo(String sessionID) throws NotAuthorizedException, ServiceException ;

    /**
     * Gets the current definition of one of the installed templateCommands i.e. 
     * an external application or it will return all the templateCommands that 
     * have sourcetype external.
     *
     * @param sessionID which identifies the calling user
     * @param commandId of the application to be edited, 
     * @return An InstalledTemplateCommand, or all external applications
     * depending on the value of commandId.
     * @throws CommandNotFoundException If command is not found on server
     * @throws NotAuthorizedException If admin authentication fails
     * @throws ServiceException
     * 
     */
    public InstalledTemplateCommand externalApplicationList(String sessionID, String commandId) throws CommandNotFoundException, NotAuthorizedException, ServiceException;
    
    /**
     *
	 * @param sessionID the web service session
     * @param templateCommand containing the data that should be updated
     * @param op the update operation to perform on the data
     * @return the resulting template command
     *
     * @throws CommandNotFoundException If command is not found on server
     * @throws NotAuthorizedException If admin authentication fails
     * @throws com.zalvevio.client.thin.model.exceptions.ServiceException
     *
     */
    public InstalledTemplateCommand externalApplicationUpdate(String sessionID, InstalledTemplateCommand templateCommand, ExternalApplicationUpdateOperation op) throws CommandNotFoundException, NotAuthorizedException, ServiceException;
}
