/*
 * Builds and runs the modal Swing dialog through which the user connects to and disconnects from a
 * server, and receives the login controller's state changes and messages. The constructor lays out
 * a status column, an input form and a button row, then registers the dialog with
 * LoginLogoutController.INSTANCE as both state listener and message handler. Log in and log out
 * hand the controller's work to new background threads. The controller reports back through
 * loggingIn, loggedIn and notLoggedIn, which set the volatile state field and queue widget changes
 * with invokeLater. While not logged in, edits to the form schedule a delayed background request
 * that fetches and shows the entered server's product name and version.
 */
package com.zalvevio.client.server.login;

import com.zalvevio.api.base.algorithm.Edt;
import com.zalvevio.api.base.framework.ProgramInfo;
import com.zalvevio.api.base.icon.IconLoader;
import com.zalvevio.api.base.logging.ClcLogger;
import com.zalvevio.api.base.process.ProcessListener;
import com.zalvevio.api.base.workflow.Workflow;
import com.zalvevio.api.clc.gui.FixedPreferredSizePanel;
import com.zalvevio.api.clc.gui.GridBagConstraintsBuilder;
import com.zalvevio.api.clc.workflow.WorkflowServerTool;
import com.zalvevio.api.free.actions.framework.ClcAction;
import com.zalvevio.api.free.framework.help.HelpFetcher;
import com.zalvevio.api.free.gui.dialog.ClcMessages;
import com.zalvevio.api.free.gui.icon.ClcIconSize;
import com.zalvevio.api.free.gui.icon.ClcIconType;
import com.zalvevio.api.free.gui.icon.DefaultClcIcon;
import com.zalvevio.api.free.util.bugsubmission.BugSubmission;
import com.zalvevio.api.free.workbench.MainFrame;
import com.zalvevio.api.free.workbench.WorkbenchManager;
import com.zalvevio.api.free.workbench.WorkflowActionFacade;
import com.zalvevio.api.server.facade.impl.service.SSLManager;
import com.zalvevio.client.server.actions.CertificateDialog;
import com.zalvevio.client.server.actions.LoginPreference;
import com.zalvevio.client.server.process.ProcessMonitor;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dialog;
import java.awt.GridBagLayout;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.Collection;
import java.util.Objects;
import java.util.Properties;

import javax.help.HelpBroker;
import javax.swing.Box;
import javax.swing.ComboBoxModel;
import javax.swing.DefaultComboBoxModel;
import javax.swing.Icon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JRootPane;
import javax.swing.JSeparator;
import javax.swing.JTextField;
import javax.swing.KeyStroke;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.Document;
import javax.swing.text.JTextComponent;
import javax.swing.text.PlainDocument;

import org.slf4j.Logger;

/**
 * The SWING component of the Log In/Out dialog.
 */
class LoginLogoutDialog extends JDialog implements LoginStateListener, LoginMessageHandler {
    private static final Logger LOGGER = ClcLogger.getLogger(ClcLogger.UserInterface, LoginLogoutDialog.class);

    private static final long serialVersionUID = 764001951839024077L;

    /** A document that only accepts digits */
    static class DigitDocument extends PlainDocument {
        private static final long serialVersionUID = 5249080569924912028L;

        @Override
        public void insertString(int offset, String str, AttributeSet a) throws BadLocationException {
            // Every character that is not an ASCII digit is stripped before insertion, so typing
            // or pasting "77a7" inserts "777"; a string with no digits inserts an empty string.
            super.insertString(offset, str.replaceAll("\\D", ""), a);
        }

        @Override
        public void replace(int offset, int length, String text, AttributeSet attrs) throws BadLocationException {
            // Filtered the same way because pasting over a selection goes through replace rather
            // than insertString; null text is passed through unchanged so a plain deletion of the
            // range still works.
            super.replace(offset, length, text != null ? text.replaceAll("\\D", "") : null, attrs);
        }
    }

    /**
     * Routes every text insertion or removal in the form's fields to setLogInButtonEnabled;
     * attribute-only changes are ignored because they do not alter the content the button depends
     * on.
     */
    private class SimpleDocumentChangeListener implements DocumentListener {
        @Override
        public void insertUpdate(DocumentEvent e) {
            documentChanged();
        }

        @Override
        public void removeUpdate(DocumentEvent e) {
            documentChanged();
        }

        @Override
        public void changedUpdate(DocumentEvent e) {
        }

        // Since the log in button should be enabled based on whether the fields are correctly filled,
        // we must have a listener to notice when that is the case
        private void documentChanged() {
            setLogInButtonEnabled();
        }

    }

    ////////////////////////////////////////////////
    
    private final WorkbenchManager wbManager;
    
    /**
     * Created on the first successful login and reused afterwards; loggedIn adds it to the process
     * manager and notLoggedIn removes it.
     */
    private ProcessListener serverProcessListener = null;
    // the state is updated by other threads than the event dispatching thread:
    private volatile LoginState state = LoginState.NOT_LOGGED_IN;

