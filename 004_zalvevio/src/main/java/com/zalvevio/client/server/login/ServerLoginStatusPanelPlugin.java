package com.zalvevio.client.server.login;

import com.zalvevio.api.free.actions.framework.ClcAction;
import com.zalvevio.api.free.workbench.MainFrame;
import com.zalvevio.client.server.process.ProcessMonitor;

import java.awt.EventQueue;

import javax.swing.JComponent;

/**
 * Plugin that creates the status footer entry that signals the login state and
 * monitors the connection status. The icon can be clicked as shortcut for
 * logging in or out
 * 
 */
public class ServerLoginStatusPanelPlugin implements MainFrame.StatusPanelPlugin {

    private final ClcAction loginLogoutAction;

    /**
     * Default constructor.
     * 
     * @param loginLogoutAction
     *            The action to handle login/logout, triggered by clicking the
     *            icon.
     */
    public ServerLoginStatusPanelPlugin(ClcAction loginLogoutAction) {
        this.loginLogoutAction = loginLogoutAction;
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.zalvevio.api.free.workbench.MainFrame.StatusPanelPlugin#
     * createPluginJComponent()
     */
    @Override
    public JComponent createPluginJComponent() {
        // Builds a Swing component, so it must run on the event dispatch thread.
        if (!EventQueue.isDispatchThread()) {
            throw new IllegalStateException("Call only on EDT");
        }

        ServerLoginStatusPanelPluginComponent serverLoginStatusPanelPluginComponent = new ServerLoginStatusPanelPluginComponent(this.loginLogoutAction);
        // Each call creates a new component, which is then registered for connection quality
        // events.
        ProcessMonitor.addConnectionQualityStateListener(serverLoginStatusPanelPluginComponent);
        return serverLoginStatusPanelPluginComponent;
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.zalvevio.api.free.workbench.MainFrame.StatusPanelPlugin#
     * getPreferredLocation()
     */
    @Override
    public int getPreferredLocation() {
        return 10;
    }

    @Override
    public int hashCode() {
        // All instances share one hash and are equal to each other, so any set of plugins holds at
        // most one of this type.
        return 999999181;
    }

    @Override
    public boolean equals(Object obj) {
        // Compares exact classes, so a subclass instance is never equal to this one.
        return (obj != null && obj.getClass().equals(this.getClass()));
    }

}
