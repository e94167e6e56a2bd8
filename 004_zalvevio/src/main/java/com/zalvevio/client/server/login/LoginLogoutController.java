/*
 * Keeps one process-wide controller that logs the user in to a server and out again, and keeps the
 * list of known servers. Login requests store the pending server, user name, encrypted password
 * and flags in fields, set the proxy exclusion and call doLogin on a LoginManager that is fetched
 * lazily. The manager reports back through the inner login listener, which moves the server to the
 * front of the list, mounts the server's persistence models, switches to logged in and notifies
 * the state listeners. Logout first closes editors that show server models, then asks the manager
 * to log out, and the logout listener unmounts the models. Known servers are read from a
 * properties file when the instance is built, are merged with state from user settings, and are
 * written back only while the file is the source.
 */
package com.zalvevio.client.server.login;

import com.zalvevio.api.base.algorithm.Edt;
import com.zalvevio.api.base.framework.ProgramInfo;
import com.zalvevio.api.base.logging.ClcLogger;
import com.zalvevio.api.base.misc.Cleanupable;
import com.zalvevio.api.base.persistence.PersistenceException;
import com.zalvevio.api.base.persistence.PersistenceFactory;
import com.zalvevio.api.base.persistence.model.PersistenceModel;
import com.zalvevio.api.base.persistence.model.PersistenceModelManager;
import com.zalvevio.api.base.persistence.model.PersistenceStructure;
import com.zalvevio.api.base.persistence.model.ServerPersistenceModel;
import com.zalvevio.api.base.persistence.model.VoidResultHandler;
import com.zalvevio.api.base.util.EncryptionUtils;
import com.zalvevio.api.base.util.Null;
import com.zalvevio.api.base.util.State;
import com.zalvevio.api.clc.gui.client.AsyncCallBack;
import com.zalvevio.api.clc.network.proxy.NetworkProxyManager;
import com.zalvevio.api.clc.network.proxy.NetworkProxyManagerImpl;
import com.zalvevio.api.clc.referencedata.ServerReferencePersistenceModel;
import com.zalvevio.api.clc.resource.StringResources;
import com.zalvevio.api.free.framework.usersettings.UserSettingsManager;
import com.zalvevio.api.free.workbench.WorkbenchManager;
import com.zalvevio.api.server.facade.impl.ServerFacadeImpl;
import com.zalvevio.api.server.facade.impl.login.LoginManagerImpl;
import com.zalvevio.api.server.facade.impl.service.SSLManager;
import com.zalvevio.api.server.facade.model.SecurityWarnings;
import com.zalvevio.api.server.facade.model.exception.IncompatibleSoapApiException;
import com.zalvevio.api.server.facade.model.exception.LogoutVetoedException;
import com.zalvevio.api.server.facade.model.exception.NoSlaveNodeAccessException;
import com.zalvevio.api.server.facade.model.exception.NotLoggedInException;
import com.zalvevio.api.server.facade.model.exception.SSLCertificateUnverifiedException;
import com.zalvevio.api.server.facade.model.exception.SSLConnectionFailedException;
import com.zalvevio.api.server.facade.model.exception.SSLHostnameMismatchException;
import com.zalvevio.api.server.facade.model.exception.SSLManagerException;
import com.zalvevio.api.server.facade.model.exception.UnattachedJobNodeException;
import com.zalvevio.api.server.facade.model.login.LogOutVeto;
import com.zalvevio.api.server.facade.model.login.LoginListener;
import com.zalvevio.api.server.facade.model.login.LoginManager;
import com.zalvevio.api.server.facade.model.login.LogoutListener;
import com.zalvevio.api.server.persistence.ServerPersistenceFactory;
import com.zalvevio.client.thin.model.CLCClientSession;
import com.zalvevio.client.thin.model.ServerInformation;
import com.zalvevio.client.thin.model.exceptions.AuthenticationPersistenceModelNotActiveException;
import com.zalvevio.client.thin.model.exceptions.InvalidLicenseException;
import com.zalvevio.client.thin.model.exceptions.MaintenanceModeException;
import com.zalvevio.client.thin.model.exceptions.NoMoreLicensesException;
import com.zalvevio.client.thin.model.exceptions.NotAuthorizedException;
import com.zalvevio.client.thin.model.exceptions.ServiceException;
import com.zalvevio.client.thin.model.persistence.TransportPersistenceModel;
import com.sun.xml.ws.client.ClientTransportException;
import com.sun.xml.ws.streaming.XMLStreamReaderException;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.Serializable;
import java.net.ConnectException;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.Properties;
import java.util.Set;
import java.util.SortedMap;
import java.util.TreeMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

import javax.swing.SwingUtilities;

import org.slf4j.Logger;

/**
 * Does the actual logging in and out.
 */
public enum LoginLogoutController {
    /**
     * The single constant is the shared instance, and its constructor reads the server properties
     * once when the enum class is initialised.
     */
    INSTANCE;

    /**
     * Internal login state: LOGGING_IN is set just before doLogin is called, and LOGGED_IN is set
     * only after the server's models are mounted.
     */
    private enum STATE {
        LOGGED_OUT,
        LOGGING_IN,
        LOGGED_IN
    }

    /**
     * Lets notifyAllListernersWithAction run the same loop, with the same one-time-listener
     * removal, for each of the three kinds of notification.
     */
    interface ListenerAction {
       void notifyListener(final LoginStateListener listener);
    }

    /**
     * The three login entry points do nothing unless this is LOGGED_OUT, so a second request made
     * while a login is pending is dropped without any message.
     */
    private STATE currentState = STATE.LOGGED_OUT;

    private final Logger logger = ClcLogger.getLogger(ClcLogger.Auth, LoginLogoutController.class);
    /**
     * Matches keys such as "server.3.host" or "server.12.port": group 1 holds the index digits and
     * group 2 the subkey, while keys like "server.x.host" or "server.1.user" do not match and are
     * ignored.
     */
    private final Pattern propertyKeyPattern = Pattern.compile("server\\.(\\d+)\\.((?:host)|(?:port))");

    private static final String MSG_CONNECTED_SSL = "Connection is encrypted";
    private static final String MSG_CONNECTED_NO_SSL = "Connection is not encrypted";

    /**
     * The most servers kept: after a login moves its server to the front, any entries past this
     * count are dropped.
     */
    final int maxNumberOfServers = 8;
    /**
     * Inclusive bounds for a port read from the properties file; a value outside them is logged
     * and its entry gets no port.
     */
    final int minPortNumber = 1;
    final int maxPortNumber = 65535;
    
    /**
     * Map keys of the old user-state format that setOldFormatUserState reads.
     */
    final String keyHost = "host";
    final String keyUserName = "user";
    final String keyPort = "port";
    final String keyPassword = "pass";

