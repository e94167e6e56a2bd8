// Stand-in for the workbench host: users, groups and passwords of a data location, changed by an administrator.
package com.zalvevio.api.base.persistence.accesscontrol;

import com.zalvevio.api.base.persistence.PersistenceException;

import java.util.Collection;
import java.util.List;

public interface Authenticator {

    /** A user or group operation that failed, with the reason as message. */
    class UserGroupException extends PersistenceException {

        private static final long serialVersionUID = 1L;

        public UserGroupException(String message) {
            super(message);
        }
    }

    /** The session of the current user. */
    Session getSession();

    /** @throws PersistenceException unless the current user is an administrator */
    void checkAdminPermission() throws PersistenceException;

    Collection<String> getUsers(Session session);

    void addUser(String userName, String password, Session session) throws AuthenticationFailureException;

    void removeUser(String userName, Session session) throws AuthenticationFailureException;

    void setPassword(String userName, String password, Session session) throws AuthenticationFailureException;

    List<String> getAllGroups(Session session) throws UserGroupException;

    void addGroup(String group, Session session) throws UserGroupException;

    void removeGroup(String group, Session session) throws UserGroupException;

    List<String> getUsersInGroup(String group, Session session) throws UserGroupException;

    void addUserToGroup(String userName, String group, Session session) throws UserGroupException;

    void removeUserFromGroup(String userName, String group, Session session) throws UserGroupException;

    void addListener(UsersGroupsChangedListener listener);
}
