// Stand-in for the workbench host: the server facade; every call goes to the in-memory CLC Server.
package com.zalvevio.api.server.facade.impl;

import com.zalvevio.api.server.facade.impl.InMemoryServer.Location;
import com.zalvevio.api.server.facade.impl.InMemoryServer.ServerSession;
import com.zalvevio.api.server.facade.impl.login.LoginManagerImpl;
import com.zalvevio.api.server.facade.model.CLCServerFacade;
import com.zalvevio.api.server.facade.model.CLCServerFacadeData;
import com.zalvevio.api.server.facade.model.exception.NotLoggedInException;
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
import com.zalvevio.client.thin.model.importexport.ImportPluginReference;
import com.zalvevio.client.thin.model.persistence.TransportPersistenceModel;
import com.zalvevio.client.thin.model.processes.ClcProcessReflection;
import com.zalvevio.client.thin.model.safefile.SafeFileLocation;
import com.zalvevio.client.thin.model.safefile.SafeFileLocations;
import com.zalvevio.server.model.SOAPBinaryData;
import com.sun.xml.ws.developer.StreamingDataHandler;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import javax.activation.DataSource;

/**
 * A singleton facade that forwards calls to the shared InMemoryServer. Apart from getFacade and
 * getLoginManager, every method first calls session(), which throws ServiceException when the
 * server is unreachable and NotLoggedInException when the login manager holds no session. The
 * method then passes that session, or only the call, to the server. Persistence models are built
 * from each location's folder: the count is its entry count, or zero when the folder cannot be
 * listed. The system information archive is kept as a byte array and served as
 * "serverinformation.zip", with a new stream on each read and an error on any attempt to write.
 * Import plugins are always the same two references.
 */
public final class ServerFacadeImpl implements CLCServerFacade, CLCServerFacadeData {

    private static final ServerFacadeImpl FACADE = new ServerFacadeImpl();

    private final InMemoryServer server = InMemoryServer.get();

    private ServerFacadeImpl() {
    }

    public static CLCServerFacade getFacade() {
        return FACADE;
    }

    private static ServerSession session() throws ServiceException {
        if (!InMemoryServer.get().isReachable()) {
            throw new ServiceException("Connection refused: the CLC Server is not reachable");
        }
        ServerSession session = LoginManagerImpl.getManager().getServerSession();
        if (session == null) {
            throw new NotLoggedInException();
        }
        return session;
    }

    @Override
    public LoginManager getLoginManager() {
        return LoginManagerImpl.getManager();
    }

    @Override
    public boolean isAdmin() throws ServiceException {
        return server.isAdmin(session().getUserName());
    }

    /** The in-memory server keeps its users and groups itself, so they can be edited (by administrators). */
    @Override
    public boolean canEditUsersAndGroups() throws ServiceException {
        session();
        return true;
    }

    @Override
    public ServerInformation getServerInformation() throws ServiceException {
        return server.getServerInformation(session());
    }

    @Override
    public List<TransportPersistenceModel> listPersistenceModels() throws ServiceException {
        session();
        List<TransportPersistenceModel> result = new ArrayList<>();
        for (Location location : server.getLocations()) {
            File folder = location.getFolder();
            String[] entries = folder.list();
            TransportPersistenceModel model = new TransportPersistenceModel();
            model.setId(location.getId());
            model.setName(location.getName());
            model.setCount(entries == null ? 0 : entries.length);
            model.setActive(folder.isDirectory());
            model.setReadable(folder.canRead());
            model.setWriteable(folder.canWrite());
            result.add(model);
        }
        return result;
    }

    @Override
    public ServerCommandReference getServerCommandRefLoaded(String commandId) throws ServiceException {
        session();
        return server.getCommand(commandId);
    }

    @Override
    public String execute(ServerCommandReference command) throws ServiceException {
        return server.execute(session(), command);
    }

    @Override
    public List<ClcProcessReflection> getSessionProcesses() throws ServiceException {
        return server.getJobs(session());
    }

    @Override
    public ClcProcessReflection getSessionProcess(String processId) throws ServiceException {
        return server.getJob(session(), processId).getStatus();
    }

    @Override
    public ServerCommandOutput getProcessOutputType(String processId) throws ServiceException {
        return server.getJob(session(), processId).getOutputType();
    }

    @Override
    public ServerCommandOutput getProcessOutput(String processId) throws ServiceException {
        return server.getJob(session(), processId).getOutput();
    }

    @Override
    public void doStopProcess(String processId) throws ServiceException {
        ServerSession session = session();
        server.getJob(session, processId).stop(session.getUserName());
    }

    @Override
    public void doSuspendProcess(String processId) throws ServiceException {
        server.getJob(session(), processId).suspend();
    }

    @Override
    public void doResumeProcess(String processId) throws ServiceException {
        server.getJob(session(), processId).resume();
    }

    @Override
    public void doRemoveTerminatedProcess(String processId) throws ServiceException {
        server.removeJob(session(), processId);
    }

    @Override
    public List<ServerExecutionEnvironment> getExecutionEnvironments() throws ServiceException {
        session();
        return server.getExecutionEnvironments();
    }

    @Override
    public SafeFileLocations listSafeFilesIn(SafeFileLocation location) throws ServiceException {
        session();
        return server.listSafeFiles(location);
    }

    @Override
    public <T extends ServerConfiguration> T getServerConfiguration(ServerConfigurationModule module) throws ServiceException {
        session();
        return server.getConfiguration(module);
    }

    @Override
    public ThinBinaryData generateSystemInformationArchive(SystemInformationQuery query) throws ServiceException {
        byte[] archive = server.createSystemInformationArchive(session(), query);
        SOAPBinaryData data = new SOAPBinaryData();
        data.setDataName("serverinformation.zip");
        data.dataHandler = new StreamingDataHandler(new DataSource() {

            @Override
            public InputStream getInputStream() {
                return new ByteArrayInputStream(archive);
            }

            @Override
            public OutputStream getOutputStream() throws IOException {
                throw new IOException("The archive is read-only");
            }

            @Override
            public String getContentType() {
                return "application/zip";
            }

            @Override
            public String getName() {
                return data.getDataName();
            }
        }) {

            @Override
            public InputStream readOnce() {
                return new ByteArrayInputStream(archive);
            }

            @Override
            public void moveTo(File file) throws IOException {
                Files.write(file.toPath(), archive);
            }

            @Override
            public void close() {
            }
        };
        return data;
    }

    /** The in-memory server imports by storing the files as they are: the automatic and the external file importer. */
    @Override
    public List<ImportPluginReference> getImportPluginReferences() throws ServiceException {
        session();
        List<ImportPluginReference> result = new ArrayList<>();
        result.add(ImportPluginReference.createAutoSnifferElement());
        result.add(ImportPluginReference.createExternalFile());
        return result;
    }
}
