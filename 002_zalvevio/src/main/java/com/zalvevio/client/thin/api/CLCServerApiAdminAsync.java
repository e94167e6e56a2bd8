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
import com.zalvevio.client.thin.model.log.LogQuery;
import com.zalvevio.client.thin.model.log.LogQueryResult;
import com.zalvevio.client.thin.model.processes.ClcProcessReflection;
import com.zalvevio.client.thin.model.processes.ServerProcessManagerProcesses;
import com.zalvevio.client.thin.model.safefile.SafeFileLocation;
import com.zalvevio.client.thin.model.safefile.SafeFileLocations;
import com.google.gwt.user.client.rpc.AsyncCallback;

import java.util.List;

/**
 * Asynchronous counterpart of {@link CLCServerApiAdmin}, exposing the
 * additional non-portal related methods needed by admin clients.
 *
 */
public interface CLCServerApiAdminAsync extends SerializableGWTTypesAsync {

    /**
     * Logs into a headless Server that runs *without* a Portal Server
     *
     * @param username
     * @param password
     * @param callback
     */
    public void login(String username, String password, AsyncCallback<CLCClientSession> callback);

    /**
     * Verifies credentials
     *
     * @param username
     * @param password
     * @param callback
     */
    public void verifyCredentials(String username, String password, AsyncCallback<Void> callback);

    /**
     * Should be called by the client when it stops.
     *
     * Returns true if that session was activly logged off otherwise false (e.g.
     * if the session had already been automatically removed due to a timeout
     *
     * @param session
     * @param callback
     */
    public void logout(CLCClientSession session, AsyncCallback<Boolean> callback);

    /**
     * Checks if the session is still alive, throwing the appropriate exception
     * if it isn't.
     *
     * It also returns a clientSession that will contain updated Session
     * information if, for some reason, the server wants to override the "home"
     * folder, the temp directory or something else.
     *
     * @param sessionID
     * @param callback
     */
    public void heartBeat(String sessionID, AsyncCallback<CLCClientSession> callback);

    /**
     * Get the status of the server as anonymous data returned in an
     * administrator context
     *
     * @param sessionID
     * @param callback
     */
    public void getServerStatus(String sessionID, AsyncCallback<ServerStatus> callback);

    /**
     * Sets the server configuration.
     */
    public void setServerConfiguration(String sessionID, ServerConfiguration config, AsyncCallback<ServerConfiguration> callback);

    /**
     * Get whatever part of the current server configuration that you want.
     *
     * @param sessionID
     * @param usedModule
     * @param callback
     */
    public void getServerConfiguration(String sessionID, ServerConfigurationModule usedModule, AsyncCallback<ServerConfiguration> callback);

    /**
     * Returns the processes of the server process manager.
     *
     * @param sessionID
     * @param callback
     */
    public void getProcessManagerProcesses(String sessionID, AsyncCallback<ServerProcessManagerProcesses> callback);

    /**
     * Move the process closer to the Portal start in the server process manager
     * list
     *
     * @param sessionID
     * @param processToBeMoved
     * @param callback
     */
    public void processManagerMoveProcessForward(String sessionID, ClcProcessReflection processToBeMoved, AsyncCallback<ServerProcessManagerProcesses> callback);

    /**
     * Move the process closer to the Portal end in the server process manager
     * list
     *
     * @param sessionID
     * @param processToBeMoved
     * @param callback
     */
    public void processManagerMoveProcessBackward(String sessionID, ClcProcessReflection processToBeMoved, AsyncCallback<ServerProcessManagerProcesses> callback);

    /**
     * Performs a Query on the Audit Log
     *
     * @param sessionID
     * @param query The query to perform on the log. See {@link LogQuery} for
     * query options
     * @param callback
     */
    public void auditLogQuery(String sessionID, LogQuery query, AsyncCallback<LogQueryResult> callback);

    /**
     * getInstalledPlugins
     *
     * @param sessionID
     * @param callback
     */
    public void getInstalledPlugins(String sessionID, AsyncCallback<List<ThinPluginDescriptor>> callback);

    /**
     * Addes a user He will also be added to a personal group with the same ID
     * as that user. The ID must match the regex
     * ([A-Z]|[a-z]|[0-9]|_|-|@|.|\\[|\\][)+
     *
     * @param sessionID
     * @param userID
     * @param info
     * @param initialPassword
     * @param callback
     */
    public void addUser(String sessionID, String userID, UserMetainformation info, String initialPassword, AsyncCallback<Void> callback);

    /**
     * Removes a user from the root list
     *
     * @param sessionID
     * @param userID
     * @param callback
     */
    public void removeUser(String sessionID, String userID, AsyncCallback<Void> callback);

    /**
     * Sets the Users password.
     *
     * @param sessionID
     * @param userID
     * @param password
     * @param callback
     */
    public void setPassword(String sessionID, String userID, String password, AsyncCallback<Void> callback);

    /**
     * Adds a user to a group in the list of groups
     *
     * @param sessionID a session id
     * @param groupID, groupID must be a value within the group containers
     * @param userID the ID of the user that must be added
     * @param callback
     */
    public void addUserToGroup(String sessionID, String groupID, String userID, AsyncCallback<Void> callback);

    /**
     * Removes a user from a group in the list of groups
     *
     * @param sessionID
     * @param groupID, groupID must be a value within the group containers
     * @param userID
     * @param callback
     */
    public void removeUserFromGroup(String sessionID, String groupID, String userID, AsyncCallback<Void> callback);