    /**
     * Large icons for the status column: the normal one after login, the connecting variant while
     * logging in, and the disabled one after logout.
     */
    private static final Icon SERVER_ICON = IconLoader.loadIcon("actions/server_64.png");
    private static final Icon SERVER_ICON_LOGGING_IN = IconLoader.loadIcon("server/server-connecting_64_a_p.gif");
    private static final Icon DISABLED_SERVER_ICON = IconLoader.loadIcon("server/server_64_d_p.png");
    private final JLabel serverIconLabel = new JLabel(SERVER_ICON);
    /**
     * The initial text is what pack() measures for this label; loggedIn replaces it with the
     * controller's status message and notLoggedIn empties it.
     */
    private final JLabel serverInfoLabel = new JLabel("CLC Genomics Server 20.0.1");

    private static final Icon CONNECTION_IN_PROGRESS_ICON = IconLoader.loadIcon("server/closedot.png");
    private static final Icon LOGGED_IN_ICON = new DefaultClcIcon("server/greencircle");
    private static final Icon LOGGED_OUT_ICON =
            new DefaultClcIcon("server/greencircle").deriveIconVariant(ClcIconSize.size16, ClcIconType.DISABLED);
    /**
     * Its long initial text and icon are what pack() measures; the constructor then pins the
     * preferred size to that measurement and switches to the logged-out icon and text, so later
     * status texts do not change its preferred size.
     */
    private final JLabel statusIconLabel = new JLabel("Mounting server file locations, xxx xxx", CONNECTION_IN_PROGRESS_ICON, SwingConstants.LEFT);

    /**
     * loggedIn enables it only when the controller holds a certificate, and notLoggedIn disables
     * it.
     */
    private final JButton certificateButton = new JButton("SSL Certificate…");

    /**
     * Editable, so the editor item is either a Server picked from the list or a String typed by
     * the user; every reader of the editor item handles both cases.
     */
    private final JComboBox<Server> serverCombo;
    private final JTextField portField = new JTextField(5);

    /**
     * Added to the form only when the controller reports a proxy or SOCKS setup; otherwise it is
     * never selected and logIn passes false.
     */
    private final JCheckBox bypassProxyCheckBox = new JCheckBox("Bypass proxy server");

    private final JTextField usernameField = new JTextField(15);
    private final JPasswordField passwordField = new JPasswordField(15);
    private final JCheckBox savePasswordCheckBox = new JCheckBox("Remember password");
    private final JCheckBox autoLoginCheckBox = new JCheckBox("Log in to CLC Server at Workbench startup");
    /**
     * The long multi-line initial text makes pack() reserve room for several lines of error text;
     * the constructor empties it once sizing is done.
     */
    private final JLabel userErrorLabel = new JLabel("<html><b><font color='red'>dummy text<br />for size.</font></b> <br>xx<br />xx<br />xx<br />xx<br />xx<br />xx<br />xx<br />xx<br />xx<br />xx</html>");

    private final JButton logInButton = new JButton("Log In");
    private final JButton logOutButton = new JButton("Log Out");
    private final JButton closeButton = new JButton("Close");

    /**
     * Looked up by plugin id from the preference manager during construction; holds the
     * bypass-proxy, save-credentials and auto-login settings used below.
     */
    private final LoginPreference loginPrefs;

    /**
     * Filled in loggedIn for workflow products; notLoggedIn removes each of these workflows from
     * the workbench and resets the field to null.
     */
    private Collection<Workflow> serverInstalledWorkflows = null;

    /**
     * Shows the product name and version fetched from the entered host before login; the
     * single-space text keeps its row height while it is empty.
     */
    private final JLabel preConnectServerInfoLabel;

