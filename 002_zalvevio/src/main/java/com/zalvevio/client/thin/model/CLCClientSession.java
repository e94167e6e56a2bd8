/*
 * Model bean for a logged-in user's session: session id, user name, user meta information, admin
 * flag, and server host and port. The no-argument constructor fills in empty or zero defaults
 * through the full constructor. Equality and hashing cover all six fields, so two sessions for the
 * same user on different ports, or with a different admin flag, are unequal.
 */
package com.zalvevio.client.thin.model;

import com.zalvevio.client.thin.model.admin.configuration.subsystem.users.UserMetainformation;

import java.util.Objects;

/**
 * A user's session on the server, as handed out at login: the session id to pass with every call, the user
 * (name, meta information, whether an administrator) and the server host and port it was opened on.
 */
public class CLCClientSession implements CommonBeanSerialization {

	private static final long serialVersionUID = 2854069929643725788L;

	private String sessionId;
	private String username;
	private UserMetainformation userMetainformation;
	private boolean admin;
	private String serverName;
	private int serverPort;

	public CLCClientSession() {
		// The defaults are empty strings, a fresh UserMetainformation, no admin rights and port 0,
		// so none of the reference fields starts as null.
		this("", "", new UserMetainformation(), false, "", 0);
	}

	/**
	 * Stores every argument as passed. The UserMetainformation object is shared rather than
	 * copied, so later changes to it show through this session.
	 */
	public CLCClientSession(String sessionId, String username, UserMetainformation userMetainformation, boolean admin, String serverName, int serverPort) {
		this.sessionId = sessionId;
		this.username = username;
		this.userMetainformation = userMetainformation;
		this.admin = admin;
		this.serverName = serverName;
		this.serverPort = serverPort;
	}

	public String getSessionId() {
		return sessionId;
	}

	public void setSessionId(String sessionId) {
		this.sessionId = sessionId;
	}

	public String getUsername() {
		return username;
	}

	public void setUsername(String username) {
		this.username = username;
	}

	public UserMetainformation getUserMetainformation() {
		return userMetainformation;
	}

	public void setUserMetainformation(UserMetainformation userMetainformation) {
		this.userMetainformation = userMetainformation;
	}

	public boolean isAdmin() {
		return admin;
	}

	public void setAdmin(boolean admin) {
		this.admin = admin;
	}

	public String getServerName() {
		return serverName;
	}

	public void setServerName(String serverName) {
		this.serverName = serverName;
	}

	public int getServerPort() {
		return serverPort;
	}

	public void setServerPort(int serverPort) {
		this.serverPort = serverPort;
	}

	@Override
	public int hashCode() {
		// The boolean and int values are boxed for Objects.hash. Because UserMetainformation
		// defines its own hashCode, equal meta information gives the same session hash.
		return Objects.hash(sessionId, username, userMetainformation, admin, serverName, serverPort);
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null || getClass() != obj.getClass())
			return false;
		CLCClientSession other = (CLCClientSession) obj;
		// The primitives are compared with == and the references null-safely; evaluation stops at
		// the first field that differs.
		return Objects.equals(sessionId, other.sessionId)
				&& Objects.equals(username, other.username)
				&& Objects.equals(userMetainformation, other.userMetainformation)
				&& admin == other.admin
				&& Objects.equals(serverName, other.serverName)
				&& serverPort == other.serverPort;
	}

	@Override
	public String toString() {
		// Prints every field, the session id included.
		return "CLCClientSession [sessionId=" + sessionId + ", username=" + username + ", userMetainformation=" + userMetainformation + ", admin=" + admin + ", serverName=" + serverName + ", serverPort=" + serverPort + "]";
	}

}