    /**
     * removes a group from the list of groups
     *
     * @param sessionID
     * @param groupID, groupID must be a value within the group containers
     * @param callback
     */
    public void removeGroup(String sessionID, String groupID, AsyncCallback<Void> callback);

    /**
     * Adds a group to the list of groups
     *
     * @param sessionID
     * @param groupID, groupID must be a value within the group containers
     * @param callback
     */
    public void addGroup(String sessionID, String groupID, AsyncCallback<Void> callback);

    /**
     * Returns if it is possible to edit users and groups. This is not always
     * possible when users and groups are loaded from LDAP
     *
     * @param sessionID
     * @param callback
     */
    public void canEditUsersAndGroups(String sessionID, AsyncCallback<Boolean> callback);

    /**
     * Get group ID for admin group.
     *
     * @param sessionID
     * @param callback
     */
    public void getAdminGroupID(String sessionID, AsyncCallback<String> callback);

    /**
     * Returns if the current user is an administrator
     *
     * @param sessionID
     * @param callback
     */
    public void isAdmin(String sessionID, AsyncCallback<Boolean> callback);

    /**
     * Set the root password. Should only be possible to set after providing
     * current root password.
     *
     * @param sessionID
     * @param currentRootPassword
     * @param newRootPassword
     * @param callback
     */
    public void setRootPassword(String sessionID, String currentRootPassword, String newRootPassword, AsyncCallback<Void> callback);

    /**
     * Invalidate an active user http session
     *
     * @param sessionID
     * @param portalSessionID
     * @param serverAliasName
     * @param callback
     */
    public void invalidateUserHttpSession(String sessionID, String portalSessionID, String serverAliasName, AsyncCallback<Void> callback);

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
    public void listSafeFilesIn(String sessionID, SafeFileLocation location, AsyncCallback<SafeFileLocations> callback);

    /**
     * Generates a system diagnostics archive that can be downloaded by a
     * browser or downloaded via SafeFile operations at a later time. This
     * String can be sent to the file transfer service, downloaded and saved to
     * disk.
     *
     * @param sessionID
     * @param resource
     * @param callback
     */
    public void generateSystemInformationArchive(String sessionID, SystemInformationQuery resource, AsyncCallback<ThinBinaryData> callback);

    /**
     * Most important information of interest to end-user.
     *
     * @param sessionID
     * @param callback
     */
    public void getIndexServerStatus(String sessionID, AsyncCallback<IndexServerStatus> callback);

    /**
     * Performs all diagnostics checks, returning a detailed report.
     * This method is intended simply to report to the administrator using the
     * GUI, not for code automation and policing the server.
     *
     * NOTE: returning an empty list means that no errors were discovered.
     *
     * @param sessionID
     * @param callback receives the diagnostics reports
     */
    public void generateSystemDiagnosticsReport(String sessionID, DiagnosticsCheckType checkType, AsyncCallback<List<DiagnosticsReport>> callback);

    /**
     * Create object from a Java XML definition the or null if this fails
     *
     * @param sessionID
     * @param xml - the Java XML serialization of the object
     * @param callback receives the decoded Object
     *
     * @throws ServiceException with cause ServerSideException if a internal
     * error occurs in parsing the Java Bean
     */
    public void javaBeanXMLDecode(String sessionID, String xml, AsyncCallback<CommonBeanSerialization> callback);

    /**
     * Method to download the currently installed plugin files
     *
     * @param sessionID the user session ID
     * @param returnList a list of plugins to be returned. The plugins must be
     * installed.
     * @param callback receives a list of ThinBinaryData objects matching the
     * descriptions in the supplied list. This size <= to the size of the
     * supplied list of plugindescriptors
     * @throws SessionInvalidatedByAdminException If admin authentication fails
     * @throws NotAuthorizedException If admin authentication fails
     */
    public void getPlugins(String sessionID, List<ThinPluginDescriptor> returnList, AsyncCallback<List<ThinBinaryData>> callback);

    /**
     * Get the information of the physical network interfaces for the exposed CLC
     * Server.
     * 
     * @param sessionID the user session ID
     * @param callback the list of network interfaces containing address and 
     * other information
     * 
     * @throws NotAuthorizedException if the session is associated to a not 
     * authorized user (administrator role required).
     *  
     * @throws ServiceException in case of unknown error
     * 
     */
    public void getNetworkInterfaceInfo(String sessionID, AsyncCallback<List<ClcNetworkInterface>> callback);

    /**
     *
     * @param sessionID the web service session
     * @param externalApp the external application to be updated
     * @param op the update operation to perform
     * @param callback receives the resulting template command
     *
     * @throws CommandNotFoundException If command is not found on server
     * @throws NotAuthorizedException If admin authentication fails
     * @throws com.zalvevio.client.thin.model.exceptions.ServiceException
     *
     */
    public void externalApplicationUpdate(String sessionID, InstalledTemplateCommand externalApp, ExternalApplicationUpdateOperation op, AsyncCallback<InstalledTemplateCommand> callback);

   /**
     * Gets the current definition of one of the installed templateCommands i.e. 
     * an external application or it will return all the templateCommands that 
     * have sourcetype external.
     *
     * @param sessionID which identifies the calling user
     * @param commandId of the application to be edited, 
     * @param callback receives an InstalledTemplateCommand, or all external
     * applications depending on the value of commandId.
     * @throws CommandNotFoundException If command is not found on server
     * @throws NotAuthorizedException If admin authentication fails
     * @throws ServiceException
     * 
     */
    public void externalApplicationList(String sessionID, String commandId, AsyncCallback<InstalledTemplateCommand> callback);
    
  
}