    /**
     * Pieces of the login warning text: with two warnings a and b the message is this header, " *
     * a\n", " * b\n", then the footer.
     */
    private final String msgLoginWarningsHeader = "You have been logged in with the following warnings:\n";
    private final String msgLoginWarningItemHeader = " * ";
    private final String msgLoginWarningItemFooter = "\n";
    private final String msgLoginWarningsFooter = "We recommend that you take appropriate actions to remedy this situation";

    private transient UserSettingsManager usManager = null;
    private transient LoginManager loginManager = null;
    /**
     * Reads and writes server.properties; setPropertiesIo swaps it and reloads the server list.
     */
    private transient PropertiesIo propsIo = new PropertiesIo();
    /**
     * Copy-on-write, so the notification loop walks a snapshot and one-time listeners can be
     * removed from the live list while that loop runs.
     */
    private transient Collection<LoginStateListener> stateListeners = new CopyOnWriteArrayList<>();
    private transient LoginMessageHandler messageHandler = null;
    private transient Runnable onSetUserState = null;

    /**
     * True when the properties file is missing, unreadable or unwritable; writeProperties then
     * does nothing, and old-format user state may add servers that are not yet known.
     */
    private transient boolean hostInfoInUsersettings;

    /**
     * Ordered with the most recently used server first: index 0 is the one used by
     * logInAutomatically and the one returned by isLoggedIn.
     */
    private transient List<Server> servers;

    /**
     * Created at the start of each mount and counted down in its finally block, so
     * unmountPersistenceModels can wait until a mount has ended; volatile so a write by one thread
     * is seen by another.
     */
    private transient volatile CountDownLatch persistenceMountingEnded = null;
    /**
     * Set by unmount to make a running mount stop before its next model, and reset once the wait
     * is over.
     */
    private transient volatile boolean persistenceMountingCancelled = false;
    /**
     * Exactly the models this controller inserted, so unmount removes these and no others.
     */
    private final transient List<PersistenceModel> mountedPersistenceModels = Collections.synchronizedList(new ArrayList<PersistenceModel>());

    /**
     * Set only when a login succeeds over SSL and cleared on logout; getHostName and
     * getCertificate return them.
     */
    private transient String loggedInHostName = null;
    private transient SSLManager.Certificate loggedInServerCertificate = null;

    /**
     * Pending-login data: set by logInWithEncryptedPassword, read by the login listener, reused
     * for the retry after a certificate is accepted, and reset by clearLoggingInInfo.
     */
    private transient Server loggingInServer = null;
    private transient boolean loggingInBypassingProxy = false;
    private transient String loggingInUserName = null;
    // Array is used to be able to clear it.
    private transient char[] loggingInEncryptedPassword = null;
    private transient boolean saveLoggingInPassword = false;

    /**
     * Resets all pending-login fields, overwriting the password characters with zeros before the
     * reference is dropped so they do not stay in that array.
     */
    private void clearLoggingInInfo() {
        loggingInServer = null;
        loggingInBypassingProxy = false;
        loggingInUserName = null;
        // The password may already be null when this runs after a failure or a cancel that stored
        // nothing.
        if(loggingInEncryptedPassword != null) {
            Arrays.fill(loggingInEncryptedPassword, '\0');
            loggingInEncryptedPassword = null;
        }
        saveLoggingInPassword = false;
    }

    /**
     * Created on the first login that bypasses the proxy and deleted by the next login that does
     * not; it holds the host name and its resolved address.
     */
    private transient NetworkProxyManager.NetworkProxyExclusionList proxyExclusionList = null;

