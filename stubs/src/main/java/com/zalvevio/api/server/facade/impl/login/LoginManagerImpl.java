// Stand-in for the workbench host: the login manager of the server facade; logs in to the in-memory CLC Server.
package com.zalvevio.api.server.facade.impl.login;

import com.zalvevio.api.base.util.EncryptionUtils;
import com.zalvevio.api.server.facade.impl.InMemoryServer;
import com.zalvevio.api.server.facade.impl.InMemoryServer.ServerSession;
import com.zalvevio.api.server.facade.model.exception.LogoutVetoedException;
import com.zalvevio.api.server.facade.model.exception.NotLoggedInException;
import com.zalvevio.api.server.facade.model.login.LoginListener;
import com.zalvevio.api.server.facade.model.login.LoginManager;
import com.zalvevio.api.server.facade.model.login.LogoutListener;
import com.zalvevio.client.thin.model.CLCClientSession;
import com.zalvevio.client.thin.model.ServerInformation;
import com.zalvevio.client.thin.model.exceptions.NotAuthorizedException;
import com.zalvevio.client.thin.model.exceptions.ServiceException;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Logs in synchronously: doLogin returns after the listeners were told the outcome. A wrong user name or password
 * is told to loginFailedNotAuthorized with a NotAuthorizedException.
 */
public final class LoginManagerImpl implements LoginManager {

    private static final LoginManagerImpl MANAGER = new LoginManagerImpl();

    private final List<LoginListener> loginListeners = new CopyOnWriteArrayList<>();
    private final List<LogoutListener> logoutListeners = new CopyOnWriteArrayList<>();
    private volatile ServerSession serverSession;
    private volatile CLCClientSession clientSession;
    private volatile boolean loggingIn;
    private volatile boolean loginCancelled;

    private LoginManagerImpl() {
    }

    public static LoginManagerImpl getManager() {
        return MANAGER;
    }

    @Override
    public void addListener(LoginListener listener) {
        loginListeners.add(listener);
    }

    @Override
    public void addListener(LogoutListener listener) {
        logoutListeners.add(listener);
    }

    @Override
    public void removeLoginListener(LoginListener listener) {
        loginListeners.remove(listener);
    }

    @Override
    public void removeLogoutListener(LogoutListener listener) {
        logoutListeners.remove(listener);
    }

    @Override
    public void doLogin(String hostName, String port, String userName, char[] encryptedPassword) {
        if (isLoggedIn()) {
            logOut();
        }
        loggingIn = true;
        loginCancelled = false;
        ServerSession session;
        try {
            String password = EncryptionUtils.decrypt(new String(encryptedPassword));
            session = InMemoryServer.get().login(hostName, port, userName, password);
        } catch (NotAuthorizedException e) {
            loggingIn = false;
            loginListeners.forEach(l -> l.loginFailedNotAuthorized(e));
            return;
        } catch (ServiceException e) {
            loggingIn = false;
            loginListeners.forEach(l -> l.loginFailedServiceException(e));
            return;
        }
        if (loginCancelled) {
            InMemoryServer.get().logout(session);
            loggingIn = false;
            return;
        }
        serverSession = session;
        clientSession = new CLCClientSession(session.getKey(), userName, null, InMemoryServer.get().isAdmin(userName),
                hostName, session.getPort());
        loggingIn = false;
        CLCClientSession loggedIn = clientSession;
        loginListeners.forEach(l -> l.loginSucceeded(loggedIn, session.getWarnings()));
    }

    @Override
    public void doCancelLogin() {
        if (loggingIn) {
            loginCancelled = true;
        }
    }

    /** Logs out; the plug-ins' logout listeners never veto, so this never throws. */
    @Override
    public void doLogout(boolean force) throws LogoutVetoedException {
        logOut();
    }

    private void logOut() {
        ServerSession session = serverSession;
        CLCClientSession client = clientSession;
        if (session == null) {
            return;
        }
        logoutListeners.forEach(l -> l.logoutImminent(client));
        serverSession = null;
        clientSession = null;
        InMemoryServer.get().logout(session);
        logoutListeners.forEach(LogoutListener::logoutSucceeded);
    }

    @Override
    public boolean isLoggedIn() {
        return serverSession != null;
    }

    @Override
    public boolean isLoggingIn() {
        return loggingIn;
    }

    @Override
    public boolean isSSL() throws NotLoggedInException {
        ServerSession session = serverSession;
        if (session == null) {
            throw new NotLoggedInException();
        }
        return session.isSsl();
    }

    @Override
    public CLCClientSession getLoginSession() {
        return clientSession;
    }

    /** The information of the server logged in to, or null. */
    public ServerInformation getServerInformation() {
        ServerSession session = serverSession;
        return session == null ? null : InMemoryServer.get().getServerInformation(session);
    }

    /** The server's session of the current login, or null. */
    public ServerSession getServerSession() {
        return serverSession;
    }
}
