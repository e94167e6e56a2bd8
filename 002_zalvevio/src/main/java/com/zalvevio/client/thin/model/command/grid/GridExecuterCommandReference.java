/*
 * Records a command meant for grid execution. Its parameters must be GridExecuterParameters, and
 * its classification is taken from the command wrapped inside them rather than from this
 * reference.
 */
package com.zalvevio.client.thin.model.command.grid;

import com.zalvevio.client.thin.model.command.ServerCommandOutput;
import com.zalvevio.client.thin.model.command.ServerCommandParameters;
import com.zalvevio.client.thin.model.command.ServerCommandReference;

/**
 * 
 * This class is intended to record a grid specification for a ServerCommand.
 * 
 */
public class GridExecuterCommandReference extends ServerCommandReference {
    private static final long serialVersionUID = 1L;

    /**
     * Instantiates an empty grid command reference.
     */
    public GridExecuterCommandReference () {
        setCommandOutputType( new ServerCommandOutput() );
        setCommandParameters( new GridExecuterParameters() );
    }

    @Override
    public void setCommandParameters(ServerCommandParameters commandParameters) {
        // Null fails the instanceof test too, so it throws ClassCastException; this guard is what
        // lets getCommandClassification cast without checking.
        if (!(commandParameters instanceof GridExecuterParameters)) {
            throw new ClassCastException("commandParameters is not an instance of GridExecuterParameters");            
        }
        super.setCommandParameters(commandParameters);
    }

    @Override
    public String getCommandClassification() {
        // A null wrapped command, set through setGridExcutedCommand, makes this throw
        // NullPointerException.
        GridExecuterParameters gridParams = (GridExecuterParameters) getCommandParameters();
        return gridParams.getGridExcutedCommand().getCommandClassification();
    }
}