    /**
     * Receives the LoginManager's result for each doLogin call; these callbacks are the only code
     * that moves the state out of LOGGING_IN after a request.
     */
    private transient LoginListener myLoginListener = new LoginListener() {
        @Override
        public void loginSucceeded(CLCClientSession clientSession, SecurityWarnings warnings) {

            if(loggingInServer == null) {
                logger.error("Unexpected: server is null after login");
            } else {
                if(loggingInUserName == null) {
                    logger.error("Unexpected: user name is null after login");
                } else {
                    // Storing the user name on the list entry lets logInAutomatically use it
                    // later.
                    loggingInServer.setUserName(loggingInUserName);
                }

                // The encrypted password is kept only when saving was requested; otherwise null
                // removes any earlier saved password, so later automatic logins are skipped for
                // this server.
                if(saveLoggingInPassword) {
                    loggingInServer.setEncryptedPassword(String.valueOf(loggingInEncryptedPassword));
                } else {
                    loggingInServer.setEncryptedPassword(null);
                }
                // The name the session reports is stored as well, so hasSavedServer can match a
                // host by either name.
                loggingInServer.setHostNameResolved(clientSession.getServerName());
                
                // The check below compares references: logInWithEncryptedPassword replaced
                // loggingInServer with the list's own entry when an equal one existed, so a login
                // to the current first server gives the same instance.
                Server firstServerInList = servers.isEmpty() ? null : servers.get(0);

                /*
                 * If we just logged into the current default settings: no need to append
                 * the server to it.
                 */
                if(loggingInServer != firstServerInList) {

                    // This holds because an entry equal to the first server would have been
                    // swapped for that same instance when the login started.
                    assert loggingInServer.equals(firstServerInList) == false;

                    // remove matches by equals and does nothing for a new server; with [A, B, C]
                    // and a login to C the list becomes [C, A, B].
                    servers.remove(loggingInServer);
                    servers.add(0, loggingInServer);

                    /*
                     * Drop some of the servers if we have too many.
                     */
                    if(servers.size() > maxNumberOfServers) {
                        // With nine entries, subList(8, 9) is cleared, so the oldest entry at the
                        // end is dropped.
                        servers.subList(maxNumberOfServers, servers.size()).clear();
                    }

                    // Written only when the order changed; writeProperties itself does nothing
                    // while host info lives in user settings.
                    writeProperties();
                }

            }
            // Cleared here, before mounting, so the stored password array is zeroed as soon as the
            // server entry has been updated.
            clearLoggingInInfo();
            
            boolean ssl = false;
            try {
                // If isSSL throws NotLoggedInException, ssl stays false and no host name or
                // certificate is recorded.
                ssl = getLoginManager().isSSL();
            } catch (NotLoggedInException nlie) {
                /* TODO: Could there be a race condition here that will cause this
                 * exception to occur? If not, could/should we assert instead?
                 */
                logger.error("loginSucceeded(): Not logged in(?) Race condition? " + nlie);
            }

            if(ssl) {

                // Kept for getHostName and getCertificate while logged in; a null certificate is
                // only logged.
                loggedInHostName = SSLManager.getInstance().getRequestedHostname();
                loggedInServerCertificate = SSLManager.getInstance().getLastCertificate();
                if(loggedInServerCertificate == null) {
                    logger.error("No certificate retrieved; getLastCertificate() returned null");
                }
            }

            /*
             * Create warning message if required.
             */
            if(warnings.hasWarnings() && messageHandler != null) {
                // Built only when there is a handler to show it.
                StringBuilder message = new StringBuilder(msgLoginWarningsHeader);
                for(String warningMsg : warnings.getSecurityWarnings()) {
                    message.append(msgLoginWarningItemHeader);
                    message.append(warningMsg);
                    message.append(msgLoginWarningItemFooter);
                }
                message.append(msgLoginWarningsFooter);
                messageHandler.warn(message.toString());
            }

            if(messageHandler != null) {
                messageHandler.setStatusText("Mounting server file locations");
            }
            // Mounting runs before the state switch, so listeners hear "logged in" only after the
            // models are mounted or the mount has stopped.
            mountPersistenceModels();
            currentState = STATE.LOGGED_IN;
            notifyListenersLoggedIn(ssl);
            if(messageHandler != null) {
                messageHandler.setStatusText("Logged in");
            }
            if(usManager != null) {
                // The settings are written later on the Swing event thread, not on the thread
                // running this callback.
                SwingUtilities.invokeLater(usManager::writeSettings);
            }
        }

        @Override
        public void loginFailedNotAuthorized(ServiceException serviceException) {
            // The state goes back to logged out before any message, so listeners are told even
            // when there is no message handler.
            clearLoggingInInfo();
            currentState = STATE.LOGGED_OUT;
            notifyListenersNotLoggedIn();
            if(messageHandler == null) {
                return;
            }
            // The first matching exception type picks the message; any type not listed here is
            // reported as a user name and password mismatch.
            if (serviceException instanceof NoMoreLicensesException) {
                messageHandler.recoverableError("There are no more available licenses for this server.",
                        "To gain access either release licenses that are in use by logging out of other clients or upgrade your server license.");
            } else if (serviceException instanceof InvalidLicenseException) {
                messageHandler.recoverableError("No valid license for this server was found.",
                        "Please contact your local license administrator.");
            } else if (serviceException instanceof NoSlaveNodeAccessException) {
                NoSlaveNodeAccessException nsae = (NoSlaveNodeAccessException) serviceException;
                // The master host and port come from the exception, and the text contains a <br>
                // break for the handler to render.
                messageHandler.recoverableError("This server does not allow workbench access.","The server has a master server at host=" + nsae.getMasterHost() + " port=" + nsae.getMasterPort() +"<br>If in doubt about which server to use, please ask your administrator.");
            } else if (serviceException instanceof UnattachedJobNodeException) {
                messageHandler.recoverableError("This server does not allow workbench access. To enable workbench access please install a valid license on the server.","If in doubt about which server to use, please ask your administrator.");
            } else if(serviceException instanceof AuthenticationPersistenceModelNotActiveException) {
                messageHandler.unrecoverableError("Unable to authenticate you.\nPlease try again or contact your server administrator with the details shown in the \"Advanced\" tab.", serviceException, true);
            } else if(serviceException instanceof MaintenanceModeException) {
                messageHandler.recoverableError("The server is in maintenance mode.","Try again later. " + serviceException.getHumanMessage());
            } else {
                messageHandler.recoverableError("Username and password do not match.","Try again or contact your server administrator to get access.");
            }
        }

        @Override
        public void loginFailedServiceException(ServiceException serviceException) {
            // Pending data is not cleared here yet, because the certificate path below may need it
            // for a second login.
            currentState = STATE.LOGGED_OUT;
            notifyListenersNotLoggedIn();
            if(messageHandler == null) {
                return;
            }
            
            // cause1 is the direct cause and cause2 is its cause; a wrapping IOException is
            // skipped, so for ServiceException <- X <- IOException <- ConnectException the code
            // sees ConnectException as cause2.
            Throwable cause1 = serviceException.getCause();
            Throwable cause2 = cause1 == null ? null : cause1.getCause();
            if(cause2 instanceof IOException && cause2.getCause() != null) {
                // Skip a wrapping IOException
                cause2 = cause2.getCause();
            }
            // For an unverified certificate the user decides; on acceptance the certificate is
            // trusted and the same stored host, port, proxy flag, credentials and save flag are
            // used again, which works because the state is already LOGGED_OUT.
            if(serviceException instanceof SSLCertificateUnverifiedException) {
                SSLManager.Certificate certificate =
                    ((SSLConnectionFailedException)serviceException).getCertificate();

                if(messageHandler.verifyCertificate(SSLManager.getInstance().getRequestedHostname(),
                                certificate)) {
                    try {
                        // The certificate must be trusted before the retry so that the second
                        // handshake accepts it.
                        SSLManager.getInstance().trustCertificate(certificate);
                        // Attempt 2nd login
                        logInWithEncryptedPassword(loggingInServer.getHostName(),
                                loggingInServer.getPortNumber(),
                                loggingInBypassingProxy, loggingInUserName, loggingInEncryptedPassword,
                                saveLoggingInPassword);
                    } catch(SSLManagerException | IOException e) {
                        // Failing to trust the certificate ends the attempt, so the pending data
                        // is cleared before the error is shown.
                        clearLoggingInInfo();
                        messageHandler.unrecoverableError("Failed to accept certificate", e, true);
                    }
                } else {
                    clearLoggingInInfo();
                    messageHandler.infoNoInterrupt("Login failed due to unknown certificate");
                }
            } else {
                // Every other failure is final, so the pending data is cleared first; the checks
                // below run in order and the first match chooses the message.
                clearLoggingInInfo();
                if(serviceException instanceof SSLHostnameMismatchException) {
                    SSLHostnameMismatchException mismatchEx =
                        (SSLHostnameMismatchException)serviceException;

                    messageHandler.unrecoverableError("The hostname connected to (" +
                              mismatchEx.getRequestedHostname() +
                              ") does not match the hostname in the certificate (" +
                              mismatchEx.getCertificateHostname() + ")", mismatchEx, true);
                } else if(cause1 instanceof ClientTransportException || cause2 instanceof ConnectException) {
                    // A ClientTransportException at the first level, or a ConnectException at the
                    // second, is reported as a server that is not responding.
                    messageHandler.recoverableError("The server is not responding.", "Please try again<br />or contact your server administrator.");
                } else if(cause2 instanceof UnknownHostException) {
                    messageHandler.recoverableError("The server host could not be found.", "Please check the host name and try again. Contact your server administrator if the problem persists.");
                } else if (cause1 instanceof IllegalArgumentException) {
                    messageHandler.recoverableError("The server name contains illegal URL characters", "Please check the host name and try again. Contact your server administrator if the problem persists.");
                } else if(cause2 instanceof FileNotFoundException || cause1 instanceof XMLStreamReaderException) {
                    // A FileNotFoundException or a failure while reading the XML response means
                    // something answered on the port but did not respond as the expected server.
                    messageHandler.recoverableError("The specified server does not seem to respond like a CLC Server on the given port.",  "Please check the host name and port and try again.<br>Contact your server administrator if the problem persists.");
                } else if(serviceException instanceof IncompatibleSoapApiException) {
                    IncompatibleSoapApiException sai = (IncompatibleSoapApiException) serviceException;
                    String msg;
                    // A client version above zero means both versions are known: with client 5 and
                    // server 3 the server is older, and with client 3 and server 5 the workbench
                    // must be upgraded; otherwise the generic compatibility text is used.
                    if (sai.getClientVersion() > 0) {
                        if (sai.getClientVersion() > sai.getServerVersion()) {
                            msg = "You are connecting to a server running an older version of the software.\n\n"
                                    + "Please contact your CLC server administrator if the CLC server should be upgraded. "
                                    + "Alternatively you can use an older workbench version. "
                                    + "If you continue to have problems, please contact Acme Genomics Support at " + StringResources.SUPPORT_MAIL+".";
                        } else {
                            msg = "Your workbench needs to be upgraded to work with the server to which you are connecting.\n\n"
                                    + "Please contact your CLC server administrator if you are not sure which CLC Server version is running. "
                                    + "If you continue to have problems, please contact Acme Genomics Support at " + StringResources.SUPPORT_MAIL+".";
                        }
                    } else {
                        msg = "The version of the CLC Server you are trying to connect to is not compatible with this Workbench version.\n\n"
                                + "Compatibility information can be found on the Latest Improvements listing for the CLC Server: "
                                + "https://support.example/technical-support/latest-improvements/. "
                                + "Please contact your CLC Server administrator if you are not sure which CLC Server version is running at your site. "
                                + "If you continue to have problems, please contact Acme Genomics Support at " + StringResources.SUPPORT_MAIL+".";
                    }
                    messageHandler.unrecoverableError(msg);
                } else if(cause1 instanceof NotAuthorizedException) {
                    // The authorization message from the cause is appended in parentheses only
                    // when it is not null.
                    String msg = "Unable to log in to the Server";
                    if (cause1.getMessage() != null) {
                        msg = msg + "\n(" + cause1.getMessage() + ")";
                    }
                    messageHandler.unrecoverableError(msg, serviceException, true);
                } else {
                    String msg = "Unable to log in to the Server";
                    String exmsg = serviceException.getHumanMessage();
                    // The human-readable message is appended only when it is neither null nor
                    // empty.
                    if (!Null.isEmpty(exmsg)) {
                        msg = msg + "\n\n(" + exmsg + ")";
                    }
                    messageHandler.unrecoverableError(msg, serviceException, true);
                }
            }
        }
    };

