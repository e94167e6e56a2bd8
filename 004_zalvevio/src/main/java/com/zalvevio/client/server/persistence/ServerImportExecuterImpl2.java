/*
 * Connects the client's import dialog to the server: it reports login and execution capability,
 * lists grid presets and import plugins, and submits import jobs. importFiles turns either
 * server-side file URLs or local files sent as attachments into URL parameters and picks an
 * importer class key. It then hands everything to executeImportCommand, which fills the "import"
 * command's parameters and executes it through the server facade. Every call goes through the
 * shared ServerFacadeImpl facade, so the class keeps no state besides its logger. Query methods
 * log a ServiceException and return an empty or false result, while import failures are logged and
 * rethrown.
 */
package com.zalvevio.client.server.persistence;

import com.zalvevio.api.base.algorithm.parameter.ClcUrlBean;
import com.zalvevio.api.base.io.ClcFileFilter;
import com.zalvevio.api.base.io.ImportPlugin;
import com.zalvevio.api.base.io.ImportPluginManager;
import com.zalvevio.api.base.logging.ClcLogger;
import com.zalvevio.api.base.util.clcurl.ClcObjectUrl;
import com.zalvevio.api.base.util.clcurl.ClcUrlFactory;
import com.zalvevio.api.free.actions.ImporterData;
import com.zalvevio.api.free.actions.ServerImportExecuter;
import com.zalvevio.api.free.datatypes.ClcObject;
import com.zalvevio.api.free.workbench.WorkbenchManager;
import com.zalvevio.api.server.facade.impl.ServerFacadeImpl;
import com.zalvevio.api.server.facade.model.CLCServerFacade;
import com.zalvevio.api.server.facade.model.CLCServerFacadeData;
import com.zalvevio.client.thin.model.clcurl.ClcUrlParameter;
import com.zalvevio.client.thin.model.command.ServerCommandReference;
import com.zalvevio.client.thin.model.command.importer.ServerImporterParameters;
import com.zalvevio.client.thin.model.exceptions.ServiceException;
import com.zalvevio.client.thin.model.executionenvironment.ServerCLCExecutionEnvironment;
import com.zalvevio.client.thin.model.executionenvironment.ServerExecutionEnvironment;
import com.zalvevio.client.thin.model.executionenvironment.ServerGridExecutionEnvironment;
import com.zalvevio.client.thin.model.importexport.ImportPluginReference;
import com.zalvevio.server.model.ClcUrlParameterWithAttachment;
import com.zalvevio.server.model.SOAPBinaryData;

import java.io.File;
import java.util.LinkedList;
import java.util.List;

import javax.activation.DataHandler;
import javax.activation.FileDataSource;

import org.slf4j.Logger;

public class ServerImportExecuterImpl2 implements ServerImportExecuter {
    public static final Logger LOGGER = ClcLogger.getLogger(ClcLogger.Plugin, ServerImportExecuterImpl2.class);

    @Override
    public boolean isServerPluginAvailable() {
        // Always reports the server plugin as present; whether a server can actually run jobs is
        // checked separately by isLoggedIn and isServerAbleToExecute.
        return true;
    }

    @Override
    public boolean isLoggedIn() {
        return ServerFacadeImpl.getFacade().getLoginManager().isLoggedIn();
    }

    @Override
    public List<String> getGridPresets() {
        // Stays empty when not logged in or when fetching the environments fails, so callers get
        // an empty list instead of an exception.
        List<String> result = new LinkedList<>();
        if (isLoggedIn()) {
            try {
                List<ServerExecutionEnvironment> executionEnvironments =
                    ServerFacadeImpl.getFacade().getExecutionEnvironments();
                for (ServerExecutionEnvironment env : executionEnvironments) {
                    // Only grid environments carry a preset; other environment kinds are skipped,
                    // and each grid environment adds its preset name, duplicates included.
                    if (env instanceof ServerGridExecutionEnvironment) {
                        result.add(((ServerGridExecutionEnvironment)env).getGridPreset().getPresetName());
                    }
                }
            } catch (ServiceException e) {
                LOGGER.error("getGridPresets(): ", e);
            }
        }
        return result;
    }

