/*
 * Holds the result of running a command line: the exit value, standard output and standard error
 * as binary data, output files keyed by their importer description, and the command line after
 * substitution. The constructor gives each field a non-null default. clone4log builds a copy for
 * logging in which every binary value is wrapped in a new ThinBinaryData. equals compares toString
 * output.
 */
package com.zalvevio.client.thin.model.command.clexe;

import com.zalvevio.client.thin.model.ThinBinaryData;
import com.zalvevio.client.thin.model.command.ServerCommandOutput;
import com.zalvevio.client.thin.model.command.clexe.types.TypeImportCommandInput;
import com.google.gwt.user.client.rpc.IsSerializable;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

@SuppressWarnings("serial")
public class CommandLineExecuterOutput extends ServerCommandOutput implements IsSerializable {
    private int exitValue;
    private ThinBinaryData standardOut;
    private ThinBinaryData standardError;
    private String substitutedCommandLine;
    private Map<TypeImportCommandInput, ThinBinaryData> outputFiles; 
    
    
    public CommandLineExecuterOutput() {
        super();
        // The exit value stays at -1 until setExitValue records the real exit value.
        this.exitValue = -1;
        this.standardOut = new ThinBinaryData();
        this.standardError = new ThinBinaryData();
        this.outputFiles = new HashMap<TypeImportCommandInput, ThinBinaryData>();
        this.substitutedCommandLine="";
    }
    
    @Override
    public String toString() {
        return super.toString()+",exitValue=" + this.exitValue + ",standardOut=" + this.standardOut + ",standardError=" + this.standardError + 
            ",outputFiles=" + this.outputFiles + ",substitutedCommandLine=" + this.substitutedCommandLine;
        
    }
    public int getExitValue() {
        return exitValue;
    }
    public void setExitValue(int exitValue) {
        this.exitValue = exitValue;
    }
    public ThinBinaryData getStandardOut() {
        return standardOut;
    }
    public void setStandardOut(ThinBinaryData standardOut) {
        this.standardOut = standardOut;
    }
    public ThinBinaryData getStandardError() {
        return standardError;
    }
    public Map<TypeImportCommandInput, ThinBinaryData> getOutputFiles() {
        return outputFiles;
    }
    public void setOutputFiles(Map<TypeImportCommandInput, ThinBinaryData> outputFiles) {
        this.outputFiles = outputFiles;
    }
    public void setStandardError(ThinBinaryData standardError) {
        this.standardError = standardError;
    }
    public String getSubstitutedCommandLine() {
        return substitutedCommandLine;
    }
    public void setSubstitutedCommandLine(String substitutedCommandLine) {
        this.substitutedCommandLine = substitutedCommandLine;
    }    
    
    @Override
    public ServerCommandOutput clone4log() {
        CommandLineExecuterOutput clone = new CommandLineExecuterOutput();
        // Only the output objects are taken from the superclass's log clone and placed on the new
        // instance below.
        ServerCommandOutput superClone = super.clone4log();
        clone.setExitValue(this.getExitValue());
        clone.setStandardOut(new ThinBinaryData(this.getStandardOut()));
        clone.setStandardError(new ThinBinaryData(this.getStandardError()));
        // createThins calls entrySet on this map, so the output files must not be null here.
        clone.setOutputFiles(createThins(this.getOutputFiles()));
        clone.setSubstitutedCommandLine(this.getSubstitutedCommandLine());
        clone.setOutpuObjects(superClone.getOutpuObjects());
        
        return clone;
    }

    /**
     * The keys are shared with the source map, and each value is wrapped in a new ThinBinaryData.
     * The result is a new HashMap, so adding to or removing from the clone's map does not affect
     * the original; an empty map gives an empty map.
     */
    private Map<TypeImportCommandInput, ThinBinaryData> createThins(Map<TypeImportCommandInput, ThinBinaryData> outputFiles) {
        HashMap<TypeImportCommandInput, ThinBinaryData> res = new HashMap<TypeImportCommandInput, ThinBinaryData>();
        Set<Map.Entry<TypeImportCommandInput, ThinBinaryData>> entries = outputFiles.entrySet();
        for (Iterator<Map.Entry<TypeImportCommandInput, ThinBinaryData>> iterator = entries.iterator(); iterator.hasNext();) {
            Map.Entry<TypeImportCommandInput, ThinBinaryData> entry = iterator.next();
            res.put(entry.getKey(), new ThinBinaryData(entry.getValue()));
        }
        return res;
    }
    
    /**
     * Two outputs are equal when their toString texts match, which covers the exit value, both
     * streams, the output files, the substituted command line and whatever the superclass prints.
     */
    public boolean equals(Object obj) {
        return obj != null && this.toString().equals(obj.toString());
    }

}