    /**
     * Reacts to the manager's logout events; it never vetoes and ignores failed logouts.
     */
    private transient LogoutListener myLogoutListener = new LogoutListener() {

        @Override
        public void logoutSucceeded() {
            // Models are unmounted first, then the SSL details are dropped, and only then are
            // listeners told that the user is not logged in.
            unmountPersistenceModels();
            loggedInHostName = null;
            loggedInServerCertificate = null;
            currentState = STATE.LOGGED_OUT;
            notifyListenersNotLoggedIn();
        }

        @Override
        public LogOutVeto logoutImminent( CLCClientSession clientSession ) {
            return LogOutVeto.noVeto();
        }

        @Override
        public void logoutFailed( Throwable caught ) {
        }
    };

    /**
     * Reading the properties here guarantees that servers is non-null before any other method
     * runs.
     */
    private LoginLogoutController() {
        readProperties();
    }

    void setUserSettingsManager(UserSettingsManager usManager) {
        // Null is rejected at once with a NullPointerException.
        this.usManager = Objects.requireNonNull(usManager);
    }

    /**
     * Fetches the facade's manager on first use and attaches both listeners once; later calls
     * return the cached manager.
     */
    LoginManager getLoginManager() {
        if(loginManager == null) {
            loginManager = ServerFacadeImpl.getFacade().getLoginManager();
            assert loginManager != null;
            setListenersOnManager();
        }
        return loginManager;
    }

    /** This method exists just for tests. */
    void setLoginManager(final LoginManager loginManagerForTest) {
        // Detaches from the previous manager first, so only the new manager drives this controller
        // from now on.
        removeListenersOnManager();
        this.loginManager = Objects.requireNonNull(loginManagerForTest);
        setListenersOnManager();
    }

    private void setListenersOnManager() {
        loginManager.addListener( myLoginListener );
        loginManager.addListener( myLogoutListener );
    }

    private void removeListenersOnManager() {
        if(loginManager != null) {
            loginManager.removeLoginListener( myLoginListener );
            loginManager.removeLogoutListener( myLogoutListener );
        }
    }

    /**
     * Replaces the properties source and reloads, which discards the current server list.
     */
    void setPropertiesIo(PropertiesIo propsIo) {
        this.propsIo = propsIo;
        readProperties();
    }

