/*
 * Exercises the server plug-in's actions and preference pages against one workbench manager, the
 * in-memory server and a persistence model for the server's first location. These are held in
 * static fields that setUp fills once for the whole class. setUp logs in, makes sure group "lab"
 * and user "ann" exist, registers the location as a persistence model and selects the location's
 * row in the navigator tree, so actions that work on the current selection find that location.
 * Each test starts an action or builds a preference view, finds Swing components by type, text or
 * tool tip, operates them and checks the server's resulting state. tearDown removes the model and
 * logs out.
 */
package com.zalvevio.client.server.actions;

import static com.zalvevio.client.server.login.ServerTests.*;
import static org.junit.jupiter.api.Assertions.*;

import com.zalvevio.api.base.persistence.PersistenceException;
import com.zalvevio.api.base.persistence.accesscontrol.Authenticator;
import com.zalvevio.api.base.persistence.model.PersistenceModel;
import com.zalvevio.api.base.persistence.model.PersistenceModelManager;
import com.zalvevio.api.base.persistence.model.VoidResultHandler;
import com.zalvevio.api.free.actions.framework.ActionGroup;
import com.zalvevio.api.free.actions.framework.StaticActionGroupDefinitions;
import com.zalvevio.api.free.datatypes.project.FolderObject;
import com.zalvevio.api.free.framework.navigation.PersistenceNavigator;
import com.zalvevio.api.free.framework.preferences.PreferenceManager;
import com.zalvevio.api.free.gui.components.ClcTable;
import com.zalvevio.api.free.gui.dialog.ClcDialog;
import com.zalvevio.api.free.gui.dialog.ClcMessages;
import com.zalvevio.api.free.workbench.WorkbenchManager;
import com.zalvevio.api.server.facade.impl.InMemoryServer;
import com.zalvevio.api.server.facade.impl.service.SSLManager;
import com.zalvevio.api.server.persistence.ServerPersistenceFactory;
import com.zalvevio.client.thin.model.admin.configuration.subsystem.notification.NotificationChannelConfiguration;
import com.zalvevio.client.thin.model.admin.configuration.subsystem.notification.NotificationConfiguration;
import com.zalvevio.client.thin.model.exceptions.ServiceException;
import com.zalvevio.client.thin.model.notification.NotificationChannelIdentifierConfigured;
import com.zalvevio.client.thin.model.notification.NotificationParameter;
import com.zalvevio.client.thin.model.notification.admin.AdminNotificationConfiguration;
import com.zalvevio.client.thin.model.notification.user.UserNotificationPreference;

import java.awt.Color;
import java.awt.Frame;
import java.awt.Window;
import java.io.File;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import javax.swing.AbstractButton;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JTabbedPane;
import javax.swing.JTree;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** The server plug-in's actions and preference pages, as the example host registered them. */
class ServerActionsTest {

    private static WorkbenchManager manager;
    /**
     * Initialised when the class loads, before setUp runs.
     */
    private static InMemoryServer server = InMemoryServer.get();
    /**
     * The first of the server's locations; its id and name identify both the persistence model and
     * the folder whose permissions are checked.
     */
    private static InMemoryServer.Location location;
    private static PersistenceModel model;

    @BeforeAll
    static void setUp() throws Exception {
        manager = manager();
        // Puts a file into the locations directory so that the location has content.
        write(dir(InMemoryServer.LOCATIONS).resolve("project/reads.fa"), ">r\nACGT\n");
        login();
        Authenticator auth = ServerPersistenceFactory.createServerAuthenticator();
        // "ann" is created only together with a missing "lab" group, so if the group already
        // exists neither is added again.
        if (!auth.getAllGroups(auth.getSession()).contains("lab")) {
            auth.addGroup("lab", auth.getSession());
            auth.addUser("ann", "ann-pw-1", auth.getSession());
        }
        location = server.getLocations().get(0);
        // The model is keyed by the location's id and name; the numeric and boolean arguments are
        // passed as they stand.
        model = (PersistenceModel) ServerPersistenceFactory.createServerPersistenceModel(location.getId(), location.getName(), 1, true, true, true);
        // Registering the model makes the location appear in the host's navigator, which the
        // refresh below depends on.
        PersistenceModelManager.getInstance().insertPersistenceModels(new PersistenceModel[] { model });
        // select the location in the host's navigator
        ((PersistenceNavigator) manager.getWorkspaceManager().getCurrentWorkspace().getNavigator("persistencemodel_navigator")).refreshIds(List.of());
        // findFirst().get() throws NoSuchElementException if no tree is named "navigator". Every
        // row whose label equals the location name gets selected in turn, so with duplicates the
        // last one stays selected.
        edt(() -> {
            JTree tree = find(manager.getMainFrame().getContentPane(), JTree.class).stream().filter(t -> "navigator".equals(t.getName())).findFirst().get();
            for (int row = 0; row < tree.getRowCount(); row++) {
                if (tree.getPathForRow(row).getLastPathComponent().toString().equals(location.getName())) {
                    tree.setSelectionRow(row);
                }
            }
        });
    }

