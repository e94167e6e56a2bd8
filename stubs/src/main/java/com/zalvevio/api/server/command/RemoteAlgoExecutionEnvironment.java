// Stand-in for the workbench host: an execution environment that runs a tool as a command of the CLC Server.
package com.zalvevio.api.server.command;

import com.zalvevio.api.base.algorithm.parameter.AlgoParameters;
import com.zalvevio.api.base.math.misc.Source;
import com.zalvevio.api.base.misc.ExplainedBoolean;
import com.zalvevio.api.base.session.ApplicationContext;
import com.zalvevio.api.free.algorithm.AlgoExecutionEnvironment;
import com.zalvevio.api.server.facade.impl.ServerFacadeImpl;
import com.zalvevio.client.thin.model.command.NotificationPreferences;
import com.zalvevio.client.thin.model.command.ServerCommandParameters;
import com.zalvevio.client.thin.model.command.ServerCommandReference;
import com.zalvevio.client.thin.model.exceptions.ServiceException;
import com.zalvevio.client.thin.model.executionenvironment.ServerCLCExecutionEnvironment;
import com.zalvevio.client.thin.model.executionenvironment.ServerExecutionEnvironment;
import com.zalvevio.client.thin.model.notification.user.UserNotificationPreference;

import java.util.List;

public abstract class RemoteAlgoExecutionEnvironment extends AlgoExecutionEnvironment {

    private final String commandKey;

    /**
     * @param actionKey the workbench action of the tool
     * @param commandKey the server command the action maps to
     */
    protected RemoteAlgoExecutionEnvironment(String actionKey, String commandKey, double clientServerCompatibilityVersion,
            AlgoExecutionEnvironment.StepProvider stepProvider) {
        this.commandKey = commandKey;
    }

    public String getCommandKey() {
        return commandKey;
    }

    /** Where the server runs the command: the server itself (the command parameters' default). */
    public ServerExecutionEnvironment getExecutionEnvironment() {
        return new ServerCLCExecutionEnvironment();
    }

    /** The notification channels the user chose for server jobs. */
    protected abstract List<UserNotificationPreference> getUserNotificationPreferences();

    /** Active only while logged in to a server; otherwise with the given reason. */
    protected ExplainedBoolean isActive(Source<?> activeDecision, String notLoggedInReason) {
        boolean loggedIn = ServerFacadeImpl.getFacade().getLoginManager().isLoggedIn();
        return new ExplainedBoolean(loggedIn, loggedIn ? "" : notLoggedInReason);
    }

    @Override
    public ExplainedBoolean validateCustomUI() {
        boolean loggedIn = ServerFacadeImpl.getFacade().getLoginManager().isLoggedIn();
        return new ExplainedBoolean(loggedIn, loggedIn ? "" : "Log in to a CLC Server to run the tool there.");
    }

    /**
     * Starts the command as a server job, named after the algorithm, with the user's notification channels.
     */
    protected void executeAlgoCommand(ServerCommandReference command, ApplicationContext applicationContext,
            AlgoParameters parameters, String algorithmName) throws ServiceException {
        command.setName(algorithmName);
        ServerCommandParameters commandParameters = command.getCommandParameters();
        NotificationPreferences notifications = new NotificationPreferences();
        notifications.setSelectedChannels(getUserNotificationPreferences());
        commandParameters.setNotificationPreferences(notifications);
        ServerFacadeImpl.getFacade().execute(command);
    }
}