    private void readProperties() {
        // With no file the list starts empty and server data comes from user settings instead.
        if(! propsIo.propertyFileExists()) {
            synchronized(this) {
                servers = new ArrayList<>();
            }
            hostInfoInUsersettings = true;
            return;
        }

        try {
            Properties props = propsIo.read();

            // Old single-server keys only cause warnings; they never produce a server entry.
            if(props.getProperty("host") != null || props.getProperty("port") != null) {
                // Old properties format that is no longer supported
                logger.warn("The server.properties file in the settings folder under the workbench installation directory seems to be in a format that is no longer used.");
                logger.warn("See the Deployment Manual for the current server.properties format.");
            }
            
            // The sorted map puts servers in ascending index order, and gaps are allowed: keys for
            // indexes 1 and 5 give two servers in that order.
            SortedMap<Integer, String> hosts = new TreeMap<>();
            Map<Integer, Integer> ports = new HashMap<>();

            for(String key : props.stringPropertyNames()) {
                Matcher m = propertyKeyPattern.matcher(key);
                if(m.matches()) {
                    try {
                        // An index too large for an int throws NumberFormatException, which is
                        // logged below and skips the key.
                        int serverIndex = Integer.parseInt(m.group(1));
                        String subkey = m.group(2);
                        switch(subkey) {
                            case "host":
                                hosts.put(serverIndex, props.getProperty(key));
                                break;
                            case "port":
                                // A port that is not numeric throws NumberFormatException and is
                                // logged by the catch below.
                                final int portNumber = Integer.parseInt(props.getProperty(key));
                                if(portNumber < minPortNumber || portNumber > maxPortNumber) {
                                    logger.error("Invalid port number " + props.getProperty(key) + " in properties file.");
                                } else {
                                    ports.put(serverIndex, portNumber);
                                }
                                break;
                            default:
                                // Unreachable for keys the pattern accepts, since group 2 can only
                                // be "host" or "port".
                                throw new AssertionError(subkey);
                        }
                    } catch(NumberFormatException nfe) {
                        logger.error("Reading server.properties: not a valid number or out of range for property key " + key + " with value " + props.getProperty(key) + ": " + nfe);
                    }
                }
            }
            // Indexes that have a host but no port, and the reverse below, are only logged; those
            // entries are dropped.
            Set<Integer> hostsWithoutPorts = new HashSet<>(hosts.keySet());
            hostsWithoutPorts.removeAll(ports.keySet());
            if(!hostsWithoutPorts.isEmpty()) {
                logger.error("Reading server.properties: missing port for server(s) with index " + hostsWithoutPorts);
            }
            
            Set<Integer> portsWithoutHosts = new HashSet<>(ports.keySet());
            portsWithoutHosts.removeAll(hosts.keySet());
            if(!portsWithoutHosts.isEmpty()) {
                logger.error("Reading server.properties: missing host for server(s) with index " + portsWithoutHosts);
            }
            // Keeps only complete pairs: hosts {1, 2} with ports {2, 3} give a single server,
            // index 2.
            hosts.keySet().retainAll(ports.keySet());
            synchronized(this) {
                servers = new ArrayList<>(2 * hosts.size());
                
                hosts.entrySet().forEach(hostEntry -> servers.add(new Server(hostEntry.getValue(), ports.get(hostEntry.getKey()))));
            }
            // The file becomes the source of server data, so later list changes are written back
            // to it.
            hostInfoInUsersettings = false;
        } catch(IOException ioe) {
            logger.error("server.properties file seems to exist, but reading it failed: ", ioe);
            // A file that exists but cannot be read is treated like a missing one.
            hostInfoInUsersettings = true;
            synchronized(this) {
                servers = new ArrayList<>();
            }
        }
    }

    /**
     * Writes the list in order as server.1, server.2 and so on, so the most recent server gets
     * index 1 and reading the file back gives the same order.
     */
    void writeProperties() {
        if(!hostInfoInUsersettings) {

            // An unwritable file switches the source to user settings for the rest of the session,
            // so no later call tries to write again.
            if(! propsIo.isPropertyFileWritable()) {
                hostInfoInUsersettings = true;
                return;
            }

            Properties props = new Properties();
            int serverIndex = 1;
            synchronized(this) {
                for(Server currentServer : servers) {
                    props.setProperty("server." + serverIndex + ".host", currentServer.getHostName());
                    props.setProperty("server." + serverIndex + ".port", String.valueOf(currentServer.getPortNumber()));
                    serverIndex++;
                }
            }

            try {
                propsIo.write(props);
            } catch(IOException ioe) {
                logger.error("server.properties file was read, but writing it failed: ", ioe);
                // A failed write also switches the source to user settings.
                hostInfoInUsersettings = true;
            }
        }
    }

    /**
     * Asks the server for its models and inserts them one by one into the model manager; the latch
     * is created first, so an unmount that starts meanwhile waits for the finally block.
     */
    private void mountPersistenceModels() {
        persistenceMountingEnded = new CountDownLatch(1);
        // Leftover models from an earlier mount are only logged; they are not removed here.
        if(!mountedPersistenceModels.isEmpty()) {
            logger.error("mountPersistenceModels(): mountedPersistenceModels already contains " + mountedPersistenceModels.size() + " models");
        }
        PersistenceModelManager persistenceModelManager = PersistenceModelManager.getInstance();
        // The start and end calls bracket the whole batch, and the finally block makes sure the
        // end call always runs.
        persistenceModelManager.startMountChangeBlock();
        try {
            List<TransportPersistenceModel> pms = ServerFacadeImpl.getFacade().listPersistenceModels();

            // put clc ref at the end
            int clcRefIndex = -1;
            // Moves the reference-data model to the end of the list: with names [R, A, B] the
            // order becomes [A, B, R].
            for(int i=0; i<pms.size(); i++){
                if (pms.get(i).getName().equals("CLC_References")){
                    clcRefIndex = i;
                    break;
                }
            }
            if(clcRefIndex != -1){
                TransportPersistenceModel clcRefModel = pms.get(clcRefIndex);
                // remove is called with an int index, so it removes by position, not by value.
                pms.remove(clcRefIndex);
                pms.add(clcRefModel);
            }
            
            for(TransportPersistenceModel pm : pms) {
                // After a cancel the return still runs the finally block; models mounted so far
                // stay recorded and are removed by the unmount that is waiting.
                if(persistenceMountingCancelled) {
                    return;
                }
                PersistenceModel persistenceModel = (PersistenceModel)ServerPersistenceFactory.createServerPersistenceModel(
                    pm.getId(),
                    pm.getName(),
                    pm.getCount(),
                    pm.isActive(),
                    pm.isReadable(),
                    pm.isWriteable()
                );
                if(persistenceModel.getName().equals("CLC_References")) {
                    // The model with the reference-data name is wrapped before insertion, and the
                    // wrapper is what gets recorded and removed later.
                    persistenceModel = new ServerReferencePersistenceModel(persistenceModel);
                }
                // Each model is recorded right after insertion, so unmount removes exactly what
                // was inserted.
                persistenceModelManager.insertPersistenceModels( new PersistenceModel[] { persistenceModel });
                mountedPersistenceModels.add(persistenceModel);
            }
        } catch(ServiceException e) {
            // If listing fails, nothing is mounted; the block still ends and the latch is still
            // released.
            logger.error("mountPersistenceModels(): ", e);
        } finally {
            persistenceModelManager.endMountChangeBlock();
            persistenceMountingEnded.countDown();
        }
    }

