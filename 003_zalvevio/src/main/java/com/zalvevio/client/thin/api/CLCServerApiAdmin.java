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
import com.zalvevio.client.thin.model.exceptions.SafeFileAlreadyExistsException;
import com.zalvevio.client.thin.model.exceptions.SafeFileNotFoundException;
import com.zalvevio.client.thin.model.exceptions.ServiceException;
import com.zalvevio.client.thin.model.exceptions.SessionInvalidatedByAdminException;
import com.zalvevio.client.thin.model.log.LogQuery;
import com.zalvevio.client.thin.model.log.LogQueryResult;
import com.zalvevio.client.thin.model.processes.ClcProcessReflection;
import com.zalvevio.client.thin.model.processes.ServerProcessManagerProcesses;
import com.zalvevio.client.thin.model.safefile.SafeFileLocation;
import com.zalvevio.client.thin.model.safefile.SafeFileLocations;
import com.zalvevio.client.thin.model.safefile.SafeFileMetadata;

import java.util.List;

/**
 * GWT enabled RPC interface
 * 
 * Administration functions
 */
public interface CLCServerApiAdmin extends SerializableGWTTypes {

	/**
	 * Logging in as admin
	 * 
	 * @param username
	 * @param password
	 * @return a session for the user logged in
	 * @throws ServiceException
	 *             on any service error
	 * @throws NoMoreLicensesException
	 * @throws InvalidLicenseException
	 * @throws NotAuthorizedException
	 *             if the user does not have permissions to log in
	 * @throws MaintenanceModeException 
	 */
	public CLCClientSession login(String username, String password) throws ServiceException, NoMoreLicensesException,
			InvalidLicenseException, NotAuthorizedException, MaintenanceModeException;

	/**
	 * Verify login credentials
	 * 
	 * @param userName
	 * @param password
	 * @throws ServiceException
	 *             if check cannot be performed because of some other error
	 * @throws NotAuthorizedException
	 *             if credentials are not correct
	 */
	public void verifyCredentials(String userName, String password) throws ServiceException, NotAuthorizedException;

	/**
	 * Logout of a given user/session
	 * 
	 * @param session
	 * @return true on success
	 */
	public boolean logout(CLCClientSession session);

	/**
	 * Every method here must keep a partner of the same name in CLCServerApiAdminAsync, with the
	 * same parameters plus a trailing callback. Otherwise GWT rejects the pair. Parameter, return
	 * and declared exception types must all be serializable by GWT RPC.
	 */
	public CLCClientSession heartBeat(String sessionId) throws SessionInvalidatedByAdminException,
			NotAuthorizedException, ServiceException;

	/**
	 * Fetch the current server status
	 * 
	 * @param sessionId
	 * @return the current server status
	 * @throws SessionInvalidatedByAdminException
	 * @throws NotAuthorizedException
	 * @throws ServiceException
	 */
	public ServerStatus getServerStatus(String sessionId) throws SessionInvalidatedByAdminException,
			NotAuthorizedException, ServiceException;

	/**
	 * Save configuration of a module
	 * 
	 * @param sessionId
	 * @param configuration
	 * @return the new configuration value as it would be interpreted by the
	 *         server
	 * @throws SessionInvalidatedByAdminException
	 * @throws NotAuthorizedException
	 * @throws ServiceException
	 */
	public ServerConfiguration setServerConfiguration(String sessionId, ServerConfiguration configuration)
			throws SessionInvalidatedByAdminException, NotAuthorizedException, ServiceException;

	/**
	 * Fetch a configuration module
	 * 
	 * @param sessionId
	 * @param moduleToFetch
	 * @return the serialized module
	 * @throws SessionInvalidatedByAdminException
	 * @throws NotAuthorizedException
	 * @throws ServiceException
	 */
	public ServerConfiguration getServerConfiguration(String sessionId, ServerConfigurationModule moduleToFetch)
			throws SessionInvalidatedByAdminException, NotAuthorizedException, ServiceException;

	/**
	 * Get the process manager processes
	 * 
	 * @param sessionId
	 * @throws SessionInvalidatedByAdminException
	 * @throws NotAuthorizedException
	 * @throws ServiceException
	 */
	public ServerProcessManagerProcesses getProcessManagerProcesses(String sessionId)
			throws SessionInvalidatedByAdminException, NotAuthorizedException, ServiceException;

	/**
	 * Move a process forwards while it is still pending
	 * 
	 * @param sessionId
	 * @param toMove
	 * @return the new processes list
	 * @throws SessionInvalidatedByAdminException
	 * @throws NotAuthorizedException
	 * @throws ServiceException
	 */
	public ServerProcessManagerProcesses processManagerMoveProcessForward(String sessionId,
			ClcProcessReflection toMove) throws SessionInvalidatedByAdminException, NotAuthorizedException,
			ServiceException;

	/**
	 * Move a process backwards while it is still pending
	 * 
	 * @param sessionId
	 * @param toMove
	 * @return the new processes list
	 * @throws SessionInvalidatedByAdminException
	 * @throws NotAuthorizedException
	 * @throws ServiceException
	 */
	public ServerProcessManagerProcesses processManagerMoveProcessBackward(String sessionId,
			ClcProcessReflection toMove) throws SessionInvalidatedByAdminException, NotAuthorizedException,
			ServiceException;

