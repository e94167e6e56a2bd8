package com.zalvevio.client.server.login;

/**
 * Interface for classes that wants to be listen to login 
 * state changes.
 *
 */
interface LoginStateListener {

	void loggingIn();

	/**
	 * ssl tells listeners whether the new connection uses SSL.
	 */
	void loggedIn(boolean ssl);

	void notLoggedIn();
}