    /**
     * Raises the cancel flag first so a running mount stops at its next model, then waits for the
     * mount to end before removing anything.
     */
    private void unmountPersistenceModels() {
        persistenceMountingCancelled = true;
        try {
            persistenceMountingEnded.await();
        } catch(InterruptedException ie) {
            // The interrupt flag is restored, and the models are left mounted.
            Thread.currentThread().interrupt();
            logger.error("Interrupted while waiting to unmount persistence models; not unmounting", ie);
            return;
        }
        // Reset so the next login starts with a new latch and a cleared flag.
        persistenceMountingEnded = null;
        persistenceMountingCancelled = false;
        PersistenceModelManager persistenceModelManager = PersistenceModelManager.getInstance();
        persistenceModelManager.startMountChangeBlock();
        /*
         * Iterating over a Collections.synchronizedList has to be synchronized manually.
         */
        synchronized(mountedPersistenceModels) {
            for(PersistenceModel persistenceModel : mountedPersistenceModels) {
                // Removal reports through a result handler: cleanup runs on success for models
                // that support it, and failures are only logged.
                persistenceModelManager.remove(new VoidResultHandler() {
                    @Override
                    protected void handleResult() {
                        if(persistenceModel instanceof Cleanupable) {
                            ((Cleanupable)persistenceModel).cleanup();
                        }
                    }
                    @Override
                    protected void handleException(PersistenceException pe) {
                        logger.error("unmountPersistenceModels(): ", pe);
                    }
                }, persistenceModel, null);
            }
        }
        persistenceModelManager.endMountChangeBlock();
        // The record is cleared after the loop whatever each removal's outcome.
        mountedPersistenceModels.clear();
    }
    
    /**
     * Encrypts the plain password and zeroes the caller's array, but only when logged out;
     * otherwise the call does nothing and leaves the array untouched.
     */
    synchronized void logIn(
        String hostName, 
        int portNumber, 
        boolean bypassProxy, 
        String userName, 
        char[] password, 
        boolean savePassword) 
    {
        if(currentState.equals(STATE.LOGGED_OUT)) {
            char[] encryptedPassword = EncryptionUtils.encrypt(String.valueOf(password)).toCharArray();
            Arrays.fill(password, '\0');
            logInWithEncryptedPassword(hostName, portNumber, bypassProxy, userName, encryptedPassword, savePassword);
        }
    }
    
    /**
     * Logs into the first known server with the user name and encrypted password saved for it, if both are present.
     */
    synchronized void logInAutomatically(boolean bypassProxy) {
        // Uses only the first server in the list, and both its user name and its encrypted
        // password must be present.
        if(currentState.equals(STATE.LOGGED_OUT)) {
            if(servers.isEmpty()) {
                logger.info("Not logging in: no server information found");
            } else {
                final Server serverForAutoLogin = servers.get(0);
                final String userName = serverForAutoLogin.getUserName();
                final String encryptedPassword = serverForAutoLogin.getEncryptedPassword();

                if(userName == null) {
                    if(encryptedPassword == null) {
                        logger.info("Not logging into " + serverForAutoLogin + ": neither user name nor password found in settings");
                    } else {
                        logger.info("Not logging into " + serverForAutoLogin + ": user name not found in settings");
                    }
                } else if(encryptedPassword == null) {
                    logger.info("Not logging into " + serverForAutoLogin + ": password not found in settings");
                } else {
                    // The save flag is true, so a successful automatic login keeps the stored
                    // password.
                    logInWithEncryptedPassword(
                        serverForAutoLogin.getHostName(), 
                        serverForAutoLogin.getPortNumber(), 
                        bypassProxy, 
                        userName,
                        encryptedPassword.toCharArray(), 
                        true
                    );
                }
            }
        }
    }
    
    /**
     * Throws IllegalArgumentException if the password does not look encrypted; otherwise it sets
     * LOGGING_IN and notifies listeners before storing the pending data and calling doLogin.
     */
    private synchronized void logInWithEncryptedPassword(
        String hostName, 
        int portNumber, 
        boolean bypassProxy, 
        String userName, 
        char[] 
        encryptedPassword,
        boolean savePassword) 
    {
        if(currentState.equals(STATE.LOGGED_OUT)) {
            if(!EncryptionUtils.isEncrypted(new String(encryptedPassword))) {
                throw new IllegalArgumentException("Password is not encrypted");
            }
            currentState = STATE.LOGGING_IN;
            notifyListenersLoggingIn();
            if(messageHandler != null) {
                messageHandler.infoNoInterrupt("Contacting " + hostName);
            }
            loggingInServer = new Server(hostName, portNumber);
            // An equal entry already in the list replaces the new object, so the login listener
            // updates that entry and its reference check can succeed.
            int index = servers.indexOf(loggingInServer);
            if(index > -1) {
                loggingInServer = servers.get(index);
            }

            loggingInBypassingProxy = bypassProxy;
            loggingInUserName = userName;
            loggingInEncryptedPassword = encryptedPassword;
            saveLoggingInPassword = savePassword;

            // The proxy exclusion must be in place before doLogin opens the connection.
            setProxySettings(hostName, bypassProxy);
            getLoginManager().doLogin(hostName, Integer.toString( portNumber ), userName, encryptedPassword );
        }
    }

    /**
     * Acts only while the manager reports a login in progress, and then clears the pending data
     * and returns to logged out.
     */
    public synchronized void cancelLogin() {
        if( getLoginManager().isLoggingIn() ) {
            getLoginManager().doCancelLogin();
            clearLoggingInInfo();
            currentState = STATE.LOGGED_OUT;
            notifyListenersNotLoggedIn();
        }
    }

    /**
     * Does nothing unless logged in; the state change itself comes later through the logout
     * listener, not from this method.
     */
    public synchronized void logOut(final WorkbenchManager wbManager) throws Exception {
        if( currentState.equals( STATE.LOGGED_IN ) ) {
            final Iterator<PersistenceStructure> it = PersistenceModelManager
                    .getInstance().list();
            while (it.hasNext()) {
                final PersistenceStructure ps = it.next();
                if (ps instanceof ServerPersistenceModel) {

                    // Runs on the Swing event thread and waits for it;
                    // closeEditorsWhenObjectsAreInContainer returning false counts as the user
                    // cancelling, which stops the whole logout.
                    final boolean userCancelled = (Boolean) Edt
                            .executeAndWait(() -> {
                                /*
                                 * TODO: We have to work out how this works: if
                                 * we don't close the editors, the logout never
                                 * really happens so the user is never actually
                                 * logged out.
                                 */
                                 return Boolean.valueOf(!wbManager
                                         .getWorkspaceManager()
                                         .closeEditorsWhenObjectsAreInContainer( ps ));
                            });

                    if (userCancelled) {
                        return;
                    }
                }
            }


            try {
                // A normal logout may be vetoed; the handler then asks the user, and on
                // confirmation doLogout(true) is called, which is not expected to be vetoed again.
                getLoginManager().doLogout(false);
            } catch (LogoutVetoedException lve) {
                if (messageHandler != null) {
                    if (messageHandler
                            .verifyLogout(lve.getMessage())) {
                        try {
                            getLoginManager().doLogout(true);
                        } catch (LogoutVetoedException cantHappen) {
                            assert false : cantHappen;
                        }
                    }
                }
            }
       }
    }

