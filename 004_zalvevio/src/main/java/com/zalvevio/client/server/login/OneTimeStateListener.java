package com.zalvevio.client.server.login;

import com.zalvevio.api.clc.gui.client.AsyncCallBack;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

/**
 * Represents a one time listener for the login state. It is a specialization of {@link LoginStateListener} that
 * calls the given {@link AsyncCallBack} when one of its states of interest, described by {@link LoginState}, occurs.
 */
interface OneTimeStateListener extends LoginStateListener {
	Set<LoginState> getOneTimeListenerStates();

	/**
	 * With no states given, the callback never fires. Every matching state change calls done();
	 * this listener itself does not stop after the first call.
	 */
	static OneTimeStateListener createListenerFor(final AsyncCallBack callBack, LoginState... loginStatesOfInterest) {
		// Copied into a set, so a duplicate state counts once and later changes to the varargs
		// array have no effect.
		final Set<LoginState> statesOfInterest = new HashSet<>(Arrays.asList(loginStatesOfInterest));
		return new OneTimeStateListener() {

			@Override
			public void loggingIn() {
				if (statesOfInterest.contains(LoginState.LOGGING_IN)) {
					callBack.done();
				}
			}

			@Override
			public void loggedIn(boolean ssl) {
				if (statesOfInterest.contains(LoginState.LOGGED_IN)) {
					callBack.done();
				}
			}

			@Override
			public void notLoggedIn() {
				if (statesOfInterest.contains(LoginState.NOT_LOGGED_IN)) {
					callBack.done();
				}
			}

			@Override
			public Set<LoginState> getOneTimeListenerStates() {
				return statesOfInterest;
			}

		};
	}
}