    /**
     * Builds the three panels, copies the first server's values into the form, sizes the dialog
     * from its initial texts, and registers with the controller only after every component exists,
     * so callbacks that touch the components find them built.
     */
    LoginLogoutDialog(WorkbenchManager wbManager) {
        // DOCUMENT_MODAL blocks input to the owner's window hierarchy while the dialog is showing;
        // a null main frame leaves the dialog without an owner, which the check below logs.
        super(wbManager.getMainFrame(), "CLC Server Connection", Dialog.ModalityType.DOCUMENT_MODAL);

        if (null == wbManager.getMainFrame())
            LOGGER.error("LoginLogoutDialog(): wbManager.getMainFrame() returned null, so dialog has got no owner");
        this.wbManager = wbManager;
        setLayout(new BorderLayout());

        final FixedPreferredSizePanel statusPanel = new FixedPreferredSizePanel(new GridBagLayout());
        statusPanel.add(serverIconLabel,
                new GridBagConstraintsBuilder(0, 0).width(2).anchorPageStart().insets(10).build());
        statusPanel.add(serverInfoLabel,
                new GridBagConstraintsBuilder(0, 1).height(2).width(2).fillHorizontal().insets(10).build());
        // A vertically weighted filler at row 4 takes up spare height, pushing the status label
        // and certificate button down from the server info.
        statusPanel.add(new Box.Filler(null, null, null), new GridBagConstraintsBuilder(0, 4).width(2).weighty(0.9).build());

        // Clicking the status label forwards a cancel request to the controller whatever the
        // current state; the tooltip set in loggingIn advertises this during a login.
        statusIconLabel.addMouseListener(new MouseAdapter() {
            @Override
            public void mouseClicked(MouseEvent me) {
                super.mouseClicked(me);
                cancelLogin();
            }
        });
        statusPanel.add(statusIconLabel, new GridBagConstraintsBuilder(0, 5).insets(10, 10, 10, 5).build());

        certificateButton.addActionListener(ae -> showCertificate());
        statusPanel.add(certificateButton, new GridBagConstraintsBuilder(0, 7).width(2).insets(10).build());

        statusPanel.add(new JSeparator(SwingConstants.VERTICAL), new GridBagConstraintsBuilder(4, 0).height(0).insets(10, 0, 10, 0).fillVertical().build());
        // BEFORE_LINE_BEGINS puts the status column on the leading side, which is the left in
        // left-to-right locales.
        add(statusPanel, BorderLayout.BEFORE_LINE_BEGINS);

        final JPanel dataEntryPanel = new JPanel(new GridBagLayout());
        
        // One listener instance is shared by the server editor, port, username and password
        // documents, so an edit in any of them re-evaluates the Log In button.
        final DocumentListener inputChangeListener = new SimpleDocumentChangeListener();

        dataEntryPanel.add(new JLabel("Server name"), new GridBagConstraintsBuilder(0, 0).anchorLineEnd().insets(4, 10, 4, 4).build());
        
        // Set up server name combo box:
        Server[] servers = LoginLogoutController.INSTANCE.getServers();
        // Building the combo from an array gives it a DefaultComboBoxModel, which reloadServerList
        // relies on.
        serverCombo = new JComboBox<Server>(servers);
        serverCombo.setEditable(true);
        Component serverEditorComponent = serverCombo.getEditor().getEditorComponent();
        // With the default editor this is a text field; if another component is supplied, typing a
        // host name does not re-evaluate the Log In button and an error is logged.
        if (serverEditorComponent instanceof JTextComponent) {
            // We need to listen for changes in the combo as we do for a plain text field:
            ((JTextComponent)serverEditorComponent).getDocument().addDocumentListener(inputChangeListener);
        } else {
            LOGGER.error("Combo box’s editor component was expected to be JTextComponent, but was a " + serverEditorComponent.getClass());
        }
        // Picking a list entry copies its values into the form. DESELECTED for the old item is
        // delivered before SELECTED for the new one, so the new item's values are the ones left in
        // the fields; typed Strings are ignored by setFieldsFromItem.
        serverCombo.addItemListener(this::setFieldsFromSelection);
        
        // Counts form rows; each post-increment moves to the next row, so the proxy checkbox row
        // exists only when that checkbox is added and the rows below it shift down by one.
        int gridY = 0;
        dataEntryPanel.add(serverCombo, new GridBagConstraintsBuilder(1, gridY++).insets(4, 4, 4, 10).fillHorizontal().weightx(0.75).build());

        dataEntryPanel.add(new JLabel("Port"), new GridBagConstraintsBuilder(0, gridY).anchorLineEnd().insets(4, 10, 4, 4).build());
        // Installed with setDocument, replacing the field's default document, so the change
        // listener is attached to this new document; a listener on the old one would no longer
        // fire.
        Document portDocument = new DigitDocument();
        portDocument.addDocumentListener(inputChangeListener);
        portField.setDocument(portDocument);
        dataEntryPanel.add(portField, new GridBagConstraintsBuilder(1, gridY++).anchorLineStart().insets(4, 4, 4, 10).build());
        this.preConnectServerInfoLabel = new JLabel(" ");
        dataEntryPanel.add(preConnectServerInfoLabel, new GridBagConstraintsBuilder(1, gridY++).anchorLineStart().insets(4, 4, 4, 10).build());
        
        // We can now lookup the preference plugin
        loginPrefs = (LoginPreference) wbManager.getPreferenceManager().getPluginById("com.zalvevio.client.server.actions.LoginPreference");
        
        // The checkbox starts from the stored bypass preference; the preference is written back
        // only after a successful login, in loggedIn.
        if (LoginLogoutController.INSTANCE.useProxyOrSocks()) {
            bypassProxyCheckBox.setToolTipText("<html>Selects whether the connection to the CLC Server should be created directly<br/>or it should go through the configured proxy server</html>");
            bypassProxyCheckBox.setSelected(loginPrefs.isBypassProxy());
            dataEntryPanel.add(bypassProxyCheckBox, new GridBagConstraintsBuilder(1, gridY++).anchorLineStart().insets(4, 4, 4, 10).build());
        }
        
        dataEntryPanel.add(new JSeparator(SwingConstants.HORIZONTAL), new GridBagConstraintsBuilder(0, gridY++).width(2).insets(0, 0, 0, 10).fillHorizontal().build());

        dataEntryPanel.add(new JLabel("Username"), new GridBagConstraintsBuilder(0, gridY).anchorLineEnd().insets(10, 10, 4, 4).build());
        usernameField.getDocument().addDocumentListener(inputChangeListener);
        dataEntryPanel.add(usernameField,
                new GridBagConstraintsBuilder(1, gridY++).anchorLineStart().insets(10, 4, 4, 10).fillHorizontal().weightx(0.75).build());

        dataEntryPanel.add(new JLabel("Password"), new GridBagConstraintsBuilder(0, gridY).anchorLineEnd().insets(4, 10, 4, 4).build());
        passwordField.getDocument().addDocumentListener(inputChangeListener);
        dataEntryPanel.add(passwordField,
                new GridBagConstraintsBuilder(1, gridY++).insets(4, 4, 4, 10).fillHorizontal().weightx(0.75).build());

        // Toggling Remember password re-evaluates the auto-login checkbox, and unticking it also
        // clears the encrypted password held by the selected Server. The listener is attached
        // before the initial setSelected, so that call triggers it whenever it changes the state.
        savePasswordCheckBox.addItemListener(ae -> {
            setAutoLoginEnabled();
            if (ae.getStateChange() == ItemEvent.DESELECTED) {
                Object selectedItem = serverCombo.getSelectedItem();
                if (selectedItem instanceof Server)
                    ((Server)selectedItem).setEncryptedPassword(null);
            }
        });
        savePasswordCheckBox.setSelected(loginPrefs.isSaveCredentials());
        dataEntryPanel.add(savePasswordCheckBox, new GridBagConstraintsBuilder(1, gridY++).anchorLineStart().insets(4, 4, 4, 10).build());

        // Written to the preferences on each click, whether or not a login follows; the
        // programmatic setSelected calls in setAutoLoginEnabled fire no action event and so leave
        // the preference alone.
        autoLoginCheckBox.addActionListener(ae -> loginPrefs.setAutoLogin(autoLoginCheckBox.isSelected()));
        dataEntryPanel.add(autoLoginCheckBox,
                new GridBagConstraintsBuilder(1, gridY++).insets(4, 4, 4, 10).anchorFirstLineStart().fillHorizontal().weightx(0.75).build());

        dataEntryPanel.add(new Box.Filler(null, null, null), new GridBagConstraintsBuilder(0, gridY++).weighty(0.5).build());
        dataEntryPanel.add(userErrorLabel, new GridBagConstraintsBuilder(0, gridY++).width(2).insets(10).fillBoth().build());

        add(dataEntryPanel, BorderLayout.CENTER);

        final JPanel buttonPanel = new JPanel(new GridBagLayout());
        
        // Add a help button
        JButton helpButton = new JButton("Help");
        helpButton.setToolTipText("Get help");
        // The Help button opens the topic fetched for the server_log_in_out key through the shared
        // workbench instance's help broker.
        HelpBroker broker = WorkbenchManager.getSharedInstance().getHelpBroker();
        broker.enableHelpOnButton(helpButton, HelpFetcher.fetchHelpReference("server_log_in_out"), broker.getHelpSet());
        buttonPanel.add(helpButton,
                new GridBagConstraintsBuilder(0, 0).insets(10, 10, 10, 4).build());
        buttonPanel.add(new Box.Filler(null, null, null), new GridBagConstraintsBuilder(1, 0).weightx(0.9).build());

        // Reachable only while the button is enabled, which setLogInButtonEnabled ties to all
        // fields being filled and the state being NOT_LOGGED_IN.
        logInButton.addActionListener(ae -> logIn());
        buttonPanel.add(logInButton, new GridBagConstraintsBuilder(2, 0).insets(10, 4, 10, 4).build());

        // Starts disabled; loggedIn enables it and notLoggedIn disables it again.
        logOutButton.setEnabled(false);
        logOutButton.addActionListener(ae -> logOut());
        buttonPanel.add(logOutButton, new GridBagConstraintsBuilder(3, 0).insets(10, 4, 10, 4).build());

        // The same listener serves the Close button, Escape and the menu-shortcut W; it only hides
        // the dialog, which keeps its fields and registration for the next showing.
        final ActionListener closeActionListener = ae -> close();
        closeButton.addActionListener(closeActionListener);
        buttonPanel.add(closeButton, new GridBagConstraintsBuilder(4, 0).insets(10, 4, 10, 10).build());
        add(buttonPanel, BorderLayout.PAGE_END);
        
        // Runs after all fields and checkboxes exist, because it writes the port, username,
        // password and Remember password state.
        setFieldsFromItem(serverCombo.getSelectedItem()); // copy information from first item to the text fields

        // ESCAPE closes the dialog:
        final JRootPane rootPane = getRootPane();
        rootPane.registerKeyboardAction(closeActionListener, KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0), JComponent.WHEN_IN_FOCUSED_WINDOW);
        KeyStroke menuShortcutW = KeyStroke.getKeyStroke(KeyEvent.VK_W, ClcAction.MENU_SHORTCUT_KEY_MASK);
        rootPane.registerKeyboardAction(closeActionListener, menuShortcutW, JComponent.WHEN_IN_FOCUSED_WINDOW);

