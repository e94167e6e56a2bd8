/*
 * Binds an export command reference to its concrete parameter and output types. The constructor
 * installs a fresh ServerExporterOutput and a fresh ServerExporterParameters. The two overridden
 * setters reject any other type, so code that reads these values back can cast them to the export
 * types.
 */
package com.zalvevio.client.thin.model.command.exporter;

import com.zalvevio.client.thin.model.command.ServerCommandOutput;
import com.zalvevio.client.thin.model.command.ServerCommandParameters;
import com.zalvevio.client.thin.model.command.ServerCommandReference;

/**
 * Specifies the expected type of parameters and outPuts of a server- (or grid-)
 * command that performs export. See also superclass: {@link com.zalvevio.client.thin.model.command.ServerCommandReference}
 *
 */
public class ServerExportCommandReference extends ServerCommandReference {

    private static final long serialVersionUID = 1L;

    /**
     * Empty constructor.
     */
    public ServerExportCommandReference() {
        setCommandOutputType(new ServerExporterOutput());
        setCommandParameters(new ServerExporterParameters());
    }

    /**
     * Null also fails the instanceof test, so passing null throws ClassCastException instead of
     * clearing the parameters.
     */
    @Override
    public void setCommandParameters(ServerCommandParameters commandParameters) {
        if (!(commandParameters instanceof ServerExporterParameters)) {
            throw new ClassCastException("commandParameters is not an instance of ServerExporterParameters");
        }
        super.setCommandParameters(commandParameters);
    }

    @Override
    public void setCommandOutputType(ServerCommandOutput commandOutputType) {
        if (!(commandOutputType instanceof ServerExporterOutput)) {
            throw new ClassCastException("commandOutputType is not an instance of ServerExporterOutput");
        }
        super.setCommandOutputType(commandOutputType);
    }
}
