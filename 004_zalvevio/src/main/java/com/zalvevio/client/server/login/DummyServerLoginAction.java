/*
 * Action kept only to receive persisted login settings: it is hidden from menu and toolbar,
 * applies to no types and refuses to execute. Saved state restored under its class key is handed
 * to LoginLogoutController as old-format state.
 */
package com.zalvevio.client.server.login;

import com.zalvevio.api.free.actions.framework.ClcAction;
import com.zalvevio.api.free.framework.usersettings.UserSettingsStateable;

import java.awt.event.ActionEvent;
import java.io.Serializable;

/**
 * Action placed in Connection menu, just to contain the login infor.
 *
 */
public class DummyServerLoginAction extends ClcAction implements UserSettingsStateable{

	private static final long serialVersionUID = 4088795270207251293L;
	public static final String PLUGIN_GROUP = "free";
	
	@Override
	public double getVersion() {
		return 1.0;
	}
	@Override
	public String getClassKey() {
		return "LoginApiTest";
	}
	@Override
	public boolean appliesTo(Class<?>[] typeList) {
		return false;
	}
	@Override
	public String getName() {
		return "Dummy";
	}
	@Override
	public int getPreferredMenuLocation() {
		// With assertions enabled this fails at once; without them the value 3 is returned.
		assert(false) : "Menu location is not relevant";
		return 3;
	}
	@Override
	public boolean isInToolBar() {
		return false;
	}
	@Override
	public boolean isInMenu() {
		return false;
	}
	@Override
	protected void execute(ActionEvent e) {
		// Throws because this action has no runnable behavior.
		throw new IllegalStateException("This action is not for executing.");
	}
	@Override
	public Serializable getUserState() {
		// Returns null, so this action supplies no state of its own.
		return null;
	}
	
	@Override
	public void setUserState(Serializable state) {
		// A null state is ignored, so the controller is called only when saved data exists.
		if(state != null) {
			LoginLogoutController.INSTANCE.setOldFormatUserState(state);
		}
	}

}
