/*
 * Menu action that opens the server login and logout dialog. Its constructor installs the
 * server-aware bug-report factory and initialises the SSL manager from a trust store in the user
 * settings folder. init adds the action to the connections group and registers the logout-on-exit
 * listener. The dialog is created lazily once and reused, and persisted user state is passed to
 * and from the LoginLogoutController singleton.
 */
package com.zalvevio.client.server.login;

import com.zalvevio.api.base.algorithm.Edt;
import com.zalvevio.api.base.logging.ClcLogger;
import com.zalvevio.api.clc.location.LocationManagerFactory;
import com.zalvevio.api.free.actions.framework.ActionGroup;
import com.zalvevio.api.free.actions.framework.ClcAction;
import com.zalvevio.api.free.actions.framework.StaticActionGroupDefinitions;
import com.zalvevio.api.free.actions.publickeys.PublicActionKeys;
import com.zalvevio.api.free.framework.usersettings.UserSettingsStateable;
import com.zalvevio.api.free.gui.icon.ClcIcon;
import com.zalvevio.api.free.gui.icon.DefaultClcIcon;
import com.zalvevio.api.free.util.bugsubmission.BugSubmitter;
import com.zalvevio.api.free.workbench.WorkbenchManager;
import com.zalvevio.api.server.facade.impl.service.SSLManager;
import com.zalvevio.api.server.facade.model.exception.SSLManagerException;
import com.zalvevio.client.server.bugsubmit.ServerAwareBugSubmitFactory;

import java.awt.Dialog;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.io.File;
import java.io.IOException;
import java.io.Serializable;

import javax.swing.Action;

import org.slf4j.Logger;

/**
 * Action used to display the login dialog.
 *
 */
@SuppressWarnings("serial")
public class LoginLogoutAction extends ClcAction implements UserSettingsStateable {
	private static final Logger LOGGER = ClcLogger.getLogger(ClcLogger.UserInterface, LoginLogoutAction.class);
	private static final long serialVersionUID = -1655984025645909441L;
	public static final String PLUGIN_GROUP = "free";
	/**
	 * Created lazily by createDialog and kept for reuse, so later opens show the same dialog.
	 */
	private Dialog loginLogoutDialog = null;

	public LoginLogoutAction() {
		// Installing the factory here means bug reports filed after this action is built can
		// include a server archive.
		ServerAwareBugSubmitFactory sabsf = new ServerAwareBugSubmitFactory();
		BugSubmitter.setBugSubmitWizardFactory(sabsf);
		// The trust store is a file named trustStore in the user settings location.
		File keystore = new File(LocationManagerFactory.getInstance().getUserSettingsLocation(), "trustStore");
		try {
			SSLManager.getInstance().init(keystore);
		} catch (IOException | SSLManagerException e) {
			// An SSL setup failure is only logged, so the action is still built.
			LOGGER.error("Trust store file was " + keystore + ". Initializing SSL manager: ", e);
		}
	}

	@Override
	public String getClassKey() {
		return PublicActionKeys.SERVER_LOGIN_ACTION_KEY;
	}

	@Override
	public double getVersion() {
		return 1.0;
	}

	@Override
	protected ClcIcon createIcon() {
		return new DefaultClcIcon("actions/server");
	}

	@Override
	public String getName() {
		return "CLC Server Connection";
	}

	@Override
	public boolean isInMenu() {
		return true;
	}

	@Override
	public int getPreferredMenuLocation() {
		return 10;
	}

	@Override
	public boolean isInToolBar() {
		return false;
	}

	@Override
	public void init(WorkbenchManager manager) {
		super.init(manager);
		// Gives the menu entry S as its keyboard mnemonic.
		putValue(Action.MNEMONIC_KEY, KeyEvent.VK_S);
		ActionGroup connectionsGroup = StaticActionGroupDefinitions.CONNECTIONS_TOP_GROUP;
		connectionsGroup.addAction(this);

		// The listener shares the controller's login manager, so exiting logs out the same session
		// the dialog manages.
		manager.addExitListener(new ExitListenerForLogout(
				LoginLogoutController.INSTANCE.getLoginManager(), manager)
		);

	}

	@Override
	public boolean appliesTo(Class<?>[] typeList) {
		return true;
	}

	@Override
	public boolean invokesDialog() {
		return true;
	}

	@Override
	protected void execute(ActionEvent ae) {
		// Must run on the Swing event thread, since it creates and shows a dialog.
		Edt.assertOn();
		// Lazy create the dialog
		createDialog();
		loginLogoutDialog.setVisible(true);
	}

	/**
	 * Package-private so the launch hook in LoginLogoutInitializer can build the dialog early; the
	 * null check makes repeat calls do nothing.
	 */
	void createDialog() {
		if (loginLogoutDialog == null) {
			LoginLogoutDialog dialog = new LoginLogoutDialog(manager);
			// When saved user state is applied, the controller calls the dialog's reloadServerList
			// so the server list matches it.
			LoginLogoutController.INSTANCE.setOnSetUserState(dialog::reloadServerList);
			loginLogoutDialog = dialog;
		}
	}

	@Override
	public Serializable getUserState() {
		return LoginLogoutController.INSTANCE.getUserState();
	}

	@Override
	public void setUserState(Serializable state) {
		LoginLogoutController.INSTANCE.setUserState(state);
	}

	@Override
	public String getToolTip() {
		return "Log in to or out of a CLC Server";
	}
}
