package com.zalvevio.client.thin.model.command.plugin;

import com.zalvevio.client.thin.model.command.ServerCommandOutput;
import com.zalvevio.client.thin.model.command.ServerCommandParameters;
import com.zalvevio.client.thin.model.command.ServerCommandReference;

/**
 * Plugin Management command reference
 */
public class ServerPluginManagementCommandReference extends ServerCommandReference {

    /**
     * Fixed stream identity for Java serialization of this class.
     */
    private static final long serialVersionUID = -7710756795426443939L;

    /**
     * Initialize the command reference with ServerCommandOutput as
     * commandOutputType and ServerPluginManagementParameters as
     * commandParameters
     */
    public ServerPluginManagementCommandReference() {
        setCommandOutputType( new ServerCommandOutput() );
        // This goes through the overriding setter below, so the default must stay a
        // ServerPluginManagementParameters or construction throws.
        setCommandParameters( new ServerPluginManagementParameters() );
    }

    /**
     * @param commandParameters
     *            the commandParameters to set must be an instance of
     *            ServerPluginManagementParameters
     */
    @Override
    public void setCommandParameters( final ServerCommandParameters commandParameters ) {
        // A null argument also fails instanceof, so null is rejected too and the superclass value
        // stays unchanged.
        if ( !( commandParameters instanceof ServerPluginManagementParameters ) ) {
            throw new ClassCastException( "commandParameters is not an instance of ServerPluginManagementParameters" );
        }
        super.setCommandParameters( commandParameters );
    }
}
