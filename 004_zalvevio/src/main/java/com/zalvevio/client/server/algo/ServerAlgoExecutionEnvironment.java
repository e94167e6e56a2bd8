/*
 * Runs an algorithm as a job on a logged-in server instead of locally. The constructor turns the
 * public action key into a server command id through the translation map. execute then builds a
 * server command reference from the inputs, parameters, destination and grouped-output flag, and
 * hands it to the inherited executeAlgoCommand. Before sending, it logs a command-line rendering
 * that uses the current login session's host and port. The availability checks read state from the
 * login manager and the server facade, and notification channels come from a workbench preference
 * plugin.
 */
package com.zalvevio.client.server.algo;

import com.zalvevio.api.base.algorithm.Algo;
import com.zalvevio.api.base.algorithm.AlgoTools;
import com.zalvevio.api.base.algorithm.parameter.AlgoParameters;
import com.zalvevio.api.base.math.misc.Source;
import com.zalvevio.api.base.misc.ExplainedBoolean;
import com.zalvevio.api.base.persistence.model.PersistenceContainer;
import com.zalvevio.api.base.session.ApplicationContext;
import com.zalvevio.api.base.util.clcurl.ClcServerObjectUrl;
import com.zalvevio.api.base.util.clcurl.ClcUrlFactory;
import com.zalvevio.api.clc.workbench.ClcWorkbenchLogger;
import com.zalvevio.api.free.actions.publickeys.ActionToCommandTranslationMap;
import com.zalvevio.api.free.algorithm.AlgoExecutionEnvironment;
import com.zalvevio.api.free.algorithm.internal.AlgoExecutionState;
import com.zalvevio.api.free.datatypes.ClcObject;
import com.zalvevio.api.free.gui.icon.DefaultClcIcon;
import com.zalvevio.api.free.workbench.WorkbenchManager;
import com.zalvevio.api.server.command.RemoteAlgoExecutionEnvironment;
import com.zalvevio.api.server.command.ServerAlgoCommandFactory;
import com.zalvevio.api.server.facade.impl.ServerFacadeImpl;
import com.zalvevio.api.server.facade.impl.login.LoginManagerImpl;
import com.zalvevio.api.server.facade.model.CLCServerFacade;
import com.zalvevio.api.server.facade.model.login.LoginManager;
import com.zalvevio.client.server.actions.ServerNotificationPreference;
import com.zalvevio.client.thin.model.CLCClientSession;
import com.zalvevio.client.thin.model.ServerInformation;
import com.zalvevio.client.thin.model.command.ServerCommandReference;
import com.zalvevio.client.thin.model.exceptions.ServiceException;
import com.zalvevio.client.thin.model.executionenvironment.ServerCLCExecutionEnvironment;
import com.zalvevio.client.thin.model.executionenvironment.ServerExecutionEnvironment;
import com.zalvevio.client.thin.model.notification.user.UserNotificationPreference;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.slf4j.Logger;

public class ServerAlgoExecutionEnvironment extends RemoteAlgoExecutionEnvironment {

    /**
     * Static, so every instance returns this same overlay icon from getActionOverLayIcon.
     */
    private static DefaultClcIcon overLayIcon = new DefaultClcIcon("actions/server_action_overlay");
    private Logger logger = ClcWorkbenchLogger.Root;

    /**
     * Constructor.
     * <p>
     * @param actionKey public action key, translated to the server command id
     * @param clientServerCompatibilityVersion the client/server compatibility version
     * @param stepProvider
     */
    public ServerAlgoExecutionEnvironment(String actionKey, double clientServerCompatibilityVersion, AlgoExecutionEnvironment.StepProvider stepProvider) {
        // The second superclass argument is the server command id looked up from the action key,
        // so the key and the command id are both stored from construction on.
        super(actionKey, ActionToCommandTranslationMap.getCommandIDForAction(actionKey), clientServerCompatibilityVersion, stepProvider);
    }

    /**
     * @param applicationContext
     * @param algorithm
     * @param inputObjects
     * @param parameters
     * @param destination
     * @param executionState if useGroupedOutput is set, the output is grouped on the server.
     * @throws ServiceException
     */
    public void execute(ApplicationContext applicationContext, Algo algorithm, List<? extends ClcObject> inputObjects, AlgoParameters parameters,
                        PersistenceContainer destination, AlgoExecutionState executionState) throws ServiceException {

        ServerCommandReference serverAlgoCommandRef;

        // Stays null when no destination container is given, and getCommandLine then leaves out
        // the -d part.
        ClcObject destinationObject = null;

        if (destination != null) {
            destinationObject = destination.getObject();
        }

        // Building the debug line calls the login session and the URL factory, and it runs even
        // when debug logging is off. A RuntimeException there is only logged, so it never stops
        // the job from being sent.
        try {
            logger.debug(getCommandLine(algorithm, inputObjects, parameters, destinationObject));
        } catch (RuntimeException rte) {
            logger.debug("Getting command line for debug logging: ", rte);
        }

        // executionState must not be null, because its grouped-output flag decides whether the
        // server groups the output.
        serverAlgoCommandRef = ServerAlgoCommandFactory.createServerAlgoFrom(inputObjects, parameters, getCommandKey(),
                                                                             destination, applicationContext, executionState.isUseGroupedOutput());
        executeAlgoCommand(serverAlgoCommandRef, applicationContext, parameters, algorithm.getName());
    }

