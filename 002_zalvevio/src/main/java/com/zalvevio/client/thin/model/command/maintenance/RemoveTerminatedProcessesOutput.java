/*
 * Holds the result of removing terminated processes, which is the base command output plus text
 * descriptions of the removed processes, and toString appends these after the base text.
 */
package com.zalvevio.client.thin.model.command.maintenance;

import com.zalvevio.client.thin.model.command.ServerCommandOutput;

import java.util.ArrayList;

public class RemoveTerminatedProcessesOutput extends ServerCommandOutput {
    
    private static final long serialVersionUID = 1L;
    
    private ArrayList<String> removedProcessDescriptions = new ArrayList<String>();
        
    @Override
    public String toString() {
        return super.toString() + removedProcessDescriptions.toString();
    }

    /**
     * The clone takes the base clone's output objects and this same list instance, because the
     * setter stores the reference, so later changes to this list also show in the clone.
     */
    @Override
    public ServerCommandOutput clone4log() {
        RemoveTerminatedProcessesOutput clone = new RemoveTerminatedProcessesOutput();
        ServerCommandOutput superClone = super.clone4log();
        clone.setOutputObjects(superClone.getOutputObjects());
        clone.setRemovedProcessDescriptions(this.getRemovedProcessDescriptions());
        return clone;
    }

    public ArrayList<String> getRemovedProcessDescriptions() {
        return removedProcessDescriptions;
    }

    public void setRemovedProcessDescriptions(ArrayList<String> removedProcessDescriptions) {
        this.removedProcessDescriptions = removedProcessDescriptions;
    }

}
