/*
 * Carries the inputs of an import run: the files to import, a plugin key string, an insertion
 * point and an optional input taken from a terminated process, on top of the base command
 * parameters. Both constructors finish with init, so a new instance starts with an empty file
 * list, an empty key, a fresh insertion point and no terminated-process input. clone4log builds a
 * log copy from the cloned base state, deep-copies the file list element by element and copies the
 * other fields.
 */
package com.zalvevio.client.thin.model.command.importer;

import com.zalvevio.client.thin.model.clcurl.ClcUrlParameter;
import com.zalvevio.client.thin.model.command.ServerCommandParameters;
import com.zalvevio.client.thin.model.command.clexe.types.TypeImportCommandInput;

import java.util.ArrayList;
import java.util.List;

public class ServerImporterParameters extends ServerCommandParameters {
    private static final long serialVersionUID = 1L;
    private ClcUrlParameter insertionPoint;
    private String importPluginClassKey;
    private List<ClcUrlParameter> filesToImport;
    private TypeImportCommandInput inputFromTerminatedProcess;

    public ServerImporterParameters() {
        init();
    }

    /**
     * Copy-constructor
     * 
     * @param commandParameters
     */
    public ServerImporterParameters(ServerCommandParameters commandParameters) {
        super(commandParameters);
        // init runs after the base copy and resets every import field, so only base-class state
        // comes from the argument.
        init();
    }

    private void init() {
        insertionPoint = new ClcUrlParameter();
        importPluginClassKey = "";
        filesToImport = new ArrayList<ClcUrlParameter>();
        // Null here means there is no terminated-process input; toString then prints null for it.
        this.inputFromTerminatedProcess = null;
    }

    @Override
    public String toString() {
        StringBuffer sb = new StringBuffer();
        sb.append("ServerImporterParameters [insertionPoint=");
        sb.append(insertionPoint);
        sb.append(", importPluginClassKey=");
        sb.append(importPluginClassKey);
        sb.append(", filesToImport=");
        sb.append(filesToImport);
        sb.append(", inputFromTerminatedProcess=");
        sb.append(inputFromTerminatedProcess);
        sb.append(", getExecutionEnvironment()=");
        sb.append(getExecutionEnvironment());
        sb.append(", getNotificationPreferences()=");
        sb.append(getNotificationPreferences());
        sb.append(", getSharingPreferences()=");
        sb.append(getSharingPreferences());
        sb.append("]");
        return sb.toString();
    }

    /**
     * Input of a terminated import process, or null if there is none.
     * 
     * @return the inputFromTerminatedProcess
     */
    public TypeImportCommandInput getInputFromTerminatedProcess() {
        return inputFromTerminatedProcess;
    }

    /**
     * @param inputFromTerminatedProcess
     *            the inputFromTerminatedProcess to set
     */
    public void setInputFromTerminatedProcess(TypeImportCommandInput inputFromTerminatedProcess) {
        this.inputFromTerminatedProcess = inputFromTerminatedProcess;
    }

    public String getImportPluginClassKey() {
        return importPluginClassKey;
    }

    public void setImportPluginClassKey(String importPluginClassKey) {
        this.importPluginClassKey = importPluginClassKey;
    }

    public List<ClcUrlParameter> getFilesToImport() {
        return filesToImport;
    }

    public void setFilesToImport(List<ClcUrlParameter> filesToImport) {
        this.filesToImport = filesToImport;
    }

    public ClcUrlParameter getInsertionPoint() {
        return insertionPoint;
    }

    public void setInsertionPoint(ClcUrlParameter insertionPoint) {
        this.insertionPoint = insertionPoint;
    }

    @Override
    public ServerImporterParameters clone4log() {
        ServerImporterParameters clone = new ServerImporterParameters(super.clone4log());
        clone.setImportPluginClassKey(this.getImportPluginClassKey());
        // The insertion point and the terminated-process input are assigned, not cloned, so the
        // log copy shares those objects with the original.
        clone.setInsertionPoint(this.getInsertionPoint());
        clone.setFilesToImport(clone(this.getFilesToImport()));
        clone.setInputFromTerminatedProcess(getInputFromTerminatedProcess());
        return clone;
    }

    /**
     * Builds a new list of the same size and order holding the clone4log copy of each element; for
     * example two files give a list of two fresh copies, an empty list gives an empty one, and a
     * null list throws NullPointerException.
     */
    private List<ClcUrlParameter> clone(List<ClcUrlParameter> files) {
        List<ClcUrlParameter> res = new ArrayList<>(files.size());
        for(ClcUrlParameter clcUrlParameter : files) {
            res.add(clcUrlParameter.clone4log());
        }
        return res;
    }

}
