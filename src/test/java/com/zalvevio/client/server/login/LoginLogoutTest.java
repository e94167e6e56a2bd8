/*
 * Drives the shared LoginLogoutController through its dialog, through direct logIn calls, through
 * host restarts and through server URLs. A listener records state changes into events, and an
 * optional proxy handler records message calls into handled. setUp finds the login dialog owned by
 * the main frame, attaches the controller, makes the dialog its message handler, adds the recorder
 * and clears events. tearDown hides the dialog, waits for logout, restores the dialog as handler
 * and detaches. Because of the licence logout described above, most tests wait for that logout and
 * then check what was recorded.
 */
package com.zalvevio.client.server.login;

import static com.zalvevio.client.server.login.ServerTests.*;
import static org.junit.jupiter.api.Assertions.*;

import com.zalvevio.api.base.util.EncryptionUtils;
import com.zalvevio.api.base.util.clcurl.ClcServerObjectUrl;
import com.zalvevio.api.clc.gui.client.ServerSwitchRegistry;
import com.zalvevio.api.free.actions.publickeys.PublicActionKeys;
import com.zalvevio.api.free.framework.navigation.PersistenceNavigator;
import com.zalvevio.api.free.gui.dialog.ClcMessages;
import com.zalvevio.api.free.workbench.ExampleHost;
import com.zalvevio.api.free.workbench.WorkbenchManager;
import com.zalvevio.api.server.facade.impl.InMemoryServer;
import com.zalvevio.api.server.facade.impl.login.LoginManagerImpl;
import com.zalvevio.client.server.actions.LoginPreference;
import com.zalvevio.client.server.process.ServerClcProcess;
import com.zalvevio.client.thin.model.processes.ClcProcessReflection;

import java.awt.Window;
import java.io.File;
import java.io.Serializable;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPasswordField;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * Logging in and out through the plug-in's controller and dialog. Every controller login is followed by the
 * licence check of the process monitor, which logs out again: the in-memory server has no valid licence.
 */
class LoginLogoutTest {

    /**
     * Compared exactly with the last message the host showed.
     */
    private static final String NO_LICENCE = "You have been logged out of the server since it has no valid license.";
    /**
     * One instance for all tests, so every handler or server change made here must be reset for
     * the next test.
     */
    private static final LoginLogoutController CONTROLLER = LoginLogoutController.INSTANCE;

    private WorkbenchManager manager;
    private LoginLogoutDialog dialog;
    /**
     * Synchronized because these lists are filled by callbacks and read while await polls.
     */
    private final List<String> events = Collections.synchronizedList(new ArrayList<>());
    private final List<Object[]> handled = Collections.synchronizedList(new ArrayList<>());

    /** Records the state changes the controller tells. */
    private final LoginStateListener recorder = new LoginStateListener() {
        @Override
        public void loggingIn() {
            events.add("loggingIn");
        }

        @Override
        public void loggedIn(boolean ssl) {
            // Records the SSL flag and the certificate's common name, e.g. "loggedIn ssl=false
            // certificate=null" for a plain connection.
            events.add("loggedIn ssl=" + ssl + " certificate=" + (CONTROLLER.getCertificate() == null ? null
                    : CONTROLLER.getCertificate().getSubject().getCommonName()));
        }

        @Override
        public void notLoggedIn() {
            events.add("notLoggedIn");
        }
    };

    @BeforeEach
    void setUp() throws Exception {
        manager = manager();
        // Keeps the last LoginLogoutDialog whose owner is the main frame.
        for (Window w : Window.getWindows()) {
            if (w instanceof LoginLogoutDialog && w.getOwner() == manager.getMainFrame()) {
                dialog = (LoginLogoutDialog) w;
            }
        }
        attachController();
        CONTROLLER.setMessageHandler(dialog);
        CONTROLLER.addStateListener(recorder);
        // Cleared last, so any events caused by attaching the controller are not counted.
        events.clear();
    }

    @AfterEach
    void tearDown() throws Exception {
        edt(() -> dialog.setVisible(false));
        // Waiting for logout here keeps a session from leaking into the next test.
        await(() -> !LoginManagerImpl.getManager().isLoggedIn(), "logged out");
        // Undoes any recordingHandler a test installed.
        CONTROLLER.setMessageHandler(dialog);
        detachController();
    }

