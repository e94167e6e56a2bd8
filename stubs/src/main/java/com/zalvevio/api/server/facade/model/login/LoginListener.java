// Stand-in for the workbench host: told how a login through the login manager ended.
package com.zalvevio.api.server.facade.model.login;

import com.zalvevio.api.server.facade.model.SecurityWarnings;
import com.zalvevio.client.thin.model.CLCClientSession;
import com.zalvevio.client.thin.model.exceptions.ServiceException;

public interface LoginListener {

    void loginSucceeded(CLCClientSession clientSession, SecurityWarnings warnings);

    /** The server refused the user: wrong user name or password, licence, maintenance. */
    void loginFailedNotAuthorized(ServiceException serviceException);

    /** The server could not be reached or answered with an error. */
    void loginFailedServiceException(ServiceException serviceException);
}