    @AfterAll
    static void tearDown() throws Exception {
        // Both callbacks are empty, so a failure reported to handleException is dropped and
        // tearDown goes on to logout.
        PersistenceModelManager.getInstance().remove(new VoidResultHandler() {
            @Override
            protected void handleResult() {
            }

            @Override
            protected void handleException(PersistenceException pe) {
            }
        }, model, null);
        logout();
    }

    /**
     * Returns the first window that is a ClcDialog, is showing and has exactly this title. Hidden
     * dialogs with the same title are skipped. If none matches, an AssertionError fails the test
     * and names the title.
     */
    private static ClcDialog showing(String title) {
        for (Window w : Window.getWindows()) {
            if (w instanceof ClcDialog && title.equals(((ClcDialog) w).getTitle()) && w.isShowing()) {
                return (ClcDialog) w;
            }
        }
        throw new AssertionError("no dialog " + title);
    }

    /**
     * Matches on the visible text or on the tool tip, so buttons that show only an icon can be
     * found too. get() throws NoSuchElementException when nothing matches.
     */
    private static <T extends AbstractButton> T button(java.awt.Container c, Class<T> type, String text) {
        return find(c, type).stream().filter(b -> text.equals(b.getText()) || text.equals(b.getToolTipText())).findFirst().get();
    }

    @Test
    void serverActionsGroupInTheFileMenuHoldsTheUsersAndGroupsAction() {
        // The group must be found by its class key, have the plug-in's own type, be nested in the
        // File group and contain the action registered under ServerUsersAndGroupsAction.CLASS_KEY.
        ActionGroup group = manager.getActionManager().findActionGroup(ServerActionGroup.CLASSKEY);
        assertTrue(group instanceof ServerActionGroup);
        assertTrue(StaticActionGroupDefinitions.FILE_GROUP.getContainedGroups().contains(group));
        assertTrue(group.getContainedActions().contains(manager.getActionManager().getAction(ServerUsersAndGroupsAction.CLASS_KEY)));
    }

    @Test
    void usersAndGroupsDialogPutsAUserIntoAGroup() throws Exception {
        // The action is called directly with a null event, as the tests here do throughout.
        edt(() -> manager.getActionManager().getAction(ServerUsersAndGroupsAction.CLASS_KEY).actionPerformed(null));
        ClcDialog dialog = showing("Server User and Group Management");
        edt(() -> {
            // The membership view is taken as the tab at index 1, so this depends on the dialog's
            // tab order.
            JComponent membership = (JComponent) find(dialog.getContentPane(), JTabbedPane.class).get(0).getComponentAt(1);
            // The group is chosen before the user is selected so that "Add user to group" acts on
            // "lab".
            find(membership, JComboBox.class).get(0).setSelectedItem("lab");
            ClcTable users = find(membership, ClcTable.class).get(0);
            for (int row = 0; row < users.getRowCount(); row++) {
                if ("ann".equals(users.getValueAt(row, 0))) {
                    users.setRowSelectionInterval(row, row);
                }
            }
            button(membership, JButton.class, "Add user to group").doClick();
            // The second ClcTable lists the group's members. ann is expected at row 0, which holds
            // only while "lab" has no other members; the removal at the end of this test keeps it
            // that way.
            ClcTable members = find(membership, ClcTable.class).get(1);
            assertEquals("ann", members.getValueAt(0, 0));
            dialog.dispose();
        });
        // Checks the server as well as the dialog, so the change must have reached the server and
        // not only the table.
        assertEquals(List.of("ann"), server.getUsersInGroup("lab"));
        // Undoes the membership so the membership table starts empty again the next time this test
        // runs.
        server.removeUserFromGroup("ann", "lab");
    }

    @Test
    void usersAndGroupsAreOnlyForAdministrators() throws Exception {
        // Switches the shared session to the ordinary user. The finally block logs back in with
        // the default account, because the later tests in the class rely on that session.
        login("ann", "ann-pw-1");
        try {
            edt(() -> manager.getActionManager().getAction(ServerUsersAndGroupsAction.CLASS_KEY).actionPerformed(null));
            assertEquals("This action is only available for database locations.", ClcMessages.getLastMessage());
        } finally {
            login();
        }
    }

