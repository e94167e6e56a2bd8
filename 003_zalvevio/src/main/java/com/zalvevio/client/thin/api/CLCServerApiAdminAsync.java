/*
 * Declares the callback form of the administration RPC service for GWT client code. Each method
 * takes the arguments of the like-named CLCServerApiAdmin method followed by an AsyncCallback
 * typed with that method's result, boxed for primitives and Void for void methods. Calls return at
 * once; the result later reaches onSuccess, and any checked exception the server throws, such as
 * NotAuthorizedException, reaches onFailure. GWT pairs this interface with the synchronous one by
 * name and parameter types, so a change to either needs the same change in the other.
 */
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
import com.zalvevio.client.thin.model.safefile.SafeFileMetadata;
import com.google.gwt.user.client.rpc.AsyncCallback;

import java.util.List;

/**
 * Asynchronous counterpart of the administration interface; results are
 * delivered to the client through callbacks.
 */
public interface CLCServerApiAdminAsync extends SerializableGWTTypesAsync {

	/**
	 * @see com.zalvevio.client.thin.api.CLCServerApiAdmin#login(String, String)
	 */
	void login(String userName, String password, AsyncCallback<CLCClientSession> callback);

	/**
	 * @see com.zalvevio.client.thin.api.CLCServerApiAdmin#verifyCredentials(String,
	 *      String)
	 */
	public void verifyCredentials(String userName, String credentials, AsyncCallback<Void> callback);

	/**
	 * @see com.zalvevio.client.thin.api.CLCServerApiAdmin#logout(CLCClientSession)
	 */
	void logout(CLCClientSession session, AsyncCallback<Boolean> callback);

	/**
	 * @see com.zalvevio.client.thin.api.CLCServerApiAdmin#heartBeat(String)
	 */
	void heartBeat(String sessionId, AsyncCallback<CLCClientSession> callback);

	/**
	 * @see com.zalvevio.client.thin.api.CLCServerApiAdmin#getServerStatus(String)
	 */
	void getServerStatus(String sessionId, AsyncCallback<ServerStatus> callback);

	/**
	 * @see com.zalvevio.client.thin.api.CLCServerApiAdmin#setServerConfiguration(String,
	 *      ServerConfiguration)
	 */
	void setServerConfiguration(String sessionId, ServerConfiguration module,
			AsyncCallback<ServerConfiguration> callback);

	/**
	 * @see com.zalvevio.client.thin.api.CLCServerApiAdmin#getServerConfiguration(String,
	 *      ServerConfigurationModule)
	 */
	void getServerConfiguration(String sessionId, ServerConfigurationModule module,
			AsyncCallback<ServerConfiguration> callback);

	/**
	 * @see com.zalvevio.client.thin.api.CLCServerApiAdmin#getProcessManagerProcesses(String)
	 */
	void getProcessManagerProcesses(String sessionId, AsyncCallback<ServerProcessManagerProcesses> callback);

	/**
	 * @see com.zalvevio.client.thin.api.CLCServerApiAdmin#processManagerMoveProcessForward(String,
	 *      ClcProcessReflection)
	 */
	void processManagerMoveProcessForward(String sessionId, ClcProcessReflection toMove,
			AsyncCallback<ServerProcessManagerProcesses> callback);

	/**
	 * @see com.zalvevio.client.thin.api.CLCServerApiAdmin#processManagerMoveProcessBackward(String,
	 *      ClcProcessReflection)
	 */
	void processManagerMoveProcessBackward(String sessionId, ClcProcessReflection toMove,
			AsyncCallback<ServerProcessManagerProcesses> callback);

	/**
	 * @see com.zalvevio.client.thin.api.CLCServerApiAdmin#auditLogQuery(String,
	 *      LogQuery)
	 */
	void auditLogQuery(String sessionId, LogQuery query, AsyncCallback<LogQueryResult> callback);

	/**
	 * The descriptors delivered here are of the type that getPlugins takes to fetch plugin
	 * binaries.
	 */
	void getInstalledPlugins(String sessionId, AsyncCallback<List<ThinPluginDescriptor>> callback);

	/**
	 * A Void callback gets onSuccess with null once the server call completed; errors come only
	 * through onFailure.
	 */
	void removeUser(String sessionId, String username, AsyncCallback<Void> callback);

