// Stand-in for the workbench host: the workbench's access to the CLC Server it is logged in to.
package com.zalvevio.api.server.facade.model;

import com.zalvevio.api.server.facade.model.login.LoginManager;
import com.zalvevio.client.thin.model.ServerInformation;
import com.zalvevio.client.thin.model.ThinBinaryData;
import com.zalvevio.client.thin.model.admin.configuration.ServerConfiguration;
import com.zalvevio.client.thin.model.admin.configuration.ServerConfigurationModule;
import com.zalvevio.client.thin.model.bugsubmission.SystemInformationQuery;
import com.zalvevio.client.thin.model.command.ServerCommandOutput;
import com.zalvevio.client.thin.model.command.ServerCommandReference;
import com.zalvevio.client.thin.model.exceptions.ServiceException;
import com.zalvevio.client.thin.model.executionenvironment.ServerExecutionEnvironment;
import com.zalvevio.client.thin.model.persistence.TransportPersistenceModel;
import com.zalvevio.client.thin.model.processes.ClcProcessReflection;
import com.zalvevio.client.thin.model.safefile.SafeFileLocation;
import com.zalvevio.client.thin.model.safefile.SafeFileLocations;

import java.util.List;

/** Every call but getLoginManager needs a login and throws NotLoggedInException without one. */
public interface CLCServerFacade {

    LoginManager getLoginManager();

    boolean isAdmin() throws ServiceException;

    boolean canEditUsersAndGroups() throws ServiceException;

    ServerInformation getServerInformation() throws ServiceException;

    /** The server's file locations. */
    List<TransportPersistenceModel> listPersistenceModels() throws ServiceException;

    /** A new reference to a server command, to fill in and execute. */
    ServerCommandReference getServerCommandRefLoaded(String commandId) throws ServiceException;

    /** Starts a server job for the command; returns its process id. */
    String execute(ServerCommandReference command) throws ServiceException;

    List<ClcProcessReflection> getSessionProcesses() throws ServiceException;

    ClcProcessReflection getSessionProcess(String processId) throws ServiceException;

    /** An empty output of the type the process gives. */
    ServerCommandOutput getProcessOutputType(String processId) throws ServiceException;

    ServerCommandOutput getProcessOutput(String processId) throws ServiceException;

    void doStopProcess(String processId) throws ServiceException;

    void doSuspendProcess(String processId) throws ServiceException;

    void doResumeProcess(String processId) throws ServiceException;

    /** Removes a finished process. */
    void doRemoveTerminatedProcess(String processId) throws ServiceException;

    List<ServerExecutionEnvironment> getExecutionEnvironments() throws ServiceException;

    /** The server files in a location; without a URL in the location, the server's import/export directories. */
    SafeFileLocations listSafeFilesIn(SafeFileLocation location) throws ServiceException;

    <T extends ServerConfiguration> T getServerConfiguration(ServerConfigurationModule module) throws ServiceException;

    /** A zip archive of information about the server, for a bug report. */
    ThinBinaryData generateSystemInformationArchive(SystemInformationQuery query) throws ServiceException;
}