    /** A message handler that records what it is told and trusts every certificate. */
    private LoginMessageHandler recordingHandler() {
        // Each call is stored as [method name, first argument, last argument], both null when
        // there are no arguments. Methods returning boolean get true, so every certificate
        // question is accepted; other methods get null.
        return (LoginMessageHandler) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] { LoginMessageHandler.class },
                (p, m, a) -> {
                    handled.add(new Object[] { m.getName(), a == null ? null : a[0], a == null ? null : a[a.length - 1] });
                    return m.getReturnType() == boolean.class ? true : null;
                });
    }

    private void awaitLicenceLogout() throws Exception {
        // Both the event and the message are required.
        await(() -> events.contains("notLoggedIn") && NO_LICENCE.equals(ClcMessages.getLastMessage()), "licence logout");
    }

    /** The server of the settings, first in the list, with the user name and password saved. */
    private static Server savedServer() throws Exception {
        // Sets the user state to a list holding only this server's state, then adds the server
        // first. The controller's first entry is returned, so later checks use the controller's
        // own object.
        Server server = new Server(HOST, PORT);
        server.setUserName(USER);
        server.setEncryptedPassword(EncryptionUtils.encrypt(PASSWORD));
        edt(() -> {
            CONTROLLER.setUserState(new ArrayList<>(List.of(server.getState().asSerializable())));
            CONTROLLER.addServerAsFirst(server);
        });
        return CONTROLLER.getServers()[0];
    }

    private void fillDialogAndLogIn(String password) throws Exception {
        edt(() -> {
            // The host goes into the combo box's editor.
            find(dialog.getContentPane(), JComboBox.class).get(0).getEditor().setItem(HOST);
            for (JTextField field : find(dialog.getContentPane(), JTextField.class)) {
                // Fields are told apart by kind: the digit-only document is the port, the password
                // field gets the password, and any other text field not inside a combo box gets
                // the user name. That exclusion keeps the host in the combo's editor from being
                // overwritten.
                if (field.getDocument() instanceof LoginLogoutDialog.DigitDocument) {
                    field.setText(String.valueOf(PORT));
                } else if (field instanceof JPasswordField) {
                    field.setText(password);
                } else if (SwingUtilities.getAncestorOfClass(JComboBox.class, field) == null) {
                    field.setText(USER);
                }
            }
            JButton logIn = find(dialog.getContentPane(), JButton.class).stream().filter(b -> "Log In".equals(b.getText())).findFirst().get();
            // Log In must be enabled once every field is filled.
            assertTrue(logIn.isEnabled());
            logIn.doClick();
        });
    }

    @Test
    void dialogLogsInAndRemembersTheServerThenTheLicenceCheckLogsOut() throws Exception {
        LoginPreference preference = (LoginPreference) manager.getPreferenceManager().getPluginById(LoginPreference.CLASS_KEY);
        preference.setBypassProxy(true); // no proxy is configured, so the dialog's box is hidden and not ticked
        try {
            fillDialogAndLogIn(PASSWORD);
            awaitLicenceLogout();
            // The empty edt block waits for work already queued on the event thread, so events
            // posted there are in the list before it is compared.
            edt(() -> { });
            assertEquals(List.of("loggingIn", "loggedIn ssl=false certificate=null", "notLoggedIn"), events);
            Server first = CONTROLLER.getServers()[0];
            assertEquals(HOST + ":" + PORT + " " + USER, first.getHostName() + ":" + first.getPortNumber() + " " + first.getUserName());
            // The preference was true before login and must now be false, copied from the dialog's
            // unticked box.
            assertFalse(preference.isBypassProxy(), "the login keeps the dialog's bypass proxy choice");
        } finally {
            // Restored whatever the assertions did.
            preference.setBypassProxy(false);
        }
    }

    @Test
    void wrongPasswordIsShownInTheDialog() throws Exception {
        fillDialogAndLogIn("not the password");
        // String.valueOf turns a null label text into "null", so labels without text don't throw.
        await(() -> dialog.isVisible() && find(dialog.getContentPane(), JLabel.class).stream()
                .anyMatch(l -> String.valueOf(l.getText()).contains("Username and password do not match.")), "error in the dialog");
        edt(() -> dialog.setVisible(false));
        // No "loggedIn" event, because a failed login goes straight to notLoggedIn.
        assertEquals(List.of("loggingIn", "notLoggedIn"), events);
        assertFalse(LoginManagerImpl.getManager().isLoggedIn());
    }

    @Test
    void unknownCertificateIsTrustedOnRequestAndAHostnameMismatchIsRefused() throws Exception {
        CONTROLLER.setMessageHandler(recordingHandler());
        try {
            // The server now presents a certificate for HOST with "alias.example" as a second
            // name. The second recorded handler call must be verifyCertificate with HOST as its
            // first argument; the proxy answers true, so an SSL login follows.
            System.setProperty(InMemoryServer.CERTIFICATE, certificate(HOST, "alias.example").toString());
            CONTROLLER.logIn(HOST, PORT, false, USER, PASSWORD.toCharArray(), false);
            assertEquals("verifyCertificate " + HOST, handled.get(1)[0] + " " + handled.get(1)[1]);
            assertTrue(events.contains("loggedIn ssl=true certificate=" + HOST), events.toString());
            awaitLicenceLogout();
            // Once the licence check has logged out, the controller no longer holds a certificate.
            assertNull(CONTROLLER.getCertificate());

            handled.clear();
            // A certificate naming only "other.example" does not match HOST. Although the proxy
            // would accept it, the last handler call is unrecoverableError with the mismatch text,
            // and no session exists.
            System.setProperty(InMemoryServer.CERTIFICATE, certificate("other.example", "other.example").toString());
            CONTROLLER.logIn(HOST, PORT, false, USER, PASSWORD.toCharArray(), false);
            Object[] last = handled.get(handled.size() - 1);
            assertEquals("unrecoverableError", last[0]);
            assertEquals("The hostname connected to (" + HOST + ") does not match the hostname in the certificate (other.example)", last[1]);
            assertFalse(LoginManagerImpl.getManager().isLoggedIn());
        } finally {
            // Cleared so the other tests connect without SSL, as their "ssl=false" checks expect.
            System.clearProperty(InMemoryServer.CERTIFICATE);
        }
    }

    /** Turns the automatic login off again, forgets the saved password and closes the second host, if any. */
    private void endAutoLogin(ExampleHost second) throws Exception {
        ((LoginPreference) manager.getPreferenceManager().getPluginById(LoginPreference.CLASS_KEY)).setAutoLogin(false);
        // Saved so that a later start from the same settings folder does not log in by itself.
        manager.getPreferenceManager().savePreferences();
        CONTROLLER.getServers()[0].setEncryptedPassword(null);
        if (second != null) {
            edt(() -> second.getMainFrame().dispose());
        }
    }

    @Test
    void startUpWiringLogsInAutomaticallyWithTheSavedPassword() throws Exception {
        savedServer();
        ExampleHost[] second = new ExampleHost[1];
        try {
            // Ticking the startup box turns automatic login on; exit then stores the settings that
            // the second host below reads.
            edt(() -> find(dialog.getContentPane(), JCheckBox.class).stream()
                    .filter(b -> b.getText().startsWith("Log in to CLC Server at Workbench startup")).findFirst().get().doClick());
            manager.exit();
            // a second start with the same settings folder logs in by itself
            SwingUtilities.invokeAndWait(() -> second[0] = ExampleHost.start(new File(System.getProperty("clc.settings.dir"), "host")));
            // The controller is attached again after the restart so that the recorder sees the
            // second host's login.
            attachController();
            awaitLicenceLogout();
            assertTrue(events.contains("loggedIn ssl=false certificate=null"), events.toString());
        } finally {
            endAutoLogin(second[0]);
        }
    }

    @Test
    void startFromAServerUrlSkipsTheAutomaticLogin() throws Exception {
        savedServer();
        // The URL points at HOST and PORT, the first location and "reads.fa".
        String url = new ClcServerObjectUrl(HOST, PORT, InMemoryServer.get().getLocations().get(0).getId(), "reads.fa").asString();
        ExampleHost[] second = new ExampleHost[1];
        try {
            ((LoginPreference) manager.getPreferenceManager().getPluginById(LoginPreference.CLASS_KEY)).setAutoLogin(true);
            manager.exit();
            attachController();
            SwingUtilities.invokeAndWait(() -> second[0] = ExampleHost.start(new File(System.getProperty("clc.settings.dir"), "host"), url));
            assertTrue(ServerSwitchRegistry.getServerSwitcher().get().isLaunchedByClcServerURL());
            awaitLicenceLogout();
            edt(() -> { }); // the launch observers' own invokeLater
            // Exactly one "loggingIn": the URL's server switch logs in, and the saved automatic
            // login does not add another.
            assertEquals(1, events.stream().filter("loggingIn"::equals).count(), "only the URL's switch logs in: " + events);
        } finally {
            endAutoLogin(second[0]);
        }
    }

    @Test
    void statusBarIconShowsTheConnection() throws Exception {
        JComponent[] icon = new JComponent[1];
        List<Object> tips = Collections.synchronizedList(new ArrayList<>());
        edt(() -> {
            // The icon is built from the server login action; changes to its first child's tool
            // tip are recorded.
            icon[0] = new ServerLoginStatusPanelPlugin(manager.getActionManager().getAction(PublicActionKeys.SERVER_LOGIN_ACTION_KEY)).createPluginJComponent();
            icon[0].getComponent(0).addPropertyChangeListener("ToolTipText", e -> tips.add(e.getNewValue()));
        });
        CONTROLLER.logIn(HOST, PORT, false, USER, PASSWORD.toCharArray(), false);
        awaitLicenceLogout();
        await(() -> tips.size() >= 2, "tool tips");
        // The second-to-last tip is the connected one, shown before the licence logout; the last
        // must be the disconnected text.
        String connected = (String) tips.get(tips.size() - 2);
        assertTrue(connected.contains("Connected as user <b><br/>&#8194;" + USER) && connected.contains(HOST)
                && connected.contains("CLC Server") && connected.contains("Connection is not encrypted"), connected);
        assertEquals("Not connected to a CLC Server", tips.get(tips.size() - 1));
    }

    @Test
    void openingAServerUrlSwitchesToThatServerWithItsSavedLogin() throws Exception {
        savedServer();
        // savedServer puts HOST first; adding "other.example" first makes the list [other, HOST].
        // Opening a URL for HOST must reorder it to [HOST, other].
        Server other = new Server("other.example", PORT);
        CONTROLLER.addServerAsFirst(other);
        String location = InMemoryServer.get().getLocations().get(0).getId();
        String[] shown = new String[1];
        edt(() -> {
            host().openServerUrl(new ClcServerObjectUrl(HOST, PORT, location, "reads.fa").asString());
            // The navigator's current structure after the switch must be the URL's location.
            shown[0] = ((PersistenceNavigator) manager.getWorkspaceManager().getCurrentObjectsContainer()).getCurrentStructures()[0].getId();
        });
        awaitLicenceLogout();
        assertEquals(location, shown[0]);
        assertEquals(HOST, CONTROLLER.getServers()[0].getHostName());
        assertEquals(other, CONTROLLER.getServers()[1]);
        // Forgets the saved password, which savedServer set.
        CONTROLLER.getServers()[0].setEncryptedPassword(null);
    }

    @Test
    void exitRemovesFinishedServerJobsAndLogsOut() throws Exception {
        // The controller is detached before login, so the check at the end shows that exit ended
        // the session.
        detachController();
        login();
        // A process marked done is wrapped and registered; exit must take it out of the process
        // manager.
        ClcProcessReflection finished = new ClcProcessReflection();
        finished.setProcessID("finished-job");
        finished.setDone(true);
        ServerClcProcess process = new ServerClcProcess(manager, finished, null);
        manager.getProcessManager().addProcess(process);
        manager.exit();
        assertFalse(manager.getProcessManager().getProcesses().contains(process));
        assertFalse(LoginManagerImpl.getManager().isLoggedIn());
    }

    @Test
    void oldFormatSettingsAndServerPropertiesFillTheServerList() throws Exception {
        // Old-format settings use the keys host, port, user and pass. After setUserState the
        // controller must know old.example:7001 with user ann and the decrypted password ann-pw.
        Map<String, String> old = new HashMap<>(Map.of("host", "old.example", "port", "7001", "user", "ann",
                "pass", EncryptionUtils.encrypt("ann-pw")));
        edt(() -> ((DummyServerLoginAction) manager.getActionManager().getAction("LoginApiTest")).setUserState((Serializable) old));
        Server oldServer = CONTROLLER.hasSavedServer("old.example", 7001).get();
        assertEquals("ann ann-pw", oldServer.getUserName() + " " + oldServer.getDecryptedPassword());

        Properties file = new Properties();
        // Of these entries only server.1 appears in the list below. server.2's port 70000 is above
        // 65535, server.3 has no host, and the bare "host" key is not listed. old.example, known
        // only from the old settings, is not listed either.
        file.putAll(Map.of("server.1.host", "a.example", "server.1.port", "7777", "server.2.host", "b.example",
                "server.2.port", "70000", "server.3.port", "7000", "host", "legacy.example"));
        // Stands in for the file access: the file always exists and reads back the properties
        // above.
        CONTROLLER.setPropertiesIo(new PropertiesIo() {
            @Override
            boolean propertyFileExists() {
                return true;
            }

            @Override
            Properties read() {
                return file;
            }
        });
        try {
            assertEquals("[a.example]", List.of(CONTROLLER.getServers()).toString());
            // with the servers from server.properties, a server only known from old settings is not added
            edt(() -> CONTROLLER.setOldFormatUserState(new HashMap<>(Map.of("host", "new.example", "port", "1"))));
            assertEquals("[a.example]", List.of(CONTROLLER.getServers()).toString());
        } finally {
            // Reset to report no file, so later tests no longer take their server list from these
            // properties.
            CONTROLLER.setPropertiesIo(new PropertiesIo() {
                @Override
                boolean propertyFileExists() {
                    return false;
                }
            });
        }
    }
}
