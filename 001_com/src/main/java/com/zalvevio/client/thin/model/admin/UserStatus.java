/*
 * GWT-serializable per-user record for server status: username, last login as a long, the user's
 * processes and the list of client sessions. Each setter stores the given reference, and
 * getHttpSessions returns that same list, so changes made through it are visible here.
 */
package com.zalvevio.client.thin.model.admin;

import com.zalvevio.client.thin.model.CLCClientSession;
import com.zalvevio.client.thin.model.processes.UserProcesses;
import com.google.gwt.user.client.rpc.IsSerializable;

import java.util.List;

public class UserStatus implements IsSerializable {
	
	private String username;
	private long lastLogin;
	
	private UserProcesses userJobs;
	private List<CLCClientSession> httpSessions;

	public String getUsername() {
		return username;
	}

	public void setUsername(String username) {
		this.username = username;
	}

	public UserProcesses getUserJobs() {
		return userJobs;
	}

	public void setUserJobs(UserProcesses userJobs) {
		this.userJobs = userJobs;
	}

	public List<CLCClientSession> getHttpSessions() {
		return httpSessions;
	}

	public void setHttpSessions(List<CLCClientSession> list) {
		this.httpSessions = list;
	}

	public long getLastLogin() {
		return lastLogin;
	}

	public void setLastLogin(long lastLogin) {
		this.lastLogin = lastLogin;
	}
}
