/*
 * Connects login handling to workbench start-up. init gives the controller the user settings
 * manager, then registers a launch observer that, on the Swing event thread, builds the login
 * dialog, adds a server status panel to the main frame and may log in automatically.
 */
package com.zalvevio.client.server.login;

import com.zalvevio.api.base.logging.ClcLogger;
import com.zalvevio.api.clc.gui.client.ServerSwitchRegistry;
import com.zalvevio.api.clc.gui.client.ServerSwitcher;
import com.zalvevio.api.free.actions.publickeys.PublicActionKeys;
import com.zalvevio.api.free.workbench.PluginInitializer;
import com.zalvevio.api.free.workbench.WorkbenchManager;
import com.zalvevio.client.server.actions.LoginPreference;

import java.util.Optional;

import javax.swing.SwingUtilities;

import org.slf4j.Logger;

public class LoginLogoutInitializer extends PluginInitializer {

	private final Logger logger = ClcLogger.getLogger(ClcLogger.Plugin, LoginLogoutInitializer.class);
	
	@Override
	public double getVersion() {
		return 1.0;
	}

	@Override
	public String getClassKey() {
		return "com.zalvevio.client.server.login.LoginLogoutInitializer";
	}

	@Override
	protected void init(WorkbenchManager manager) {
		LoginLogoutController.INSTANCE.setUserSettingsManager(manager.getUserSettingsManager());
		// Both lookups cast to concrete types, so the action and preference plugin must be
		// registered under these ids.
		LoginLogoutAction action = (LoginLogoutAction) manager.getActionManager().getAction(PublicActionKeys.SERVER_LOGIN_ACTION_KEY);
		LoginPreference loginPrefs = (LoginPreference) manager.getPreferenceManager().getPluginById("com.zalvevio.client.server.actions.LoginPreference");
		// Deferred to launch so the main frame exists when the status panel is added.
		manager.addLaunchObserver(() -> {
			SwingUtilities.invokeLater(() -> {
				action.createDialog();
				manager.getMainFrame().
					addStatusPanelPlugin(new ServerLoginStatusPanelPlugin(action));
				// Auto-login runs only if enabled in preferences and the workbench was not opened
				// from a server URL, so a URL login is not overridden.
				if(loginPrefs.isAutoLogin() && isLaunchedByClcServerURL() == false) {
					LoginLogoutController.INSTANCE.logInAutomatically(loginPrefs.isBypassProxy());
				}
			});
		});
	}

	/**
	 * With no registered server switcher this logs an error and returns false, which lets
	 * auto-login go ahead.
	 */
	private boolean isLaunchedByClcServerURL() {
		Optional<ServerSwitcher> serverSwitcher = ServerSwitchRegistry.getServerSwitcher();
		if (serverSwitcher.isPresent()) {
			return serverSwitcher.get().isLaunchedByClcServerURL();
		} else {
			logger.error("No ServerSwitcher found. Opening WB from URL might conflict with autologin.");
			return false;
		}
	}
}