    /**
     * Converts each server's state to a Serializable in list order; setUserState reads this
     * ArrayList back.
     */
    synchronized Serializable getUserState() {
        return servers.stream()
                .map( Server::getState)
                .map(State::asSerializable )
                .collect( Collectors.toCollection( ArrayList::new ) );
    }

    /**
     * Reads the old single-server map format: an unknown server is added only while host info
     * comes from user settings, and a known server only gets a user name or password it lacks.
     */
    synchronized void setOldFormatUserState(Serializable state) {
        if(state instanceof Map) {
            @SuppressWarnings("unchecked") final Map<String,String> map = (Map<String,String>) state;
            String usHost = map.get(keyHost);
            try {
                // A missing or non-numeric port makes parseInt throw, which the RuntimeException
                // catch below logs at info level.
                int usPort = Integer.parseInt(map.get(keyPort));
                Server s = new Server( usHost, usPort );
                int index = servers.indexOf( s );
                
                if(index == -1) {
                    if(hostInfoInUsersettings) {
                        String usUser = map.get(keyUserName);
                        if( usUser != null && ! usUser.isEmpty() ) {
                            s.setUserName( usUser );
                        }
                        String usPass = map.get(keyPassword);
                        if( usPass != null && ! usPass.isEmpty() ) {
                            s.setEncryptedPassword( usPass );
                        }
                        servers.add(s);
                    }
                } else {
                    s = servers.get( index );
                    if(s.getUserName() == null) {
                        String usUser = map.get(keyUserName);
                        if( usUser != null && !usUser.isEmpty() ) {
                            s.setUserName( usUser );
                        }
                    }
                    if(s.getEncryptedPassword() == null) {
                        String usPass = map.get(keyPassword);
                        if( usPass != null && !usPass.isEmpty() ) {
                            s.setEncryptedPassword( usPass );
                        }
                    }
                }
            } catch(RuntimeException rte) {
                logger.info("Error interpreting user state data: ", rte);
            }

            // The callback runs even when parsing failed; it is skipped only when the state is not
            // a Map.
            if(onSetUserState != null) {
                onSetUserState.run();
            }
        }
    }

    /**
     * Expects a list as written by getUserState; null is ignored, new servers are added at the
     * end, and known servers take any user name or password that is not null.
     */
    synchronized void setUserState(Serializable state) {
        if(state != null) {
            List<Serializable> serverStatesFromSettings = (List<Serializable>)state;
            List<Server> serversFromSettings = serverStatesFromSettings.stream()
                    .map(State::fromSerializable)
                    .map( Server::new)
                    .collect( Collectors.toList());

            for (Server serverFromSettings : serversFromSettings ) {
                final int index = servers.indexOf(serverFromSettings);
                if (index == -1) {
                    servers.add(serverFromSettings);
                } else {
                    // never forget the password of a server we already know; but take over a saved user name
                    final Server serverWeAlreadyHave = servers.get( index );
                    if (serverFromSettings.getUserName() != null) {
                        serverWeAlreadyHave.setUserName( serverFromSettings.getUserName() );
                    }
                    if (serverFromSettings.getEncryptedPassword() != null) {
                        serverWeAlreadyHave.setEncryptedPassword( serverFromSettings.getEncryptedPassword() );
                    }
                }
            }

            if(onSetUserState != null) {
                onSetUserState.run();
            }
        }
    }

    /**
     * Returns a copy, so changes to the array do not touch the list.
     */
    synchronized Server[] getServers() {
        return servers.toArray(new Server[servers.size()]);
    }

    /**
     *
     * @param server cannot be <em>null</em>
     */
    synchronized void addServerAsFirst(Server server) {
        int index = servers.indexOf( server );
        if( index == -1 ) {
            servers.add( 0, server );
        } else {
            if( index != 0 ) {
                // the server is already in the list => move the existing entry to the front
                Server existingServer = servers.get( index );
                servers.remove( index );
                servers.add( 0, existingServer );
            }
        }
        if( onSetUserState != null ) {
            // The callback is handed to Edt.execute rather than run inside this synchronized
            // method.
            Edt.execute(() -> onSetUserState.run());
        }
    }

    /**
     * Duplicates, judged by contains, throw IllegalArgumentException; a new listener is told the
     * current state at once, read from the manager and not from currentState.
     */
    synchronized void addStateListener(LoginStateListener stateListener) {
        if(stateListeners.contains(stateListener)) {
            throw new IllegalArgumentException("State listener was already registered");
        }
        stateListeners.add(stateListener);
        if(getLoginManager().isLoggedIn()) {
            try {
                stateListener.loggedIn(getLoginManager().isSSL());
            } catch (NotLoggedInException nlie) {
                logger.warn("addStateListener(): Not logged in(?) Race condition? " + nlie);
            }
        } else if(getLoginManager().isLoggingIn()) {
            stateListener.loggingIn();
        } else {
            stateListener.notLoggedIn();
        }
    }

    synchronized void setMessageHandler(LoginMessageHandler messageReceiver) {
        messageHandler = messageReceiver;
    }

    /**
     * Without a session, or on NotLoggedInException, the text is "Not logged in"; any other
     * runtime error is logged and gives an empty string.
     */
    synchronized String getStatusMessage() {
        try {
            String serverProductDescription = "";
            String serverDisplayName = "";

            ServerInformation info = getServerInformation();
            if( info != null ) {
                serverProductDescription = info.getProductName() + " " + ProgramInfo.getShortVersionString( info.getVersion() );
                serverDisplayName = info.getDisplayName();
            }

            final CLCClientSession session = getLoginManager().getLoginSession();
            if( session == null ) {
                return "Not logged in";
            }

            // The user's display name is used when present and non-empty; otherwise the session's
            // user name is used.
            final String userDisplayName = session.getUserMetainformation() != null && session.getUserMetainformation().getDisplayName() != null && !session.getUserMetainformation().getDisplayName().isEmpty() 
                    ? session.getUserMetainformation().getDisplayName() 
                    : session.getUsername();
            final boolean isSSL = getLoginManager().isSSL();
            final String serverHostName = session.getServerName();

            // A display name that is empty or equal to the host name is cleared, so no redundant
            // "also known as" block is shown.
            if (Null.isEmpty( serverDisplayName ) || serverDisplayName.equals( serverHostName )) {
                serverDisplayName = "";
            }

            return formatStatusMessage( userDisplayName, serverHostName, session.getServerPort(), serverProductDescription, isSSL, serverDisplayName );
        } catch( NotLoggedInException e ) {
            return "Not logged in";
        } catch (final RuntimeException e) {
            logger.error("Unable to create status message", e );
            return "";
        }
    }