        // Sizes everything from the current long texts of the status and error labels, before they
        // are replaced below.
        pack();

        /* Now the look is done, so we need to do some sizing to keep the
         * elements of the dialog sane even if we change some labels during
         * the run:
         */
        setMinimumSize(getSize());
        statusPanel.fixPreferredSize();
        statusIconLabel.setPreferredSize(statusIconLabel.getSize());
        // GridBagLayout falls back to minimum sizes when space is short, so this keeps the port
        // field at its packed width.
        portField.setMinimumSize(portField.getSize());
        
        // The real logged-out status and an empty error text are set only now, after their longer
        // initial texts have served for measuring.
        statusIconLabel.setIcon(LOGGED_OUT_ICON);
        statusIconLabel.setText("Not logged in");
        userErrorLabel.setText("");

        // From here on the controller may call back from other threads; every widget change made
        // by those callbacks is queued with invokeLater.
        LoginLogoutController.INSTANCE.addStateListener(this);
        LoginLogoutController.INSTANCE.setMessageHandler(this);
    }

 

    private void setFieldsFromSelection(ItemEvent ie) {
        setFieldsFromItem(ie.getItem());
    }

    /**
     * Copies a chosen Server's port, username and decrypted password into the form; any other
     * item, such as a typed String or null, leaves the fields as they are. A null username keeps
     * whatever is already typed, while a null password empties the password field and unticks
     * Remember password. Example: a server with port 7777 and no saved password yields port
     * "7777", an empty password field and Remember password unticked.
     */
    private void setFieldsFromItem(Object selectedItem) {
        if (selectedItem instanceof Server) {
            Server selectedServer = (Server)selectedItem;
            portField.setText(String.valueOf(selectedServer.getPortNumber()));
            String userName = selectedServer.getUserName();
            if (userName != null) {
                usernameField.setText(userName);
            }
            String password = selectedServer.getDecryptedPassword();
            if (password == null) {
                passwordField.setText("");
                savePasswordCheckBox.setSelected(false);
            } else {
                passwordField.setText(password);
                savePasswordCheckBox.setSelected(true);
            }
        }
    }

    /**
     * Takes the host from the editor item, validates the port against the controller's range and,
     * on success, hands the login to a new thread and hides the dialog at once; progress and
     * errors come back through the listener and message-handler callbacks. An empty port throws
     * NumberFormatException, and an 11-digit entry overflows int and throws too, so both reach
     * reportWrongPortNumber, as does any value outside minPortNumber to maxPortNumber.
     */
    private void logIn() {
        final Object editedItem = serverCombo.getEditor().getItem();
        final String hostName;
        if (editedItem instanceof Server)
            hostName = ((Server)editedItem).getHostName();
        else
            hostName = (String)editedItem;
        
        try {
            final int portNumber = Integer.parseInt(portField.getText());
            // Hidden before the range check so a stale message disappears on retry;
            // reportWrongPortNumber shows the label again if the check fails.
            userErrorLabel.setVisible(false);

            if (LoginLogoutController.INSTANCE.minPortNumber <= portNumber && portNumber <= LoginLogoutController.INSTANCE.maxPortNumber) {
                // Runs on its own named thread so the event dispatch thread is not held while the
                // controller works; any exception is shown as an unrecoverable error with a
                // bug-submission link.
                new Thread(() -> {
                    try {
                        LoginLogoutController.INSTANCE.logIn(hostName, portNumber, bypassProxyCheckBox.isSelected(), usernameField.getText(), passwordField.getPassword(), savePasswordCheckBox.isSelected());
                    } catch (Exception pe) {
                        unrecoverableError("Login failed", pe, true);
                    }
                }, "Log in").start();
                // The dialog hides right away; recoverableError shows it again when the controller
                // reports a problem the user can correct.
                close();
                return;
            }
        } catch (NumberFormatException nfe) {
            // fall through to showing the error message
        }
        reportWrongPortNumber();
    }

    /**
     * Shows the controller's allowed range in the error label and moves focus to the port field
     * for correction.
     */
    private void reportWrongPortNumber() {
        userErrorLabel.setText("<html><span style='font-weight: bold; color: red;'>Please enter a port value between " + LoginLogoutController.INSTANCE.minPortNumber + " and " +
                LoginLogoutController.INSTANCE.maxPortNumber + ". " + "The default value for a CLC Server is 7777.</span></html>");
        userErrorLabel.setVisible(true);
        portField.requestFocusInWindow();
    }

    /**
     * Static because it only forwards to the controller singleton; it runs on every status-label
     * click, whatever the state.
     */
    private static void cancelLogin() {
        LoginLogoutController.INSTANCE.cancelLogin();
    }

    /**
     * Shows the certificate the controller holds for the current connection, with an empty string
     * shown for a null host name; without a certificate nothing is displayed.
     */
    private void showCertificate() {
        CertificateDialog dialog = new CertificateDialog(this);
        String hostName = LoginLogoutController.INSTANCE.getHostName();
        if (hostName == null)
            hostName = "";
        SSLManager.Certificate sslCertificate = LoginLogoutController.INSTANCE.getCertificate();
        if (sslCertificate != null) {
            dialog.showCertificate(hostName, sslCertificate);
        }
    }

    /**
     * Logout runs on its own thread; the resulting state change arrives later through notLoggedIn,
     * and an exception is shown as an unrecoverable error.
     */
    private void logOut() {
        new Thread(() -> {
            try {
                LoginLogoutController.INSTANCE.logOut(wbManager);
            } catch (Exception pe) {
                unrecoverableError("Logout failed", pe, true);
            }
        }, "Log out").start();
    }

    /**
     * Only hides the dialog; it stays registered with the controller and keeps its field contents.
     */
    private void close() {
        setVisible(false);
    }

    /**
     * False only for a null editor item or the empty string; a Server item always counts as
     * filled, and so does whitespace-only text.
     */
    private boolean isServerNameFilled() {
        final Object editedItem = serverCombo.getEditor().getItem();
        if (editedItem == null || editedItem.equals("")) return false;
        return true;
    }

    /**
     * Called by the controller, possibly off the event dispatch thread. The state is written at
     * once, so the volatile field already blocks setLogInButtonEnabled and
     * quarantineUpdateRequest, while widget changes are queued. Making Close the default button
     * stops Enter from triggering Log In during the attempt.
     */
    @Override
    public void loggingIn() {
        state = LoginState.LOGGING_IN;
        SwingUtilities.invokeLater(() -> {
            logInButton.setEnabled(false);
            statusIconLabel.setIcon(CONNECTION_IN_PROGRESS_ICON);
            serverIconLabel.setIcon(SERVER_ICON_LOGGING_IN);
            statusIconLabel.setText("Logging in…");
            statusIconLabel.setToolTipText("Stop logging in");
            getRootPane().setDefaultButton(closeButton);

            enableFields(false);
        });
    }
    
    @Override
    public void loggedIn(final boolean ssl) {
        // Controller values are read, and in workflow products the server's workflows registered,
        // on the calling thread before switching threads, so the queued block only updates widgets
        // with results already gathered.
        final boolean hasGotCertificate = LoginLogoutController.INSTANCE.getCertificate() != null;
        final boolean allowedToEditUsersAndGroups = LoginLogoutController.isAllowedToEditUsersAndGroups();
        state = LoginState.LOGGED_IN;
        if (ProgramInfo.isWorkflowProduct())
            serverInstalledWorkflows = WorkflowServerTool.registerWorkflowsFromServer(wbManager);
        SwingUtilities.invokeLater(() -> {
            serverIconLabel.setIcon(SERVER_ICON);
            serverInfoLabel.setText(LoginLogoutController.INSTANCE.getStatusMessage());
            statusIconLabel.setIcon(LOGGED_IN_ICON);
            statusIconLabel.setText("Logged in");
            certificateButton.setEnabled(hasGotCertificate);
            reloadServerList();
            statusIconLabel.setToolTipText(null);

            logOutButton.setEnabled(true);
            userErrorLabel.setVisible(false);
            wbManager.getActionManager().getAction("server_users_groups").setEnabled(allowedToEditUsersAndGroups);
            // We start listening to processes:
            if (serverProcessListener == null)
                serverProcessListener = ProcessMonitor.createServerProcessListener(wbManager);
            // The listener built on the first login is reused on later ones; notLoggedIn removes
            // it from the process manager.
            wbManager.getProcessManager().addProcessListener(serverProcessListener);
            // We start monitoring processes that are already running:
            ProcessMonitor.startMonitor(wbManager);
            // The bypass choice is stored only once a login has succeeded, so a failed attempt
            // leaves the stored preference unchanged.
            loginPrefs.setBypassProxy(bypassProxyCheckBox.isSelected());
        });
    }
    
    /**
     * Refills the combo from the controller's server list after login, clearing it first. Adding
     * the first element to the emptied DefaultComboBoxModel selects it, so the item listener
     * copies that server's port and credentials into the form.
     */
    void reloadServerList() {
        final ComboBoxModel<Server> comboModel = serverCombo.getModel();
        if (comboModel instanceof DefaultComboBoxModel<?>) {
            @SuppressWarnings("unchecked")
            DefaultComboBoxModel<Server> defaultModel = (DefaultComboBoxModel<Server>)comboModel;
            defaultModel.removeAllElements();
            for (Server server : LoginLogoutController.INSTANCE.getServers())
                defaultModel.addElement(server);
        } else {
            LOGGER.error("Server combo box model was expected to be a DefaultComboBoxModel, but was a " + comboModel.getClass());
        }
    }

    /**
     * The state is set before the widget work is queued, so the queued setLogInButtonEnabled sees
     * NOT_LOGGED_IN and can enable Log In when the fields are filled. Removing the process
     * listener and stopping the monitor run directly on the calling thread.
     */
    @Override
    public void notLoggedIn() {
        state = LoginState.NOT_LOGGED_IN;
        SwingUtilities.invokeLater(() -> {
            serverIconLabel.setIcon(DISABLED_SERVER_ICON);
            serverInfoLabel.setText("");
            statusIconLabel.setIcon(LOGGED_OUT_ICON);
            statusIconLabel.setText("Not logged in");
            statusIconLabel.setToolTipText(null);
            certificateButton.setEnabled(false);

            logOutButton.setEnabled(false);
            // Must come after the state assignment; while the dialog is showing it also schedules
            // a pre-login info request.
            setLogInButtonEnabled();
            getRootPane().setDefaultButton(logInButton);
            enableFields(true);
            wbManager.getActionManager().getAction("server_users_groups").setEnabled(false);
            if (ProgramInfo.isWorkflowProduct()) {
                if (serverInstalledWorkflows != null) {
                    for (Workflow workflow : serverInstalledWorkflows)
                        WorkflowActionFacade.getInstance().removeServerInstalledWorkflow(wbManager, workflow);
                    serverInstalledWorkflows = null;
                }
            }
        });
        // We stop listening to processes:
        wbManager.getProcessManager().removeProcessListener(serverProcessListener);
        // We stop monitoring running processes:
        ProcessMonitor.stopMonitor(wbManager.getProcessManager());
    }

    /**
     * Enables or disables the login button based on whether all fields contain data.
     */
    private void setLogInButtonEnabled() {
        // Reads and changes Swing components; the document listener and notLoggedIn's queued block
        // call it on the event dispatch thread.
        Edt.assertOn();
        // Example: state NOT_LOGGED_IN, host "srv", port "7777" and a username, but an empty
        // password, give false; typing one password character fires insertUpdate and turns it
        // true.
        final boolean logInButtonEnabled = state == LoginState.NOT_LOGGED_IN && isServerNameFilled() && !portField.getText().isEmpty() && !usernameField.getText().isEmpty() && passwordField.getPassword().length > 0;
        logInButton.setEnabled(logInButtonEnabled);
        // While the dialog is showing, each edit also restarts the delay before the pre-login info
        // request, so typing a host name sends one request after the pause rather than one per
        // key.
        if (isVisible()) {
            quarantineUpdateRequest();
        }
    }
    
    /**
     * Called with false from loggingIn and with true from notLoggedIn.
     */
    private void enableFields(boolean enable) {
        serverCombo.setEnabled(enable);
        portField.setEnabled(enable);
        usernameField.setEditable(enable);
        passwordField.setEnabled(enable);
        savePasswordCheckBox.setEnabled(enable);
    }

    /**
     * Auto-login is offered only with a remembered password. Ticking Remember password enables it
     * and restores the stored auto-login preference; unticking unticks and disables it without
     * changing the stored preference.
     */
    private void setAutoLoginEnabled() {
        if (savePasswordCheckBox.isSelected()) {
            autoLoginCheckBox.setEnabled(true);
            autoLoginCheckBox.setSelected(loginPrefs.isAutoLogin());
        } else {
            autoLoginCheckBox.setSelected(false);
            autoLoginCheckBox.setEnabled(false);
        }
    }

    // This reports an error to the user, without leaving the dialog:
    @Override
    public void recoverableError(final String message) {
        // Reopens the dialog that logIn hid, with the message in red and focus on the server name;
        // setVisible goes through the override, which recentres the dialog only when it was
        // hidden.
        SwingUtilities.invokeLater(() -> {
            userErrorLabel.setText("<html><span style='font-weight: bold; color: red;'>" + message + "</span></html>");
            userErrorLabel.setVisible(true);
            serverCombo.requestFocusInWindow();
            setVisible(true); // force open of dialog
        });
    }

    // This reports an error with details to the user, without leaving the dialog:
    @Override
    public void recoverableError(final String message, final String detailMessage) {
        SwingUtilities.invokeLater(() -> {
            // The detail appears on its own line below the bold red message, in normal weight.
            userErrorLabel.setText("<html><span style='font-weight: bold; color: red;'>" + message + "</span><br />" + detailMessage + "</html>");
            userErrorLabel.setVisible(true);
            serverCombo.requestFocusInWindow();
            setVisible(true); // force open of dialog
        });
    }

    // This informs the user about the error in a message box:
    @Override
    public void unrecoverableError(final String message) {
        // getMessageParent is evaluated inside the queued block, so the parent is chosen on the
        // event dispatch thread from the dialog's visibility at that moment.
        SwingUtilities.invokeLater(() -> { ClcMessages.showError(getMessageParent(), getMessageTitle(), message); });
    }

    // This informs the user about the error in a message box:
    @Override
    public void unrecoverableError(final String message, final Exception exc, final boolean includeBugSubmission) {
        // The bug-submission URL is passed only when requested; otherwise null goes to the error
        // box.
        final URL bugSubmissionUrl;
        if (includeBugSubmission)
            bugSubmissionUrl = BugSubmission.CLC_URL;
        else
            bugSubmissionUrl = null;
        SwingUtilities.invokeLater(() -> {
            ClcMessages.showError(getMessageParent(), getMessageTitle(), message, exc, bugSubmissionUrl);
        });
    }

    @Override
    public void warn(final String warningMessage) {
        // A warning box titled with the product name, parented like the error boxes.
        SwingUtilities.invokeLater(() -> { ClcMessages.showWarning(getMessageParent(), warningMessage, getMessageTitle()); });
    }

    @Override
    public void infoNoInterrupt(final String message) {
        // Posts the message to the main frame without opening a dialog; the main frame is looked
        // up on the calling thread and used inside the queued block.
        MainFrame mf = this.wbManager.getMainFrame();
        SwingUtilities.invokeLater(() -> { mf.postInformation(message, true, 4000); });
    }

    /**
     * The product name serves as the title of every message box this dialog opens.
     */
    private static String getMessageTitle() {
        return ProgramInfo.getProductName();
    }

    @Override
    public void setVisible(boolean b) {
        // Only on a hidden-to-shown change: the dialog is centred over the current main frame and
        // a pre-login info request is scheduled; calls while already visible just pass through.
        if (!isVisible() && b) {
            setLocationRelativeTo(wbManager.getCurrentMainFrame());
            quarantineUpdateRequest();
        }
        super.setVisible(b);
    }

    /**
     * Presents a dialog on the event dispatch thread asking for certificate
     * verification and returns whether the certificate has been approved.
     */
    @Override
    public boolean verifyCertificate(String hostName, SSLManager.Certificate certificate) {
        try {
            // executeAndWait returns an Object, hence the Boolean cast; if the call fails the
            // error is logged, the assertion fires when assertions are enabled, and false rejects
            // the certificate.
            return (Boolean)Edt.executeAndWait(() -> new CertificateDialog(this).verifyCertificate(hostName, certificate));
        } catch (Exception cantHappen) {
            LOGGER.error("verifyCertificate(): ", cantHappen);
            assert false : cantHappen;
            return false;
        }
    }
    
    @Override
    public boolean verifyLogout(String message) {
        try {
            // Only an answer equal to 1 returns true and forces the logout; any failure while
            // waiting for the answer is logged and returns false.
            int answer = (Integer)Edt.executeAndWait(() -> ClcMessages.showConfirm(getMessageParent(),
                    "Logout was blocked with the message \"" + message + "\".\n\nDo you wish to force logout?",
                    getMessageTitle(), 1,
                    ClcMessages.getDimensionForLongMessage(), null));
            return answer == 1;
        } catch (Exception e) {
            LOGGER.error("verifyLogout(): ", e);
            return false;
        }
    }

    /**
     * Message boxes get this dialog as parent while it is showing and the current main frame
     * otherwise.
     */
    private Container getMessageParent() {
        Edt.assertOn();
        if (isVisible())
            return this;
        else
            return this.wbManager.getCurrentMainFrame();
    }

    @Override
    public void setStatusText(final String taskText) {
        // A null text is rejected on the calling thread, where the stack trace still points to the
        // caller, rather than later inside the queued block.
        Objects.requireNonNull(taskText);
        SwingUtilities.invokeLater(() -> { statusIconLabel.setText(taskText); });
    }

    /**
     * Quiet period in milliseconds: the pre-login request is sent only after this long without
     * another edit or showing.
     */
    private static final long PRE_LOGIN_REQUEST_QUARANTINE_DURATION = 500; // ms
    /**
     * Time of the latest edit or showing that asked for server info, or -1 when no waiting thread
     * is active; volatile because the waiting thread, the event dispatch thread and the request
     * thread all read or write it.
     */
    private volatile long preLoginRequestLastAttempt = -1; // ms

    /**
     * Delays pre-login info requests. The first call after an idle period records the time and
     * starts one waiting thread; later calls while it waits only move the timestamp forward,
     * extending the wait. The label is blanked on each call so stale info disappears during edits.
     * Example: edits at 0, 300 and 600 ms start one thread, which sends its request at about 1100
     * to 1200 ms.
     */
    private void quarantineUpdateRequest() {
        if (this.state == LoginState.NOT_LOGGED_IN) {
            this.preConnectServerInfoLabel.setText(" ");
            if (this.preLoginRequestLastAttempt == -1) {
                this.preLoginRequestLastAttempt = System.currentTimeMillis();
                createPreLoginUpdateRequest();
            } else {
                this.preLoginRequestLastAttempt = System.currentTimeMillis();
            }
        }
    }

    /**
     * The waiting thread polls every 100 ms until the quiet period has passed, then reads host and
     * port inside Edt.execute. An empty host or port resets the timestamp to -1 so the next edit
     * starts a fresh waiting thread; otherwise the HTTP request goes to another thread. Any
     * exception also resets the timestamp.
     */
    private void createPreLoginUpdateRequest() {
        new Thread(() -> {
            try {
                while (System.currentTimeMillis() - this.preLoginRequestLastAttempt < PRE_LOGIN_REQUEST_QUARANTINE_DURATION ) {
                    Thread.sleep(100L);
                }
                Edt.execute(() -> {
                    final Object editedItem = serverCombo.getEditor().getItem();
                    final String host;
                    if (editedItem instanceof Server)
                        host = ((Server)editedItem).getHostName();
                    else
                        host = (String)editedItem;
                    final String port = portField.getText();
                    if (host == null || host.isEmpty() || port == null || port.isEmpty()) {
                        preLoginRequestLastAttempt = -1L;
                    } else {
                        updateServerInfoFields(preConnectServerInfoLabel, host, port);
                    }
                });
            } catch (Exception e) {
                preLoginRequestLastAttempt = -1L;
            }
        }, "pre-login-server-info").start();
    }

    /**
     * Fetches programinfo.properties over HTTP from the entered host and port with a 2000 ms
     * connect timeout and shows PRODUCT_NAME with the short version in the given label. The
     * timestamp is reset first, so edits made while the request is in flight start a new waiting
     * thread. Any runtime or I/O failure, such as an unreachable host or an out-of-range port,
     * leaves the label as quarantineUpdateRequest blanked it.
     */
    private void updateServerInfoFields(JLabel uiStatus, String host, String port) {
        new Thread(() -> {
            try {
                preLoginRequestLastAttempt = -1L; // immediately allow additional requests.
                URL url;
                url = new URL("http", host, Integer.parseInt(port), "/CLCServer/programinfo.properties");
                final Properties properties = new Properties();
                URLConnection connection = url.openConnection();
                connection.setConnectTimeout(2000);
                try (InputStream inputStream = connection.getInputStream()) {
                    properties.load(inputStream);
                    final String version = properties.getProperty("VERSION");
                    final String productName = properties.getProperty("PRODUCT_NAME");
                    // VERSION is parsed as a long and formatted by
                    // ProgramInfo.getShortVersionString; a missing or non-numeric value throws and
                    // is caught by the outer catch.
                    final String shortV = ProgramInfo.getShortVersionString(Long.parseLong(version));
                    // The label update goes through Edt.execute because this code runs on the
                    // request thread.
                    Edt.execute(() -> uiStatus.setText(productName + " " + shortV));
                }
            } catch (RuntimeException | IOException e) {
            }
        }, "pre-login-server-info-http-req").start();
    }
}