	/**
	 * Run an audit log query on server
	 * 
	 * @param sessionId
	 * @param query
	 *            the query to run
	 * @return a list of log entries
	 * @throws SessionInvalidatedByAdminException
	 * @throws NotAuthorizedException
	 * @throws ServiceException
	 */
	public LogQueryResult auditLogQuery(String sessionId, LogQuery query) throws SessionInvalidatedByAdminException,
			NotAuthorizedException, ServiceException;

	/**
	 * The descriptors returned here are the type that getPlugins takes, so this list can be passed
	 * back to fetch the binaries.
	 */
	public List<ThinPluginDescriptor> getInstalledPlugins(String sessionId) throws SessionInvalidatedByAdminException,
			NotAuthorizedException, ServiceException;

	/**
	 * Every requested plugin's binary data comes back in one RPC response. A large selection
	 * therefore means one large reply held in client memory.
	 */
	public List<ThinBinaryData> getPlugins(String sessionId, List<ThinPluginDescriptor> plugins)
			throws SessionInvalidatedByAdminException, NotAuthorizedException, ServiceException;

	/**
	 * Remove a user in the user administration system
	 * 
	 * @param sessionId
	 * @param username
	 * @throws SessionInvalidatedByAdminException
	 * @throws NotAuthorizedException
	 * @throws ServiceException
	 */
	public void removeUser(String sessionId, String username) throws SessionInvalidatedByAdminException,
			NotAuthorizedException, ServiceException;

	/**
	 * Add a user
	 * 
	 * @param sessionId
	 * @param username
	 * @param meta
	 * @param password
	 * @throws SessionInvalidatedByAdminException
	 * @throws NotAuthorizedException
	 * @throws ServiceException
	 */
	public void addUser(String sessionId, String username, UserMetainformation meta, String password)
			throws SessionInvalidatedByAdminException, NotAuthorizedException, ServiceException;

	/**
	 * Set the password of a user
	 * 
	 * @param sessionId
	 * @param username
	 * @param password
	 * @throws SessionInvalidatedByAdminException
	 * @throws NotAuthorizedException
	 * @throws ServiceException
	 */
	public void setPassword(String sessionId, String username, String password)
			throws SessionInvalidatedByAdminException, NotAuthorizedException, ServiceException;

	/**
	 * Add a user to a group
	 * 
	 * @param sessionId
	 * @param username
	 * @param groupid
	 * @throws SessionInvalidatedByAdminException
	 * @throws NotAuthorizedException
	 * @throws ServiceException
	 */
	public void addUserToGroup(String sessionId, String username, String groupid)
			throws SessionInvalidatedByAdminException, NotAuthorizedException, ServiceException;

	/**
	 * Remove a user from a group
	 * 
	 * @param sessionId
	 * @param username
	 * @param groupid
	 * @throws SessionInvalidatedByAdminException
	 * @throws NotAuthorizedException
	 * @throws ServiceException
	 */
	public void removeUserFromGroup(String sessionId, String username, String groupid)
			throws SessionInvalidatedByAdminException, NotAuthorizedException, ServiceException;

	/**
	 * Remove a group
	 * 
	 * @param sessionId
	 * @param groupId
	 * @throws SessionInvalidatedByAdminException
	 * @throws NotAuthorizedException
	 * @throws ServiceException
	 */
	public void removeGroup(String sessionId, String groupId) throws SessionInvalidatedByAdminException,
			NotAuthorizedException, ServiceException;

	/**
	 * Add a group
	 * 
	 * @param sessionId
	 * @param groupId
	 * @throws SessionInvalidatedByAdminException
	 * @throws NotAuthorizedException
	 * @throws ServiceException
	 */
	public void addGroup(String sessionId, String groupId) throws SessionInvalidatedByAdminException,
			NotAuthorizedException, ServiceException;

	/**
	 * @param sessionId
	 * @return true if users and groups can be edited
	 * @throws SessionInvalidatedByAdminException
	 * @throws NotAuthorizedException
	 * @throws ServiceException
	 */
	public boolean canEditUsersAndGroups(String sessionId) throws SessionInvalidatedByAdminException,
			NotAuthorizedException, ServiceException;

	/**
	 * @param sessionId
	 * @return the id of the admin group
	 * @throws SessionInvalidatedByAdminException
	 * @throws NotAuthorizedException
	 * @throws ServiceException
	 */
	public String getAdminGroupID(String sessionId) throws SessionInvalidatedByAdminException, NotAuthorizedException,
			ServiceException;

	/**
	 * @param sessionId
	 * @return true if the user is an admin
	 * @throws SessionInvalidatedByAdminException
	 * @throws NotAuthorizedException
	 * @throws ServiceException
	 */
	public boolean isAdmin(String sessionId) throws SessionInvalidatedByAdminException, NotAuthorizedException,
			ServiceException;