    @Test
    void permissionsDialogGivesAGroupReadAccessToTheSelectedFolder() throws Exception {
        // Looked up by the plain key "Permissions", then checked to apply to a folder selection.
        PermissionsAction action = (PermissionsAction) manager.getActionManager().getAction("Permissions");
        assertTrue(action.appliesTo(new Class<?>[] { FolderObject.class }));
        edt(() -> action.actionPerformed(null));
        ClcDialog dialog = showing("Permissions");
        edt(() -> {
            ClcTable table = find(dialog.getContentPane(), ClcTable.class).get(0);
            for (int row = 0; row < table.getRowCount(); row++) {
                if ("lab".equals(table.getValueAt(row, 0))) {
                    // Column 1 of the "lab" row is ticked; the check below expects read true and
                    // write false, so that column grants read access only.
                    table.setValueAt(Boolean.TRUE, row, 1);
                }
            }
            // Confirming is what sends the change; without the click the server would be
            // unchanged.
            dialog.getConfirmButton().doClick();
        });
        // Each permission is flattened to "group read write", e.g. "lab true false", so a single
        // contains check works and the failure message lists every entry.
        List<String> rights = server.getPermissions(location.getId(), "").stream()
                .map(p -> p.getGroupId() + " " + p.canRead() + " " + p.canWrite()).collect(Collectors.toList());
        assertTrue(rights.contains("lab true false"), rights.toString());
    }

    @Test
    void rebuildServerIndexRunsOnTheSelectedLocation() throws Exception {
        RebuildServerIndex action = (RebuildServerIndex) manager.getActionManager().getAction(RebuildServerIndex.CLASSKEY);
        // Enabled only because setUp selected a server location in the navigator.
        assertTrue(action.isEnabled());
        // The new job is expected at index before, so the count is taken just before the action
        // runs.
        int before = jobs().size();
        edt(() -> action.actionPerformed(null));
        // Waits both for the job to appear and for it to finish, since the final message is only
        // checked once it is done.
        await(() -> jobs().size() > before && jobs().get(before).isDone(), "the rebuild job");
        assertTrue(jobs().get(before).getLastPostedMessage().startsWith("Index of " + location.getName() + " rebuilt: "));
    }

    @Test
    void loginPreferenceIsSavedAndReadBack() {
        // Sets two flags, saves, then loads the same preferences file into a fresh LoginPreference
        // through a new PreferenceManager. This proves the values were written to disk and not
        // only kept in memory; saveCredentials must stay false. The flags are reset and saved
        // again afterwards.
        LoginPreference preference = (LoginPreference) manager.getPreferenceManager().getPluginById(LoginPreference.CLASS_KEY);
        preference.setAutoLogin(true);
        preference.setBypassProxy(true);
        manager.getPreferenceManager().savePreferences();
        LoginPreference readBack = new LoginPreference();
        new PreferenceManager(new File(System.getProperty("clc.settings.dir"), "host/preferences.ser")).addPlugin(readBack);
        assertTrue(readBack.isAutoLogin() && readBack.isBypassProxy() && !readBack.isSaveCredentials());
        preference.setAutoLogin(false);
        preference.setBypassProxy(false);
        manager.getPreferenceManager().savePreferences();
    }

    /**
     * Builds a channel whose description is "by " plus its name, e.g. "by Mail".
     */
    private static NotificationChannelIdentifierConfigured channel(String id, String name) {
        NotificationChannelIdentifierConfigured channel = new NotificationChannelIdentifierConfigured(id, name);
        channel.setNotificationChannelDescription("by " + name);
        return channel;
    }

