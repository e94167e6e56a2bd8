// Stand-in for the workbench host: logs the workbench in to and out of the (in-memory) CLC Server.
package com.zalvevio.api.server.facade.model.login;

import com.zalvevio.api.server.facade.model.exception.LogoutVetoedException;
import com.zalvevio.api.server.facade.model.exception.NotLoggedInException;
import com.zalvevio.client.thin.model.CLCClientSession;

public interface LoginManager {

    void addListener(LoginListener listener);

    void addListener(LogoutListener listener);

    void removeLoginListener(LoginListener listener);

    void removeLogoutListener(LogoutListener listener);

    /**
     * Logs in; the outcome is told to the login listeners.
     * @param encryptedPassword the password encrypted with EncryptionUtils.encrypt
     */
    void doLogin(String hostName, String port, String userName, char[] encryptedPassword);

    void doCancelLogin();

    /**
     * Logs out, telling the logout listeners.
     * @param force log out even if a logout listener vetoes
     * @throws LogoutVetoedException when a logout listener vetoed a logout that was not forced
     */
    void doLogout(boolean force) throws LogoutVetoedException;

    boolean isLoggedIn();

    boolean isLoggingIn();

    boolean isSSL() throws NotLoggedInException;

    CLCClientSession getLoginSession();
}