    /**
     * Builds the HTML status text from plain values and reads no state; the "also known as" block
     * is present only when the display name is non-empty.
     */
    String formatStatusMessage(String userDisplayName, String serverHostName, int serverPort,
            String serverProductDescription, boolean isSSL, String serverDisplayName) {

        final String tab = "&#8194;";
        String akaText = "";
        if( ! serverDisplayName.isEmpty() ) {
            akaText = "The server is also known as" + "<b><br/>" + tab + serverDisplayName + "</b>" + "<br/><br/>";
        }
        return "<html><span style='font-size:85%'>"
                + "Connected as user "  + "<b><br/>" + tab + userDisplayName + "</b>" + "<br/><br/>"
                + "Connected to the server "  + "<b><br/>" + tab + serverHostName + "</b>" + "<br/><br/>" 
                + akaText
                + "Connected on the port "  + "<br>" + tab + "<b>" + serverPort + "</b>" + "<br/><br/>"
                + "The server is running "  + "<br>" + tab + "<b>" + serverProductDescription + "</b>" + "<br><br>"
                + ( isSSL ? MSG_CONNECTED_SSL : MSG_CONNECTED_NO_SSL )
                + "</span><html/>";
    }

    synchronized void setOnSetUserState(Runnable onSetUserState) {
        this.onSetUserState = onSetUserState;
    }

    /**
     * Reads from LoginManagerImpl directly, not through getLoginManager, so a manager set by
     * setLoginManager is not used here.
     */
    private static ServerInformation getServerInformation() {
        return LoginManagerImpl.getManager().getServerInformation();
    }

    /**
     * Requires both admin rights and permission to edit users and groups; a ServiceException is
     * rethrown unchecked as IllegalStateException.
     */
    static boolean isAllowedToEditUsersAndGroups() {
        try {
            return ServerFacadeImpl.getFacade().isAdmin() && ServerFacadeImpl.getFacade().canEditUsersAndGroups();
        } catch( ServiceException se ) {
            throw new IllegalStateException(se);
        }
    }

    /**
     * Null unless the current login used SSL.
     */
    String getHostName() {
        return loggedInHostName;
    }

    SSLManager.Certificate getCertificate() {
        return loggedInServerCertificate;
    }

    /**
     * True when either the "useproxy" or the "usesocks" value parses as true; missing settings and
     * persistence errors both give false.
     */
    boolean useProxyOrSocks() {
        try {
            Properties prop = PersistenceFactory.getLocalSettingsManager().getProxySettings();
            if(prop == null) {
                return false;
            }
            return Boolean.parseBoolean((String)prop.get("useproxy")) ||
                    Boolean.parseBoolean((String)prop.get("usesocks"));
        } catch(PersistenceException cantHappen) {
            logger.error("useProxyOrSocks(): ", cantHappen);
            return false;
        }
    }

    /**
     * With bypass on, both the host name and its resolved address are excluded; if resolution
     * fails only the name is excluded. With bypass off, the whole exclusion list is deleted.
     */
    private void setProxySettings(String hostName, boolean bypassProxy) {
        if(bypassProxy) {
            if(proxyExclusionList == null) {
                proxyExclusionList = NetworkProxyManagerImpl.getInstance().createProxyExclusionList();
            }
            proxyExclusionList.addExcludedHost(hostName);
            try {
                InetAddress addr = InetAddress.getByName(hostName);
                proxyExclusionList.addExcludedHost(addr.getHostAddress());
            } catch (UnknownHostException uhe) {
                logger.error("setProxySettings(): ", uhe);
            }
        } else {
            if(proxyExclusionList != null) {
                NetworkProxyManagerImpl.getInstance().deleteProxyExclusionList(proxyExclusionList);
                proxyExclusionList = null;
            }
        }
    }
    
    /**
     * Returns the first server while the manager is logged in, which relies on loginSucceeded
     * having moved the logged-in server to the front.
     */
    Optional<Server> isLoggedIn() {
        if( getLoginManager().isLoggedIn()) {
            return Optional.ofNullable( servers.get( 0 ) );
        } else {
            return Optional.empty();
        }
    }
    
    /**
     * If a login is pending, registers a one-time listener that completes the callback on logged
     * in or not logged in; otherwise the callback runs at once.
     */
    synchronized void isLoggingIn( AsyncCallBack callBack ) {
        if( currentState.equals( STATE.LOGGING_IN )) {
            addStateListener(OneTimeStateListener.createListenerFor( callBack, LoginState.LOGGED_IN, LoginState.NOT_LOGGED_IN ));
        } else {
            callBack.done();
        }
    }

    /**
     * Checks that this host and port are saved as a {@link Server}.
     * @return a {@link Server} if it has been found
     */
    Optional<Server> hasSavedServer(String host, int port) {
        // A server matches on either its configured or its resolved host name plus an exact port,
        // and the first match in list order wins.
        return servers.stream()
                .filter( s -> host.equals( s.getHostName() ) || host.equals( s.getHostNameResolved() ) )
                .filter( s -> s.getPortNumber() == port )
                .findFirst();
    }

    private void notifyListenersNotLoggedIn() {
        notifyAllListernersWithAction( LoginState.NOT_LOGGED_IN, stateListeners, s -> s.notLoggedIn() );
    }

    private void notifyListenersLoggedIn(boolean ssl) {
        notifyAllListernersWithAction( LoginState.LOGGED_IN, stateListeners, s -> s.loggedIn(ssl) );
    }

    private void notifyListenersLoggingIn() {
        notifyAllListernersWithAction( LoginState.LOGGING_IN, stateListeners, s -> s.loggingIn() );
    }

    /**
     * Notifies every listener first and removes afterwards: a one-time listener is removed only
     * when its own list of states contains the state being announced.
     */
    private void notifyAllListernersWithAction( LoginState loginState, Collection<LoginStateListener> listeners, ListenerAction notificationAction ) {
        final List<LoginStateListener> listenersToBeRemoved = new ArrayList<>();
        for (LoginStateListener listener : listeners) {
            notificationAction.notifyListener(listener);
            if(listener instanceof OneTimeStateListener) {
                OneTimeStateListener oneTimeListener = (OneTimeStateListener) listener;
                if(oneTimeListener.getOneTimeListenerStates().contains( loginState )) {
                    listenersToBeRemoved.add(listener);
                }
            }
        }
        for(LoginStateListener listenerToRemove : listenersToBeRemoved) {
            listeners.remove(listenerToRemove);
        }
    }
}