    /**
     * Chooses one of two paths by isRemoteFiles: the remote path needs a non-empty server file
     * list and the local path needs at least one local file; if neither holds, nothing is executed
     * and no error is raised. The insertion point is always the object of the first store
     * persistence structure, so an empty structures array fails with
     * ArrayIndexOutOfBoundsException before either path runs.
     */
    @Override
    public void importFiles(ImporterData data) throws ServiceException {
        // Identify insertion point
        ClcObject[] insertionPoint = new ClcObject[]{data.getStorePersistenceStructures()[0].getObject()};

        // Identify files selected on the server
        if (data.isRemoteFiles() && !data.getServerFiles().isEmpty()) {
            List<ClcUrlParameter> filesToImport = new LinkedList<>();

            // Each server file is passed only as its URL and display name; no file content is sent
            // on this path.
            for (ClcUrlBean url : data.getServerFiles()) {
                // Create file import info
                ClcUrlParameter param = new ClcUrlParameter();
                param.setClcUrl(url.getUrl());
                param.setResourceName(url.getName());

                filesToImport.add(param);
            }

            if (!filesToImport.isEmpty() && insertionPoint.length > 0) {
                ClcObject selClcObj = insertionPoint[0];
                // The target object is identified to the server by the string form of its object
                // URL together with its name.
                ClcObjectUrl url = ClcUrlFactory.getObjectUrl(selClcObj);
                ClcUrlParameter urlP = new ClcUrlParameter();
                urlP.setClcUrl(url.asString());
                urlP.setResourceName(selClcObj.getName());

                String importerClassKey;
                // Maps the import type to a plugin class key: AUTO and any unlisted type use the
                // auto-sniffer key, EXTERNAL uses the external-file key, and MANUAL uses the key
                // of the importer the user chose.
                switch (data.getServerImportType()) {
                    case AUTO:
                        importerClassKey = ImportPluginReference.AUTO_SNIFFER_PLUGIN_CLASS_KEY;
                        break;
                    case EXTERNAL:
                        importerClassKey = ImportPluginReference.EXTERNAL_FILE_PLUGIN_CLASS_KEY;
                        break;
                    case MANUAL:
                        importerClassKey = data.getImporter().getClassKey();
                        break;
                    default:
                        importerClassKey = ImportPluginReference.AUTO_SNIFFER_PLUGIN_CLASS_KEY;
                }
                try {
                    executeImportCommand(urlP, importerClassKey, filesToImport, data);
                } catch (ServiceException e) {
                    LOGGER.error("importFiles(): safe files: executing import command: ", e);
                    // Rethrown after logging so the caller still sees the failure.
                    throw e;
                }
            }
        // Identify files selected locally
        } else if (!data.isRemoteFiles()
                && data.getLocalFiles().length > 0
                && insertionPoint.length > 0) {
            List<ClcUrlParameterWithAttachment> filesToImport = new LinkedList<>();

            // Each local file becomes an attachment backed by a FileDataSource, so its bytes are
            // read from disk when the attachment is consumed, not in this loop.
            for (File file : data.getLocalFiles()) {
                // A missing file is only logged; it is still wrapped and added to the list, and
                // nothing in this loop skips it.
                if (!file.exists()) {
                    LOGGER.error("Something went horrobly wrong: file does not exist: " + file);
                }

                SOAPBinaryData binaryData = new SOAPBinaryData();
                binaryData.dataHandler = new DataHandler(new FileDataSource(file));
                binaryData.setDataName(file.getName());

                // Create file import info
                ClcUrlParameterWithAttachment fileToImport = new ClcUrlParameterWithAttachment();
                // Only the data handler and the name are copied onto the parameter; the
                // SOAPBinaryData object just serves to build them.
                fileToImport.dataHandler = binaryData.dataHandler;
                fileToImport.setResourceName(binaryData.getDataName());

                filesToImport.add(fileToImport);
            }

            // Run the import command on the selected insertion point with
            // the selected files.
            ClcObject selClcObj = insertionPoint[0];
            ClcObjectUrl url = ClcUrlFactory.getObjectUrl(selClcObj);
            ClcUrlParameter urlP = new ClcUrlParameter();
            urlP.setClcUrl(url.asString());
            urlP.setResourceName(selClcObj.getName());

            try {
                // Unlike the remote path, only MANUAL gets an explicit key here; AUTO and EXTERNAL
                // both send an empty key.
                executeImportCommand(
                        urlP,
                        (data.getServerImportType() == ImporterData.IMPORTTYPE.MANUAL)
                                ? data.getImporter().getClassKey()
                                : "",
                        filesToImport,
                        data);
            } catch (ServiceException e) {
                LOGGER.error("importFiles(): local files: executing import command: ", e);
                throw e;
            }
        }
    }