    /**
     * Renders the call as flags: -A plus the command key, -S plus the server name, -P plus the
     * port, then the parameter string, then "-i url" for each input and " -d url" for the
     * destination. For example, two inputs and a destination give "-i u1 -i u2 -d u3" after the
     * parameters.
     */
    private String getCommandLine(Algo algorithm, List<? extends ClcObject> inputObjects, AlgoParameters parameters, ClcObject destinationObject) {
        StringBuilder sb = new StringBuilder();

        LoginManager lm = ServerFacadeImpl.getFacade().getLoginManager();
        CLCClientSession session = lm.getLoginSession();
        String serverName = session.getServerName();
        int serverPort = session.getServerPort();

        sb.append("-A").append(getCommandKey());
        sb.append(" ");
        sb.append("-S").append(serverName);
        sb.append(" ");
        sb.append("-P").append(serverPort);
        sb.append(" ");

        String parametersAsCommandLine = AlgoTools.getParametersAsCommandLine(algorithm, parameters);
        sb.append(parametersAsCommandLine);

        if (!inputObjects.isEmpty()) {
            Iterator<? extends ClcObject> iterator = inputObjects.iterator();
            while (iterator.hasNext()) {
                sb.append("-i ");
                ClcObject clcObject = iterator.next();
                ClcServerObjectUrl url = ClcUrlFactory.getServerUrl(clcObject, serverName, serverPort);
                sb.append(url.asString());
                // A space goes only between inputs, so the last input URL has no trailing space.
                // The destination block adds its own leading space.
                if (iterator.hasNext()) {
                    sb.append(" ");
                }
            }
        }
        if (destinationObject != null) {
            sb.append(" ");
            sb.append("-d");
            // The URL is built against the same server name and port as the -S and -P flags, so
            // all object URLs point at the logged-in server.
            ClcServerObjectUrl url = ClcUrlFactory.getServerUrl(destinationObject, serverName, serverPort);
            sb.append(url.asString());
        }
        return sb.toString();
    }

    /**
     * Whether this command is active, with an explanation asking the user to log in
     * to a CLC Server when it is not.
     * @param decision
     * @return
     */
    public ExplainedBoolean isActive(Source<?> decision) {
        // Only the hint text is supplied here; the superclass computes the boolean.
        return super.isActive(decision, "Log in to a CLC Server to enable this option.");
    }

    public String getName() {
        return "CLC Server";
    }

    public boolean canDoBatchExecution() {
        return true;
    }

    public boolean isBinaryUploadAllowed() {
        ServerInformation si = LoginManagerImpl.getManager().getServerInformation();
        //without ServerInformation, allow the upload
        if (si == null) {
            return true;
        }

        return si.isBinaryUploadAllowed();
    }

    public DefaultClcIcon getActionOverLayIcon() {
        return overLayIcon;
    }

    /**
     * When logged in, the option is valid only if the server lists at least one environment of
     * type ServerCLCExecutionEnvironment. The reason text is attached in both cases but describes
     * only the false one. When logged out, the superclass check decides.
     */
    @Override
    public ExplainedBoolean validateCustomUI() {
        CLCServerFacade facade = ServerFacadeImpl.getFacade();
        boolean isLoggedIn = facade.getLoginManager().isLoggedIn();

        if (isLoggedIn) {
            try {

                List<ServerExecutionEnvironment> serverExecutionEnvironments = facade.getExecutionEnvironments();
                boolean hasClcServerEnvironment = hasClcServerEnvironment(serverExecutionEnvironments);

                String reason = "<html>Your CLC Server does not accept jobs directly."
                                + "<br>Please talk to your server administrator for more details.</html>";

                return new ExplainedBoolean(hasClcServerEnvironment, reason);
            } catch (ServiceException e) {
                // If the environments cannot be fetched, the option is disabled and shows the
                // service's human-readable message.
                return new ExplainedBoolean(false, e.getHumanMessage());
            }
        } else {
            return super.validateCustomUI();
        }

    }

    /**
     * A null list counts as having no matching environment; otherwise the method returns true on
     * the first match.
     */
    private static boolean hasClcServerEnvironment(List<ServerExecutionEnvironment> serverExecutionEnvironments) {
        if (serverExecutionEnvironments == null) {
            return false;
        }

        for (ServerExecutionEnvironment serverExecutionEnvironment : serverExecutionEnvironments) {
            if (serverExecutionEnvironment instanceof ServerCLCExecutionEnvironment) {
                return true;
            }
        }

        return false;
    }

    /**
     * The plugin is found by id in the workbench preference manager. A missing plugin or a null
     * channel list gives a new empty list; otherwise the plugin's own list is returned, not a
     * copy.
     */
    protected List<UserNotificationPreference> getUserNotificationPreferences() {
        //Get the preferences from the Workbench UI
        ServerNotificationPreference pp = (ServerNotificationPreference)
                                          WorkbenchManager.getSharedInstance().getPreferenceManager()
                                          .getPluginById("com.zalvevio.client.server.actions.ServerNotificationPreference");

        if (pp == null || pp.getSelectedChannels() == null) {
            return new ArrayList<>();
        } else {
            return pp.getSelectedChannels();
        }
    }

    public boolean isSupportCreateResultMetadataSelection() {
        return true;
    }
}
