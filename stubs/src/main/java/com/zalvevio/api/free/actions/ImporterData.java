// Stand-in for the workbench host: what the user chose in the import dialog for an import on the server.
package com.zalvevio.api.free.actions;

import com.zalvevio.api.base.algorithm.parameter.ClcUrlBean;
import com.zalvevio.api.base.io.ImportPlugin;
import com.zalvevio.api.base.persistence.model.PersistenceStructure;

import java.io.File;
import java.util.List;

public class ImporterData {

    /** How the importer is chosen: detected from the file, external file, or the chosen importer. */
    public enum IMPORTTYPE {
        AUTO, EXTERNAL, MANUAL
    }

    /** Where the import runs: on the server itself or on its grid. */
    public enum ENVIRONMENTTYPE {
        SERVER, GRID
    }

    private final PersistenceStructure[] storePersistenceStructures;
    private final boolean remoteFiles;
    private final List<ClcUrlBean> serverFiles;
    private final File[] localFiles;
    private final IMPORTTYPE serverImportType;
    private final ImportPlugin importer;
    private final ENVIRONMENTTYPE environmentType;
    private final String gridPresetName;

    public ImporterData(PersistenceStructure[] storePersistenceStructures, boolean remoteFiles, List<ClcUrlBean> serverFiles,
            File[] localFiles, IMPORTTYPE serverImportType, ImportPlugin importer, ENVIRONMENTTYPE environmentType,
            String gridPresetName) {
        this.storePersistenceStructures = storePersistenceStructures;
        this.remoteFiles = remoteFiles;
        this.serverFiles = serverFiles;
        this.localFiles = localFiles;
        this.serverImportType = serverImportType;
        this.importer = importer;
        this.environmentType = environmentType;
        this.gridPresetName = gridPresetName;
    }

    /** The folders to import into; the first is used. */
    public PersistenceStructure[] getStorePersistenceStructures() {
        return storePersistenceStructures;
    }

    /** Whether the files are on the server (else on this machine). */
    public boolean isRemoteFiles() {
        return remoteFiles;
    }

    public List<ClcUrlBean> getServerFiles() {
        return serverFiles;
    }

    public File[] getLocalFiles() {
        return localFiles;
    }

    public IMPORTTYPE getServerImportType() {
        return serverImportType;
    }

    public ImportPlugin getImporter() {
        return importer;
    }

    public ENVIRONMENTTYPE getEnvironmentType() {
        return environmentType;
    }

    public String getGridPresetName() {
        return gridPresetName;
    }
}