	/**
	 * Arguments keep the synchronous order of user name, metainformation and then password, with
	 * the callback last; swapping the two strings would still compile.
	 */
	void addUser(String sessionId, String userName, UserMetainformation meta, String password, AsyncCallback<Void> callback);

	void setPassword(String sessionId, String username, String password, AsyncCallback<Void> callback);

	void addUserToGroup(String sessionId, String username, String groupId, AsyncCallback<Void> callback);

	void removeUserFromGroup(String sessionId, String username, String groupId, AsyncCallback<Void> callback);

	void removeGroup(String sessionId, String groupId, AsyncCallback<Void> callback);

	void addGroup(String sessionId, String groupId, AsyncCallback<Void> callback);

	/**
	 * The answer arrives boxed as Boolean, like isAdmin below.
	 */
	void canEditUsersAndGroups(String sessionId, AsyncCallback<Boolean> callback);

	void getAdminGroupID(String sessionId, AsyncCallback<String> callback);

	void isAdmin(String sessionId, AsyncCallback<Boolean> callback);

	/**
	 * Both passwords travel as plain call arguments, and the outcome is known only from the
	 * callback.
	 */
	void setRootPassword(String sessionId, String oldPassword, String newPassword, AsyncCallback<Void> callback);

	void invalidateUserHttpSession(String sessionId, String username, String httpSessionId, AsyncCallback<Void> callback);

	/**
	 * Safe-file calls can also fail with NoFilePermissionException or SafeFileNotFoundException,
	 * which reach onFailure just like session errors.
	 */
	void listSafeFilesIn(String sessionId, SafeFileLocation where, AsyncCallback<SafeFileLocations> callback);

	/**
	 * Besides the usual safe-file failures, this call can report SafeFileAlreadyExistsException
	 * through onFailure.
	 */
	void createSafeFileDirectory(String sessionId, SafeFileLocation where, String directoryName,
			AsyncCallback<SafeFileLocation> callback);

	/**
	 * The whole file content arrives as a single String in onSuccess.
	 */
	void getSafeFileAsString(String sessionId, SafeFileLocation toFetch, AsyncCallback<String> callback);

	void getSafeFileMetadata(String sessionId, SafeFileLocation toFetch, AsyncCallback<SafeFileMetadata> callback);

	void deleteSafeFiles(String sessionId, List<SafeFileLocation> toDelete, AsyncCallback<Void> callback);

	/**
	 * The archive comes back as one ThinBinaryData object rather than in pieces.
	 */
	void generateSystemInformationArchive(String sessionId, SystemInformationQuery systemInformationQuery,
			AsyncCallback<ThinBinaryData> callback);

	void getIndexServerStatus(String sessionId, AsyncCallback<IndexServerStatus> callback);

	/**
	 * One DiagnosticsReport list answers the whole list of requested check types in a single
	 * callback.
	 */
	void generateSystemDiagnosticsReport(String sessionId, List<DiagnosticsCheckType> checkTypes,
			AsyncCallback<List<DiagnosticsReport>> callback);

	/**
	 * @see com.zalvevio.client.thin.api.CLCServerApiAdmin#
	 *      javaBeanXMLDecode(String, String)
	 */
	void javaBeanXMLDecode(String sessionId, String xml, AsyncCallback<CommonBeanSerialization> callback);

	/**
	 * Declaration order here differs from the synchronous interface; GWT matches methods by name
	 * and parameter types, so order has no effect.
	 */
	void getPlugins(String sessionId, List<ThinPluginDescriptor> list, AsyncCallback<List<ThinBinaryData>> callback);

	/**
	 * @see com.zalvevio.client.thin.api.CLCServerApiAdmin#getNetworkInterfaceInfo(String)
	 */
	void getNetworkInterfaceInfo(String sessionId, AsyncCallback<List<ClcNetworkInterface>> callback);

	/**
	 * The synchronous counterparts of this and the next call declare CommandNotFoundException and
	 * no SessionInvalidatedByAdminException; either failure still arrives at onFailure.
	 */
	void externalApplicationUpdate(String sessionId, InstalledTemplateCommand extapp,
			ExternalApplicationUpdateOperation operation, AsyncCallback<InstalledTemplateCommand> callback);

	/**
	 * The callback receives a single InstalledTemplateCommand for the given command name.
	 */
	void externalApplicationList(String sessionId, String commandName, AsyncCallback<InstalledTemplateCommand> callback);

}
