/*
 * Sets up a server command for removing terminated processes by giving each new instance a fresh
 * output object and parameter object of the matching concrete types.
 */
package com.zalvevio.client.thin.model.command.maintenance;

import com.zalvevio.client.thin.model.command.ServerCommandReference;

public class RemoveTerminatedProcessesCommandReference extends ServerCommandReference {
    
    private static final long serialVersionUID = 1L;
    
    public RemoveTerminatedProcessesCommandReference(){
        setCommandOutputType(new RemoveTerminatedProcessesOutput());
        setCommandParameters(new RemoveTerminatedProcessesParameters());
    }
    
    /**
     * Typed overload that hands the value straight to the base setter.
     */
    public void setCommandParameters(RemoveTerminatedProcessesParameters commandParameters) {
        super.setCommandParameters(commandParameters);
    }

    public void setCommandOutputType(RemoveTerminatedProcessesOutput commandOutputType) {
        super.setCommandOutputType(commandOutputType);
    }

}
