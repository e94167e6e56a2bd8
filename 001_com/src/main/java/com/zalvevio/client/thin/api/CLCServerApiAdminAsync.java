/*
 * GWT RPC counterpart of CLCServerApiAdmin. Each method returns void and takes an AsyncCallback as
 * its last argument; the result reaches onSuccess, and a ServiceException thrown by the
 * synchronous method reaches onFailure. Methods are matched by name and parameter types, not by
 * parameter names, which differ here in several places. Most callbacks are raw, so their result
 * type is not checked at compile time and must be cast to the return type of the synchronous
 * method.
 */
package com.zalvevio.client.thin.api;

import com.zalvevio.client.thin.model.CLCClientSession;
import com.zalvevio.client.thin.model.CommonBeanSerialization;
import com.zalvevio.client.thin.model.ThinBinaryData;
import com.zalvevio.client.thin.model.admin.ThinPluginDescriptor;
import com.zalvevio.client.thin.model.admin.configuration.ServerConfiguration;
import com.zalvevio.client.thin.model.admin.configuration.ServerConfigurationModule;
import com.zalvevio.client.thin.model.bugsubmission.DiagnosticsCheckType;
import com.zalvevio.client.thin.model.bugsubmission.DiagnosticsReport;
import com.zalvevio.client.thin.model.bugsubmission.SystemInformationQuery;
import com.zalvevio.client.thin.model.log.LogQuery;
import com.zalvevio.client.thin.model.processes.ClcProcessReflection;
import com.zalvevio.client.thin.model.processes.ServerProcessManagerProcesses;
import com.zalvevio.client.thin.model.safefile.SafeFileLocation;
import com.zalvevio.client.thin.model.safefile.SafeFileLocations;
import com.google.gwt.user.client.rpc.AsyncCallback;

import java.util.List;

public interface CLCServerApiAdminAsync extends SerializableGWTTypesAsync {

	/**
	 * On success the callback receives the CLCClientSession returned by the synchronous login.
	 */
	void login(String userId, String password, AsyncCallback callback);

	/**
	 * The callback's result is the boolean returned by the synchronous logout.
	 */
	void logout(CLCClientSession clcSession, AsyncCallback callback);

	void heartBeat(String preparedSessionID, AsyncCallback callback);

	void getServerStatus(final String sessionTicket, AsyncCallback callback);

	/**
	 * The callback is typed to ServerConfiguration, matching the synchronous return type.
	 */
	void setServerConfiguration(String sessionTicket, ServerConfiguration config,
			AsyncCallback<ServerConfiguration> callback);

	void getServerConfiguration(String sessionTicket,
			ServerConfigurationModule module, AsyncCallback<ServerConfiguration> callback);

	void getProcessManagerProcesses(String sessionTicket,
			AsyncCallback<ServerProcessManagerProcesses> callback);

	/**
	 * The raw callback receives a ServerProcessManagerProcesses for both move calls.
	 */
	void processManagerMoveProcessForward(String sessionTicket,
			ClcProcessReflection processReflection, AsyncCallback callback);

	void processManagerMoveProcessBackward(String sessionTicket,
			ClcProcessReflection processReflection, AsyncCallback callback);

	void auditLogQuery(String sessionTicket, LogQuery query, AsyncCallback callback);

	/**
	 * Typed callback: the result is the list of installed plugin descriptors.
	 */
	void getInstalledPlugins(String sessionTicket, AsyncCallback<List<ThinPluginDescriptor>> callback);

	/**
	 * For void synchronous methods such as this one and the user and group calls that follow,
	 * onSuccess is called with null.
	 */
	void removeUser(String sessionTicket, String userName, AsyncCallback callback);

	void addUser(String sessionTicket, String userName, String password,   AsyncCallback callback);

	void setPassword(String sessionTicket, String userName, String password, AsyncCallback callback);

	void addUserToGroup(String sessionTicket, String userName, String groupName, AsyncCallback callback);

	void removeUserFromGroup(String sessionTicket, String userName,
			String groupName, AsyncCallback callback);

	void removeGroup(String sessionTicket, String groupName,  AsyncCallback callback);

	void addGroup(String sessionTicket, String groupName, AsyncCallback callback);

	/**
	 * Raw callback; the result is the Boolean from the synchronous method.
	 */
	void canEditUsersAndGroups(String sessionTicket, AsyncCallback callback);

	void getAdminGroupID(String sessionTicket,  AsyncCallback callback);

	void isAdmin(String sessionTicket,  AsyncCallback callback);

	void setRootPassword(String sessionTicket, String currentPassword, String newPassword,
			AsyncCallback callback);

	void invalidateUserHttpSession(String sessionTicket, String userName, String sessionId, AsyncCallback callback);

	/**
	 * Typed callback carrying the SafeFileLocations listing.
	 */
	void listSafeFilesIn(String sessionTicket,SafeFileLocation location,	AsyncCallback<SafeFileLocations> asyncCallback);

	void generateSystemInformationArchive(String sessionTicket,SystemInformationQuery systemInformationQuery, AsyncCallback callback);

	void getIndexServerStatus(String sessionTicket, AsyncCallback callback);

	/**
	 * The callback is typed to the same list of DiagnosticsReport that the synchronous method
	 * returns.
	 */
	void generateSystemDiagnosticsReport(String sessionTicket, DiagnosticsCheckType runCheckType, AsyncCallback<List<DiagnosticsReport>> callback);

	/**
	 * Typed callback delivering the decoded CommonBeanSerialization.
	 */
	void javaBeanXMLDecode(String sessionTicket, String xml, AsyncCallback<CommonBeanSerialization> callback);

	/**
	 * Declared last here but first in the synchronous interface; order within an interface does
	 * not affect matching.
	 */
	void getPlugins(String sessionTicket, List<ThinPluginDescriptor> descriptors, AsyncCallback<List<ThinBinaryData>> asyncCallback);
	
}
