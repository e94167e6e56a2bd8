/*
 * Holds the result of an export: the base output plus a reference to the exported file, which
 * toString appends and clone4log copies through its own clone4log.
 */
package com.zalvevio.client.thin.model.command.exporter;

import com.zalvevio.client.thin.model.clcurl.ClcUrlParameter;
import com.zalvevio.client.thin.model.command.ServerCommandOutput;

public class ServerExporterOutput extends ServerCommandOutput {
    private static final long serialVersionUID = 1L;

    /**
     * Starts non-null; toString and clone4log dereference it, so setting it to null makes both
     * throw NullPointerException.
     */
    private ClcUrlParameter exportedFile = new ClcUrlParameter();

    public ClcUrlParameter getExportedFile() {
        return exportedFile;
    }

    public void setExportedFile(ClcUrlParameter exportedFile) {
        this.exportedFile = exportedFile;
    }

    @Override
    public String toString() {
        return super.toString()+exportedFile.toString();
    }
    
    @Override
    public ServerCommandOutput clone4log() {
        ServerExporterOutput clone = new ServerExporterOutput();
        clone.setOutputObjects(super.clone4log().getOutputObjects());
        clone.setExportedFile(getExportedFile().clone4log());
        return clone;
    }
}
