package com.zalvevio.client.server.login;

/**
 * Enumerable for possible login states
 * 
 * Users shoudl use {@link LoginStateListener}
 * instead when possible.
 */
enum LoginState {
	
	NOT_LOGGED_IN,
	/**
	 * Sits between the other two states while a login is in progress.
	 */
	LOGGING_IN,
	LOGGED_IN
	
}
