/*
 * Command reference whose parameters must be CloudExecuterParameters: the constructor installs a
 * plain ServerCommandOutput and fresh CloudExecuterParameters, and the overridden setter enforces
 * that parameter type.
 */
package com.zalvevio.client.thin.model.command.cloud;

import com.zalvevio.client.thin.model.command.ServerCommandOutput;
import com.zalvevio.client.thin.model.command.ServerCommandParameters;
import com.zalvevio.client.thin.model.command.ServerCommandReference;

public class CloudExecuterCommandReference extends ServerCommandReference
{

    /**
     * Unique object identifier.
     */
    private static final long serialVersionUID = -68173947411778448L;

    public CloudExecuterCommandReference()
    {
        super();
        setCommandOutputType(new ServerCommandOutput());
        setCommandParameters(new CloudExecuterParameters());
    }

    @Override
    public void setCommandParameters(ServerCommandParameters commandParameters)
    {
        // instanceof is false for null, so passing null also throws here rather than clearing the
        // parameters.
        if (!(commandParameters instanceof CloudExecuterParameters))
        {
            throw new ClassCastException("commandParameters is not an instance of CloudExecuterParameters");
        }
        super.setCommandParameters(commandParameters);
    }

}