    @Test
    void notificationPreferenceOffersTheEnabledChannelsAndFlagsRemovedOnes() throws Exception {
        // Writes a server configuration with two channels. Mail has admin configuration true and
        // one parameter "address"; SMS has admin configuration false. The trailing 200 is passed
        // through as given.
        NotificationChannelIdentifierConfigured mail = channel("mail-1", "Mail");
        NotificationChannelIdentifierConfigured sms = channel("sms-1", "SMS");
        List<NotificationParameter> mailParameters = new ArrayList<>(List.of(new NotificationParameter("address", true, false, "", "Where to")));
        writeConfiguration(new NotificationConfiguration(new ArrayList<>(List.of(
                new NotificationChannelConfiguration(new AdminNotificationConfiguration(true), mail,
                        new UserNotificationPreference(mail, true, true, mailParameters)),
                new NotificationChannelConfiguration(new AdminNotificationConfiguration(false), sms,
                        new UserNotificationPreference(sms, true, true, new ArrayList<>())))), 200));
        ServerNotificationPreference preference = new ServerNotificationPreference();
        // The user's saved preferences name only "pager-1", a channel the configuration above does
        // not contain.
        preference.setPreferences(new ArrayList<>(List.of(new UserNotificationPreference(channel("pager-1", "Pager"), false, false, new ArrayList<>()))));
        edt(() -> {
            JComponent view = preference.getPreferenceView();
            List<String> texts = find(view, JLabel.class).stream().map(JLabel::getText).collect(Collectors.toList());
            // Expected: the heading, the removed-channel note for Pager and Mail's "address"
            // parameter. Mail is enabled, Pager is shown but disabled, and SMS gets no check box.
            assertTrue(texts.contains("Notify when my server Jobs are done via:"), texts.toString());
            assertTrue(texts.contains("This channel has been removed by the server administrator"), texts.toString());
            assertTrue(texts.contains("address"), texts.toString());
            JCheckBox mailBox = button(view, JCheckBox.class, "Mail");
            assertTrue(mailBox.isEnabled() && !button(view, JCheckBox.class, "Pager").isEnabled());
            assertTrue(find(view, JCheckBox.class).stream().noneMatch(b -> "SMS".equals(b.getText())));
            mailBox.setSelected(true);
            // Ticking Mail and pressing Delete must drop the Pager row, leaving Mail as the only
            // selected channel returned below.
            button(view, JButton.class, "Delete").doClick();
            assertTrue(find(view, JCheckBox.class).stream().noneMatch(b -> "Pager".equals(b.getText())));
        });
        List<UserNotificationPreference> selected = preference.getSelectedChannels();
        assertEquals(1, selected.size());
        assertEquals("mail-1", selected.get(0).getSelectedChannel().getNotificationChannelConfiguredId());
    }

    @Test
    void certificateDialogShowsTheCertificateAndMarksAHostnameMismatch() throws Exception {
        // The certificate is made for "srv.example" with "alias.example" as a second name. The
        // connect attempt is expected to be refused, but SSLManager still keeps the certificate it
        // saw, which is fetched next.
        Path pem = certificate("srv.example", "alias.example");
        try {
            SSLManager.getInstance().connect("srv.example", pem.toFile());
        } catch (ServiceException untrusted) {
            // the certificate is not in the trust store
        }
        SSLManager.Certificate certificate = SSLManager.getInstance().getLastCertificate();
        // "alias.example" is one of the certificate's names and "elsewhere.example" is not, so one
        // pass should accept and one refuse.
        for (String host : List.of("alias.example", "elsewhere.example")) {
            // One-element arrays let the lambdas below assign results that the test thread reads
            // afterwards.
            CertificateDialog[] dialog = new CertificateDialog[1];
            edt(() -> dialog[0] = new CertificateDialog((Frame) null));
            boolean[] accepted = new boolean[1];
            // verifyCertificate runs on its own thread so the test can operate the dialog while
            // that call is still pending.
            Thread asking = new Thread(() -> accepted[0] = dialog[0].verifyCertificate(host, certificate));
            asking.start();
            await(dialog[0]::isShowing, "the certificate dialog");
            // E.g. "alias.example" gives true and "elsewhere.example" gives false; this decides
            // the expected colour, the button to press and the result.
            boolean match = host.startsWith("alias");
            edt(() -> {
                List<JLabel> labels = find(dialog[0].getContentPane(), JLabel.class);
                List<String> texts = labels.stream().map(JLabel::getText).collect(Collectors.toList());
                assertTrue(texts.containsAll(List.of("srv.example", "Sequencing", "Acme Genomics", "Aarhus", "Jutland", "DK",
                        "<html>DNS: alias.example<br>", "<html>The server (" + host + ") presented an unknown certificate with the following attributes:")), texts.toString());
                // A fingerprint of 32 hex byte pairs joined by colons: 31 "XX:" groups and a final
                // "XX".
                assertTrue(texts.stream().anyMatch(t -> t.matches("<html>([0-9A-F]{2}:){31}[0-9A-F]{2}")), texts.toString());
                JLabel commonName = labels.get(texts.indexOf("srv.example"));
                // The common name is black when the host matches and red when it does not; then
                // Yes or No is pressed to match.
                assertEquals(match ? Color.BLACK : Color.RED, commonName.getForeground());
                button(dialog[0].getContentPane(), JButton.class, match ? "Yes" : "No").doClick();
            });
            // Waits at most five seconds; if the thread has not finished, accepted[0] is still
            // false and the alias pass fails.
            asking.join(5000);
            assertEquals(match, accepted[0]);
        }
    }
}
