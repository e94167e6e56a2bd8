/*
 * Interface through which the login code reports errors, warnings, information and status to the
 * user, and asks the user to verify a server certificate or confirm a logout, taking the boolean
 * each confirming method returns.
 */
package com.zalvevio.client.server.login;

import com.zalvevio.api.server.facade.impl.service.SSLManager;

/**
 * Interface for givin information to user during login.
 */
interface LoginMessageHandler {
	
    public void recoverableError(String msg);
    
    public void recoverableError(String shortHeader, String longErrorMsg);
    
    public void unrecoverableError(String msg);
    
    public void unrecoverableError(String msg, Exception e, boolean includeBugSubmission);

	public void warn(String sb);

	public boolean verifyCertificate(String serverHost, SSLManager.Certificate certificate);

	public boolean verifyLogout(String message);

	public void infoNoInterrupt(String sb);

	public void setStatusText(String status);

};
