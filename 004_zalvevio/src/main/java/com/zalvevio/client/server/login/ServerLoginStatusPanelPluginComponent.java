/*
 * Shows the server login state as one 16-pixel icon in the status footer, with a tooltip, and
 * clicking the icon runs the login/logout action. It subscribes itself to LoginLogoutController
 * for login events, and ServerLoginStatusPanelPlugin registers it with ProcessMonitor for
 * connection quality events. Each callback updates either currentState or connectionProblems and
 * then recomputes the icon and tooltip from both together. The Swing change is posted to the event
 * dispatch thread, so the callbacks can arrive on any thread.
 */
package com.zalvevio.client.server.login;

import com.zalvevio.api.free.actions.framework.ClcAction;
import com.zalvevio.api.free.gui.icon.ClcIconSize;
import com.zalvevio.api.free.gui.icon.ClcIconType;
import com.zalvevio.api.free.gui.icon.DefaultClcIcon;
import com.zalvevio.client.server.process.ConnectionQualityStateListener;

import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import javax.swing.Icon;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

/**
 * Actual status footer entry
 * 
 */
class ServerLoginStatusPanelPluginComponent extends JPanel implements LoginStateListener, ConnectionQualityStateListener {

    private static final long serialVersionUID = -8229446565212610673L;

    /**
     * The four states the login callbacks switch between; updateIconFromState maps each one to an
     * icon and a tooltip.
     */
    private static enum ICON_STATE {
        NOT_LOGGED_IN, LOGGING_IN, LOGGED_IN, LOGGED_IN_SSL
    }

    private static final String MSG_NOT_CONNECTED = "Not connected to a CLC Server";
    private static final String MSG_CONNECTING = "Logging into CLC Server...";

    private static final DefaultClcIcon CONNECTED_ICON = new DefaultClcIcon("actions/server");
    /**
     * Built from the same image as CONNECTED_ICON but as a separate instance, so the lock overlay
     * added in the static block marks only the SSL variant.
     */
    private static final DefaultClcIcon CONNECTED_SSL_ICON = new DefaultClcIcon("actions/server");
    private static final DefaultClcIcon CONNECTING_ICON = new DefaultClcIcon("server/server-connecting");

    static {
        CONNECTED_SSL_ICON.addOverLayIcon(new DefaultClcIcon("navigator/lock"));
    }

    private final JLabel statusPanelIcon;
    /**
     * Starts as NOT_LOGGED_IN to match the disabled icon set in the constructor, until the
     * controller reports another state.
     */
    private ICON_STATE currentState = ICON_STATE.NOT_LOGGED_IN;
    /**
     * Toggled only by the connection quality callbacks.
     */
    private boolean connectionProblems = false;

    ServerLoginStatusPanelPluginComponent(ClcAction loginLogoutAction) {
        // Until the first state callback arrives, the label shows the disabled icon and has no
        // tooltip.
        Icon sIcon = new DefaultClcIcon("actions/server").deriveIconVariant(ClcIconSize.size16, ClcIconType.DISABLED);

        this.statusPanelIcon = new JLabel(sIcon);

        this.setLayout(new FlowLayout(FlowLayout.LEADING, 0, 0));
        this.setPreferredSize(null);
        this.setMinimumSize(null);

        this.add(this.statusPanelIcon);

        MouseListener panelIconMouseListener = new MouseAdapter() {
            @Override
            public void mouseClicked(MouseEvent me) {
                super.mouseClicked(me);

                // The click becomes an ACTION_PERFORMED event whose source is the label; whether
                // it logs in or out is left to the action.
                loginLogoutAction.actionPerformed(new ActionEvent(statusPanelIcon, ActionEvent.ACTION_PERFORMED, "S"));
            }
        };

        this.statusPanelIcon.addMouseListener(panelIconMouseListener);

        // Subscribes this panel to login state changes from the shared controller.
        LoginLogoutController.INSTANCE.addStateListener(this);
    }

    @Override
    public void loggingIn() {
        this.currentState = ICON_STATE.LOGGING_IN;
        this.updateIconFromState();
    }

    @Override
    public void loggedIn(boolean ssl) {
        if (ssl) {
            this.currentState = ICON_STATE.LOGGED_IN_SSL;
        } else {
            this.currentState = ICON_STATE.LOGGED_IN;
        }
        this.updateIconFromState();
    }

    private void updateIconFromState() {

        // The problem flag only affects the two logged-in cases, because LOGGING_IN is always
        // animated and NOT_LOGGED_IN is always disabled; for example, LOGGED_IN_SSL with a problem
        // gives the animated lock icon and the controller's status message.
        ClcIconType connectedType = (this.connectionProblems ? ClcIconType.ANIMATED : ClcIconType.NORMAL);

        Icon statusPanelIcon;
        String statusMsg;

        switch (this.currentState) {
        case LOGGED_IN:
            statusPanelIcon = CONNECTED_ICON.deriveIconVariant(ClcIconSize.size16, connectedType);
            // The tooltip text is fetched from the controller again on every update, so it follows
            // the current session.
            statusMsg = LoginLogoutController.INSTANCE.getStatusMessage();
            break;
        case LOGGED_IN_SSL:
            statusPanelIcon = CONNECTED_SSL_ICON.deriveIconVariant(ClcIconSize.size16, connectedType);
            statusMsg = LoginLogoutController.INSTANCE.getStatusMessage();
            break;
        case LOGGING_IN:
            statusPanelIcon = CONNECTING_ICON.deriveIconVariant(ClcIconSize.size16, ClcIconType.ANIMATED);
            statusMsg = MSG_CONNECTING;
            break;
        case NOT_LOGGED_IN:
            statusPanelIcon = CONNECTED_ICON.deriveIconVariant(ClcIconSize.size16, ClcIconType.DISABLED);
            statusMsg = MSG_NOT_CONNECTED;
            break;
        // Unreachable with the four enum values; it repeats the NOT_LOGGED_IN case.
        default:
            statusPanelIcon = CONNECTED_ICON.deriveIconVariant(ClcIconSize.size16, ClcIconType.DISABLED);
            statusMsg = MSG_NOT_CONNECTED;
            break;
        }

        this.setStatusPanelIcon(statusPanelIcon, statusMsg);
    }

    @Override
    public void notLoggedIn() {
        this.currentState = ICON_STATE.NOT_LOGGED_IN;
        this.updateIconFromState();
    }

    private void setStatusPanelIcon(Icon icon, String tooltipText) {
        // The icon and text are worked out before this call and captured by the lambda, so only
        // the label update itself runs on the event dispatch thread.
        SwingUtilities.invokeLater(() -> {
            this.statusPanelIcon.setIcon(icon);
            this.statusPanelIcon.setToolTipText(tooltipText);
        });
    }

    @Override
    public void onConnectionProblem(Exception connectionException) {
        this.connectionProblems = true;
        this.updateIconFromState();
    }

    @Override
    public void onConnectionOK() {
        this.connectionProblems = false;
        this.updateIconFromState();
    }
}
