/*
 * Makes the client end up logged into the server named by a CLC URL, then reports completion
 * through the caller's callback. It first waits for any login already under way to finish, then
 * compares the URL's host and port with the current session. With no target it waits for any
 * login, with the same server it finishes at once, with a different server it asks the user
 * whether to switch, and with no session it connects. Connecting moves the target to the front of
 * the server list and then either logs in automatically with saved credentials or runs the login
 * action on the EDT. A listener created for LOGGED_IN then completes the callback.
 */
package com.zalvevio.client.server.login;

import com.zalvevio.api.base.algorithm.Edt;
import com.zalvevio.api.base.util.Null;
import com.zalvevio.api.base.util.clcurl.ClcServerObjectUrl;
import com.zalvevio.api.clc.gui.client.AsyncCallBack;
import com.zalvevio.api.clc.gui.client.ServerSwitcher;
import com.zalvevio.api.free.actions.publickeys.PublicActionKeys;
import com.zalvevio.api.free.gui.dialog.ClcMessages;
import com.zalvevio.api.free.workbench.WorkbenchManager;
import com.zalvevio.client.server.actions.LoginPreference;

import java.util.Optional;

/**
 * Default implementation that enables switching to a different server
 * 
 */
public class ServerSwitcherDefault implements ServerSwitcher {

    private WorkbenchManager manager;
    /**
     * Only changed through the setter and only reported back by isLaunchedByClcServerURL; the
     * switching logic does not read it.
     */
    private boolean launchedByClcServerURL;

    public ServerSwitcherDefault(WorkbenchManager manager) {
        super();
        this.manager = manager;
        this.launchedByClcServerURL = false;
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.zalvevio.api.clc.gui.client.ServerSwitcher#
     * switchToServer(com.zalvevio.api.base.util.clcurl.ClcServerObjectUrl,
     * com.zalvevio.api.clc.gui.client.AsyncCallBack)
     */
    @Override
    public void switchToServer(ClcServerObjectUrl clcServerUrl, AsyncCallBack attemptDoneCallBack) {
        // The decision is made only inside this callback, after any login in progress has
        // finished, so isLoggedIn reflects a settled state.
        LoginLogoutController.INSTANCE.isLoggingIn(new AsyncCallBack() {

            @Override
            public void done() {
                Optional<Server> loggedIntoServerOptional = LoginLogoutController.INSTANCE.isLoggedIn();

                String switchToHost = clcServerUrl.getHost();
                int switchToPort = clcServerUrl.getPort();

                // An empty host or a negative port means the URL names no server, for example host
                // "" or port -1.
                if (Null.isEmpty(switchToHost) || switchToPort < 0) {
                    // no target server given - wait for any login
                    if (loggedIntoServerOptional.isPresent()) {
                        attemptDoneCallBack.done();
                    } else {
                        // The listener is created for LOGGED_IN, so the callback waits for a login
                        // to any server.
                        LoginLogoutController.INSTANCE.addStateListener(OneTimeStateListener.createListenerFor(attemptDoneCallBack, LoginState.LOGGED_IN));
                    }

                } else if (loggedIntoServerOptional.isPresent()) {
                    Server loggedIntoServer = loggedIntoServerOptional.get();
                    // already logged in
                    if (isSameServer(loggedIntoServer, switchToHost, switchToPort)) {
                        // do nothing
                        attemptDoneCallBack.done();
                    } else {
                        // host name or port are different
                        showSwitchServerOption(loggedIntoServer, switchToHost, switchToPort, clcServerUrl, attemptDoneCallBack);
                    }
                } else {
                    // not logged in, no session set - connect to server
                    connectTo(switchToHost, switchToPort, attemptDoneCallBack);

                }
            }
        });

    }

    /**
     * Asks the user whether to leave the current server; if the user refuses, the callback
     * completes at once and the session is unchanged.
     */
    private void showSwitchServerOption(Server current, String hostOther, int portOther, ClcServerObjectUrl urlToOpen, AsyncCallBack attemptDoneCallBack) {
        String ls = System.lineSeparator();
        String serverSwitchMessage = "In order to view the CLC URL " + ls + ls + urlToOpen.toString() + ls + ls + "you need to switch to a different server." + ls + ls +

                "Would you like to log out of the current server: " + current.getHostName() + ":" + current.getPortNumber() + ls + ls + "and log in to:" + ls + hostOther + ":" + portOther
                + " ?";

        // The dialog is shown on the EDT, and the follow-up moves to a new thread, so the logout
        // and the connect do not run on the EDT.
        Edt.execute(() -> {
            int res = ClcMessages.showConfirm(manager.getCurrentMainFrame(), serverSwitchMessage, "Confirm server switch", 0, ClcMessages.getDimensionForLongMessage(),
                    null);

            new Thread(() -> {
                // 3 is the confirmed result of ClcMessages.showConfirm
                if (res == 3) {
                    logoutConnectTo(hostOther, portOther, attemptDoneCallBack);
                } else {
                    attemptDoneCallBack.done();
                }
            }, "continue server switch").start();
        });

    }

    /**
     * Logs out first and then connects; an exception from either step still calls the callback, so
     * the caller is not left waiting.
     */
    private void logoutConnectTo(String host, int port, AsyncCallBack callBack) {

        try {
            LoginLogoutController.INSTANCE.logOut(manager);
            connectTo(host, port, callBack);
        } catch (Exception e) {
            callBack.done();
        }
    }

    private void connectTo(String host, int port, AsyncCallBack callBack) {

        // The listener is registered before any login is started, so a LOGGED_IN state reached
        // quickly is still caught.
        LoginLogoutController.INSTANCE.addStateListener(OneTimeStateListener.createListenerFor(callBack, LoginState.LOGGED_IN));
        Optional<Server> serverOptional = LoginLogoutController.INSTANCE.hasSavedServer(host, port);

        // A saved server keeps its user name and password, while a new Server built only from host
        // and port has neither and therefore goes to the login action branch below.
        Server targetServer = serverOptional.orElse(new Server(host, port));
        // put in front
        LoginLogoutController.INSTANCE.addServerAsFirst(targetServer);

        if (hasCredentials(targetServer)) {
            LoginPreference loginPrefs = (LoginPreference) manager.getPreferenceManager().getPluginById("com.zalvevio.client.server.actions.LoginPreference");
            // The bypass-proxy flag comes from the LoginPreference plugin looked up by its id, and
            // the target was placed first in the list just before this.
            LoginLogoutController.INSTANCE.logInAutomatically(loginPrefs.isBypassProxy());
        } else {

            Edt.execute(() -> {
                // The action registered under the server login key is cast to LoginLogoutAction
                // and executed on the EDT with a null event.
                LoginLogoutAction action = (LoginLogoutAction) manager.getActionManager().getAction(PublicActionKeys.SERVER_LOGIN_ACTION_KEY);
                action.execute(null);
            });
        }

    }

    private boolean isSameServer(Server server, String host, int port) {
        return server != null && (host.equals(server.getHostName()) || host.equals(server.getHostNameResolved())) && port == server.getPortNumber();
    }

    // required for automatic login
    private boolean hasCredentials(Server server) {
        // Both the encrypted password and the user name must be non-empty for automatic login;
        // otherwise the user is asked to log in.
        return !Null.isEmpty(server.getEncryptedPassword()) && !Null.isEmpty(server.getUserName());
    }

    @Override
    public boolean isLaunchedByClcServerURL() {
        return launchedByClcServerURL;
    }

    public void setLaunchedByClcServerURL(boolean launchedByClcServerURL) {
        this.launchedByClcServerURL = launchedByClcServerURL;
    }
}