    /**
     * Fills the parameters of the loaded "import" command and executes it. Files are appended to
     * the command's existing file list, not put in its place. For GRID runs with a preset name,
     * every grid environment whose preset name matches is assigned in turn, so the last match wins
     * and no match leaves the environment unset. A ServiceException from loading, listing
     * environments or executing propagates to importFiles.
     */
    private static void executeImportCommand(ClcUrlParameter insertionPoint,
                                             String importPluginClassKey,
                                             List<? extends ClcUrlParameter> importFiles,
                                             ImporterData data)
            throws ServiceException {
        // Set the import parameters
        ServerCommandReference importCommand = getCommand("import");
        // The cast relies on the "import" command carrying ServerImporterParameters; any other
        // parameter type throws ClassCastException here.
        ServerImporterParameters importParameters = (ServerImporterParameters)importCommand.getCommandParameters();
        importParameters.setImportPluginClassKey(importPluginClassKey);
        importParameters.setInsertionPoint(insertionPoint);
        importParameters.getFilesToImport().addAll(importFiles);
        if (data.getEnvironmentType() == ImporterData.ENVIRONMENTTYPE.GRID) {
            if (data.getGridPresetName() != null) {
                List<ServerExecutionEnvironment> executionEnvironments =
                        ServerFacadeImpl.getFacade().getExecutionEnvironments();
                for (ServerExecutionEnvironment environment : executionEnvironments) {
                    if (environment instanceof ServerGridExecutionEnvironment) {
                        if (((ServerGridExecutionEnvironment)environment)
                                .getGridPreset().getPresetName().equals(data.getGridPresetName())) {
                            importParameters.setExecutionEnvironment(environment);
                        }
                    }
                }
            }
        }
        // Execute the import command
        ServerFacadeImpl.getFacade().execute(importCommand);
    }

    /**
     * Looks up the server command by its ID through the facade; the caller then fills in its
     * parameters.
     */
    private static ServerCommandReference getCommand(String commandID) throws ServiceException {
        return ServerFacadeImpl.getFacade().getServerCommandRefLoaded(commandID);
    }

    /**
     * Returns the server's import plugins in a form the client can list. A server key that has a
     * local plugin yields that plugin unless it is hidden. A key without one yields a placeholder,
     * except the "automaticimport" and "externalfile" keys, which are left out. On a
     * ServiceException the error is logged and whatever was collected so far is returned.
     */
    @Override
    public List<ImportPlugin> getImportPlugins(WorkbenchManager manager) {
        List<ImportPlugin> result = new LinkedList<>();
        CLCServerFacade sf = ServerFacadeImpl.getFacade();
        // The facade is cast to its data view to reach the plugin references, so it must implement
        // CLCServerFacadeData.
        CLCServerFacadeData sModel = (CLCServerFacadeData)sf;

        List<ImportPluginReference> serverPlugins = null;
        try {
            serverPlugins = sModel.getImportPluginReferences();
            ImportPluginManager impM = manager.getImportPluginManager();
            for (ImportPluginReference importPluginReference : serverPlugins) {
                ImportPlugin impPlugin =
                    impM.getImportPlugin(manager, importPluginReference.getImportPluginClassKey());
                if (impPlugin != null) {
                    if (!impPlugin.isHidden()) {
                        result.add(impPlugin);
                    }
                } else {
                    // importers known only on the server get a placeholder plugin,
                    // except the automatic and external file importers
                    final String key = importPluginReference.getImportPluginClassKey();
                    final String desc = importPluginReference.getFileFilterDescription();
                    if ("automaticimport".equals(key)
                            || "externalfile".equals(key)) {
                        // We don't add these kinds of importers
                    } else {
                        // The placeholder uses the class key as its name, reports version 0 and
                        // builds a file filter with no extensions but with the server's
                        // description, so it can be listed without local import code.
                        ImportPlugin importPluginFacade = new ImportPlugin() {

                            @Override
                            public String getClassKey() {
                                return key;
                            }

                            @Override
                            public double getVersion() {
                                return 0;
                            }

                            @Override
                            public String getName() {
                                return key;
                            }

                            @Override
                            protected ClcFileFilter createFileFilter() {
                                return new ClcFileFilter(new String[]{}, desc);
                            }
                        };
                        result.add(importPluginFacade);
                    }
                }
            }
        } catch (ServiceException e) {
            LOGGER.error("getImportPlugins(): ", e);
        }
        return result;
    }

    @Override
    public boolean isServerAbleToExecute() {
        // True only when logged in and at least one environment is a
        // ServerCLCExecutionEnvironment; grid environments alone do not count, and a failed lookup
        // counts as false.
        if (isLoggedIn()) {
            try {
                List<ServerExecutionEnvironment> executionEnvironments =
                        ServerFacadeImpl.getFacade().getExecutionEnvironments();
                for (ServerExecutionEnvironment env : executionEnvironments) {
                    if (env instanceof ServerCLCExecutionEnvironment) {
                        return true;
                    }
                }
            } catch (ServiceException e) {
                LOGGER.error("isServerAbleToExecute(): ", e);
            }
        }
        return false;
    }
}
