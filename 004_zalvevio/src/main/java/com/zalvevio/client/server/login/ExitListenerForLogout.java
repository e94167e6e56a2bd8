/*
 * Exit hook that, while a server session is logged in, removes finished server jobs from the
 * process manager and then logs out. prepareExit does nothing; all the work happens in exit.
 */
package com.zalvevio.client.server.login;

import com.zalvevio.api.base.process.ClcProcess;
import com.zalvevio.api.free.workbench.ExitListener;
import com.zalvevio.api.free.workbench.WorkbenchManager;
import com.zalvevio.api.server.facade.model.exception.LogoutVetoedException;
import com.zalvevio.api.server.facade.model.login.LoginManager;
import com.zalvevio.client.server.process.ServerProcessCommons;

/**
 * Listener that is triggered when user wants to close the WB.
 *
 */
class ExitListenerForLogout implements ExitListener {

	private LoginManager lManager;
	private WorkbenchManager wbManager;

	ExitListenerForLogout(LoginManager loginManager, WorkbenchManager workbenchManager) {
		lManager = loginManager;
		wbManager = workbenchManager;
	}

	@Override
	public void prepareExit() {
	}

	@Override
	public void exit() {
		// Nothing runs when not logged in, so local processes are never touched here.
		if (lManager.isLoggedIn()) {
			//Remove all finished server jobs from the process manager.
			wbManager.
				getProcessManager().getProcesses().
				stream().
				filter(ServerProcessCommons.class::isInstance).
				filter(ClcProcess::isDone).
				forEach(wbManager.getProcessManager()::removeProcess);
			// Logout is called with true after the cleanup; a veto fails only when assertions are
			// enabled, otherwise it is ignored and exit goes on.
			try {
				lManager.doLogout(true);
			} catch (LogoutVetoedException lve) {
				assert(false) : lve;
			}
		}
	}

}
