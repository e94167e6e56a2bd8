// Stand-in for the workbench host: the server's users and groups, changed with the rights of the logged-in user.
package com.zalvevio.api.server.persistence;

import com.zalvevio.api.base.persistence.PersistenceException;
import com.zalvevio.api.base.persistence.accesscontrol.AuthenticationFailureException;
import com.zalvevio.api.base.persistence.accesscontrol.Authenticator;
import com.zalvevio.api.base.persistence.accesscontrol.Session;
import com.zalvevio.api.base.persistence.accesscontrol.UsersGroupsChangedListener;
import com.zalvevio.api.server.facade.impl.InMemoryServer;
import com.zalvevio.api.server.facade.impl.InMemoryServer.ServerSession;
import com.zalvevio.api.server.facade.impl.login.LoginManagerImpl;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

class ServerAuthenticator implements Authenticator {

    private final InMemoryServer server = InMemoryServer.get();

    @Override
    public Session getSession() {
        ServerSession session = LoginManagerImpl.getManager().getServerSession();
        return new Session(session == null ? null : session.getUserName());
    }

    @Override
    public void checkAdminPermission() throws PersistenceException {
        String problem = adminProblem(getSession());
        if (problem != null) {
            throw new PersistenceException(problem);
        }
    }

    /** Why the session may not administrate, or null when it may. */
    private String adminProblem(Session session) {
        if (session.getUserName() == null) {
            return "Not logged in to a CLC Server";
        }
        if (!server.isAdmin(session.getUserName())) {
            return "User " + session.getUserName() + " is not an administrator of the server";
        }
        return null;
    }

    /** Changes the server's users for an administrator; why it may not, or what the server refuses, is thrown. */
    private void changeUsers(Session session, Runnable change) throws AuthenticationFailureException {
        String problem = adminProblem(session);
        if (problem != null) {
            throw new AuthenticationFailureException(problem);
        }
        try {
            change.run();
        } catch (IllegalArgumentException e) {
            throw new AuthenticationFailureException(e.getMessage());
        }
    }

    /** Changes the server's groups for an administrator; why it may not, or what the server refuses, is thrown. */
    private void changeGroups(Session session, Runnable change) throws UserGroupException {
        String problem = adminProblem(session);
        if (problem != null) {
            throw new UserGroupException(problem);
        }
        try {
            change.run();
        } catch (IllegalArgumentException e) {
            throw new UserGroupException(e.getMessage());
        }
    }

    @Override
    public Collection<String> getUsers(Session session) {
        return session.getUserName() == null ? new ArrayList<>() : server.getUsers();
    }

    @Override
    public void addUser(String userName, String password, Session session) throws AuthenticationFailureException {
        changeUsers(session, () -> server.addUser(userName, password));
    }

    @Override
    public void removeUser(String userName, Session session) throws AuthenticationFailureException {
        changeUsers(session, () -> server.removeUser(userName));
    }

    @Override
    public void setPassword(String userName, String password, Session session) throws AuthenticationFailureException {
        changeUsers(session, () -> server.setPassword(userName, password));
    }

    @Override
    public List<String> getAllGroups(Session session) throws UserGroupException {
        if (session.getUserName() == null) {
            throw new UserGroupException("Not logged in to a CLC Server");
        }
        return server.getGroups();
    }

    @Override
    public void addGroup(String group, Session session) throws UserGroupException {
        changeGroups(session, () -> server.addGroup(group));
    }

    @Override
    public void removeGroup(String group, Session session) throws UserGroupException {
        changeGroups(session, () -> server.removeGroup(group));
    }

    @Override
    public List<String> getUsersInGroup(String group, Session session) throws UserGroupException {
        if (session.getUserName() == null) {
            throw new UserGroupException("Not logged in to a CLC Server");
        }
        if (group == null) {
            return new ArrayList<>();
        }
        try {
            return server.getUsersInGroup(group);
        } catch (IllegalArgumentException e) {
            throw new UserGroupException(e.getMessage());
        }
    }

    @Override
    public void addUserToGroup(String userName, String group, Session session) throws UserGroupException {
        changeGroups(session, () -> server.addUserToGroup(userName, group));
    }

    @Override
    public void removeUserFromGroup(String userName, String group, Session session) throws UserGroupException {
        changeGroups(session, () -> server.removeUserFromGroup(userName, group));
    }

    @Override
    public void addListener(UsersGroupsChangedListener listener) {
        server.addUsersGroupsChangedListener(listener);
    }
}
