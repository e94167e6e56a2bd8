// Stand-in for the workbench host: makes the server command that runs a tool on the CLC Server.
package com.zalvevio.api.server.command;

import com.zalvevio.api.base.algorithm.parameter.AlgoParameters;
import com.zalvevio.api.base.persistence.model.PersistenceContainer;
import com.zalvevio.api.base.session.ApplicationContext;
import com.zalvevio.api.base.util.clcurl.ClcUrlFactory;
import com.zalvevio.api.free.datatypes.ClcObject;
import com.zalvevio.api.server.facade.impl.ServerFacadeImpl;
import com.zalvevio.client.thin.model.command.ServerCommandReference;
import com.zalvevio.client.thin.model.exceptions.CommandNotFoundException;
import com.zalvevio.client.thin.model.exceptions.ServiceException;

import java.util.HashMap;
import java.util.List;

public final class ServerAlgoCommandFactory {

    /** Parameter key prefix of the input objects' URLs, followed by 1, 2, ... */
    public static final String INPUT_PARAMETER_PREFIX = "clc.input.";
    private static final String DESTINATION_PARAMETER = "clc.destination";
    private static final String GROUPED_OUTPUT_PARAMETER = "clc.groupedOutput";

    /**
     * The server's command for the key, with the algorithm's parameter values, the URLs of the input objects and of
     * the destination folder, and whether the output is grouped, as its parameters.
     */
    public static ServerCommandReference createServerAlgoFrom(List<? extends ClcObject> inputObjects, AlgoParameters parameters,
            String commandKey, PersistenceContainer destination, ApplicationContext applicationContext, boolean groupedOutput)
            throws ServiceException {
        if (commandKey == null) {
            throw new CommandNotFoundException("The tool has no server command");
        }
        ServerCommandReference command = ServerFacadeImpl.getFacade().getServerCommandRefLoaded(commandKey);
        HashMap<String, String> values = new HashMap<>();
        for (String key : parameters.keySet()) {
            values.put(key, String.valueOf(parameters.get(key)));
        }
        for (int i = 0; i < inputObjects.size(); i++) {
            values.put(INPUT_PARAMETER_PREFIX + (i + 1), ClcUrlFactory.getObjectUrl(inputObjects.get(i)).asString());
        }
        if (destination != null) {
            values.put(DESTINATION_PARAMETER, ClcUrlFactory.getObjectUrl(destination.getObject()).asString());
        }
        values.put(GROUPED_OUTPUT_PARAMETER, String.valueOf(groupedOutput));
        command.getCommandParameters().setParameters(values);
        return command;
    }
}
