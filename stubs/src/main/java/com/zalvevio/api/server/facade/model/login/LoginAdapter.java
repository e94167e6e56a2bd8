// Stand-in for the workbench host: a login listener that ignores every event.
package com.zalvevio.api.server.facade.model.login;

import com.zalvevio.api.server.facade.model.SecurityWarnings;
import com.zalvevio.client.thin.model.CLCClientSession;
import com.zalvevio.client.thin.model.exceptions.ServiceException;

public abstract class LoginAdapter implements LoginListener {

    @Override
    public void loginSucceeded(CLCClientSession clientSession, SecurityWarnings warnings) {
    }

    @Override
    public void loginFailedNotAuthorized(ServiceException serviceException) {
    }

    @Override
    public void loginFailedServiceException(ServiceException serviceException) {
    }
}