	/**
	 * Setting the root password
	 * 
	 * @param sessionId
	 * @param oldPassword
	 * @param newPassword
	 * @throws SessionInvalidatedByAdminException
	 * @throws NotAuthorizedException
	 * @throws ServiceException
	 */
	public void setRootPassword(String sessionId, String oldPassword, String newPassword)
			throws SessionInvalidatedByAdminException, NotAuthorizedException, ServiceException;

	/**
	 * Invalidating a HTTP session.
	 * 
	 * @param sessionId
	 * @param username
	 * @param httpdSessionId
	 * @throws SessionInvalidatedByAdminException
	 * @throws NotAuthorizedException
	 * @throws ServiceException
	 */
	public void invalidateUserHttpSession(String sessionId, String username, String httpdSessionId)
			throws SessionInvalidatedByAdminException, NotAuthorizedException, ServiceException;

	/**
	 * NoFilePermissionException and SafeFileNotFoundException are declared separately from
	 * ServiceException. This lets callers tell a forbidden or missing location apart from other
	 * service errors.
	 */
	public SafeFileLocations listSafeFilesIn(String sessionId, SafeFileLocation where)
			throws SessionInvalidatedByAdminException, NotAuthorizedException, NoFilePermissionException,
			SafeFileNotFoundException, ServiceException;

	/**
	 * This returns the location of the new directory. Among the safe-file calls, only this one
	 * declares SafeFileAlreadyExistsException, for a directoryName already present under where.
	 */
	public SafeFileLocation createSafeFileDirectory(String sessionId, SafeFileLocation where, String directoryName)
			throws SessionInvalidatedByAdminException, NotAuthorizedException, NoFilePermissionException,
			SafeFileNotFoundException, SafeFileAlreadyExistsException, ServiceException;

	/**
	 * The whole file content travels as one String in a single RPC response. Its size is bounded
	 * only by what the server and client can hold.
	 */
	public String getSafeFileAsString(String sessionId, SafeFileLocation toFetch)
			throws SessionInvalidatedByAdminException, NotAuthorizedException, NoFilePermissionException,
			SafeFileNotFoundException, ServiceException;

	/**
	 * This declares the same exceptions as getSafeFileAsString, so the metadata can be checked
	 * first without transferring the content.
	 */
	public SafeFileMetadata getSafeFileMetadata(String sessionId, SafeFileLocation toFetch)
			throws SessionInvalidatedByAdminException, NotAuthorizedException, NoFilePermissionException,
			SafeFileNotFoundException, ServiceException;

	/**
	 * Unlike the other safe-file calls, this one does not declare SafeFileNotFoundException. A
	 * missing entry in toDelete cannot be reported with that type.
	 */
	public void deleteSafeFiles(String sessionId, List<SafeFileLocation> toDelete)
			throws SessionInvalidatedByAdminException, NoFilePermissionException, NotAuthorizedException,
			ServiceException;

	/**
	 * The archive comes back as binary data in a single response. What it covers is set by
	 * systemInformationQuery.
	 */
	public ThinBinaryData generateSystemInformationArchive(String sessionId, SystemInformationQuery systemInformationQuery)
			throws SessionInvalidatedByAdminException, NotAuthorizedException, ServiceException;

	/**
	 * This returns a list of DiagnosticsReport objects for the check types passed in checkTypes.
	 */
	public List<DiagnosticsReport> generateSystemDiagnosticsReport(String sessionId,
			List<DiagnosticsCheckType> checkTypes) throws SessionInvalidatedByAdminException, NotAuthorizedException,
			ServiceException;

	/**
	 * This follows the same session checks as getServerStatus, with the same three declared
	 * exceptions.
	 */
	public IndexServerStatus getIndexServerStatus(String sessionId) throws SessionInvalidatedByAdminException,
			NotAuthorizedException, ServiceException;

	/**
	 * Java bean XML decode performed on the server
	 * 
	 * @param sessionId
	 * @param xmlData
	 * @return decoded XML data
	 * @throws SessionInvalidatedByAdminException
	 * @throws NotAuthorizedException
	 * @throws ServiceException
	 */
	public CommonBeanSerialization javaBeanXMLDecode(String sessionId, String xmlData)
			throws SessionInvalidatedByAdminException, NotAuthorizedException, ServiceException;

	/**
	 * Unlike the other session-bound calls, this one does not declare
	 * SessionInvalidatedByAdminException. An ended session cannot reach the caller as that type.
	 */
	public List<ClcNetworkInterface> getNetworkInterfaceInfo(String sessionId) throws NotAuthorizedException,
			ServiceException;

	/**
	 * This returns the command after operation is applied to extapp.
	 * SessionInvalidatedByAdminException is not declared here either.
	 */
	public InstalledTemplateCommand externalApplicationUpdate(String sessionId, InstalledTemplateCommand extapp,
			ExternalApplicationUpdateOperation operation) throws CommandNotFoundException, NotAuthorizedException,
			ServiceException;

	/**
	 * This returns a single InstalledTemplateCommand for commandName, not a collection.
	 * CommandNotFoundException is declared alongside the usual two.
	 */
	public InstalledTemplateCommand externalApplicationList(String sessionId, String commandName)
			throws CommandNotFoundException, NotAuthorizedException, ServiceException;

}
