/*
 * Declares the synchronous administration calls of the server: sessions, status, configuration,
 * process ordering, audit logs, plugins, users and groups, safe-file listing, diagnostics and bean
 * decoding. login is the only call taking a user name and password and returns a CLCClientSession.
 * logout takes that session object, and every other call takes a sessionTicket string as its first
 * argument. CLCServerApiAdminAsync mirrors these methods for GWT RPC, where each method returns
 * void and takes an AsyncCallback as its last argument.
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
import com.zalvevio.client.thin.model.bugsubmission.DiagnosticsCheckType;
import com.zalvevio.client.thin.model.bugsubmission.DiagnosticsReport;
import com.zalvevio.client.thin.model.bugsubmission.SystemInformationQuery;
import com.zalvevio.client.thin.model.exceptions.ServiceException;
import com.zalvevio.client.thin.model.log.LogQuery;
import com.zalvevio.client.thin.model.log.LogQueryResult;
import com.zalvevio.client.thin.model.processes.ClcProcessReflection;
import com.zalvevio.client.thin.model.processes.ServerProcessManagerProcesses;
import com.zalvevio.client.thin.model.safefile.SafeFileLocation;
import com.zalvevio.client.thin.model.safefile.SafeFileLocations;

import java.util.List;

public interface CLCServerApiAdmin extends SerializableGWTTypes {
	/**
	 * Login failures are reported as ServiceException rather than as a null session.
	 */
	CLCClientSession login(String username, String password) throws ServiceException;
	/**
	 * Unlike the other calls, takes the session object instead of a ticket, reports its outcome as
	 * a boolean and declares no checked exception.
	 */
	boolean logout(CLCClientSession session);
	/**
	 * Takes only a ticket and returns a CLCClientSession, the same type login returns.
	 */
	CLCClientSession heartBeat(String sessionTicket)  throws ServiceException ;
	ServerStatus getServerStatus(String sessionTicket)  throws ServiceException ;
	/**
	 * Returns a ServerConfiguration, the same type that is passed in.
	 */
	ServerConfiguration setServerConfiguration(String sessionTicket,ServerConfiguration config) throws ServiceException ;
	/**
	 * Configuration is read one ServerConfigurationModule at a time.
	 */
	ServerConfiguration getServerConfiguration(String sessionTicket,ServerConfigurationModule module) throws ServiceException;
	ServerProcessManagerProcesses getProcessManagerProcesses(String sessionTicket) throws ServiceException ;
	/**
	 * Both move calls return the whole ServerProcessManagerProcesses, the type
	 * getProcessManagerProcesses returns, rather than a single process.
	 */
	ServerProcessManagerProcesses processManagerMoveProcessForward(String sessionTicket,ClcProcessReflection processReflection) throws ServiceException;
	ServerProcessManagerProcesses processManagerMoveProcessBackward(String sessionTicket,ClcProcessReflection processReflection) throws ServiceException;
	LogQueryResult auditLogQuery(String sessionTicket,LogQuery query) throws ServiceException;
	List<ThinPluginDescriptor> getInstalledPlugins(String sessionTicket) throws ServiceException ;
	/**
	 * Takes descriptors of the type getInstalledPlugins returns and returns one ThinBinaryData per
	 * item in a list.
	 */
	List<ThinBinaryData> getPlugins(String sessionTicket, List<ThinPluginDescriptor> descriptors)  throws ServiceException ;
	/**
	 * The user and group calls below return nothing; a failure shows only as a ServiceException.
	 */
	void removeUser(String sessionTicket, String username)  throws ServiceException;
	void addUser(String sessionTicket, String username, String password)   throws ServiceException;
	void setPassword(String sessionTicket, String username, String password)   throws ServiceException;
	void addUserToGroup(String sessionTicket, String username, String groupname)  throws ServiceException;
	void removeUserFromGroup(String sessionTicket, String username, String groupname)  throws ServiceException;;
	void removeGroup(String sessionTicket, String groupname) throws ServiceException;;
	void addGroup(String sessionTicket, String groupname) throws ServiceException;;
	boolean canEditUsersAndGroups(String sessionTicket) throws ServiceException ;
	String getAdminGroupID(String sessionTicket) throws ServiceException ;
	boolean isAdmin(String sessionTicket) throws  ServiceException;
	/**
	 * Requires the current root password as well as the new one.
	 */
	void setRootPassword(String sessionTicket, String currentPassword,String newPassword) throws ServiceException;
	void invalidateUserHttpSession(String sessionTicket, String user, String sessionId)  throws ServiceException ;
	SafeFileLocations listSafeFilesIn(String sessionTicket, SafeFileLocation location) throws ServiceException;
	ThinBinaryData generateSystemInformationArchive(String sessionTicket,SystemInformationQuery systemInformationQuery) throws ServiceException;
    /**
     * The final modifier on the parameter has no effect on implementing classes.
     */
    List<DiagnosticsReport> generateSystemDiagnosticsReport(String sessionTicket, final DiagnosticsCheckType runCheckType) throws ServiceException;
	IndexServerStatus getIndexServerStatus(String sessionTicket) throws ServiceException;
	/**
	 * Turns an XML string into a CommonBeanSerialization for the given session.
	 */
	CommonBeanSerialization javaBeanXMLDecode(String sessionTicket, String xml) throws ServiceException;
}
