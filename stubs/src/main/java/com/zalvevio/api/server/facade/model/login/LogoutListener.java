// Stand-in for the workbench host: told about a logout through the login manager, and may veto it.
package com.zalvevio.api.server.facade.model.login;

import com.zalvevio.client.thin.model.CLCClientSession;

public interface LogoutListener {

    void logoutSucceeded();

    LogOutVeto logoutImminent(CLCClientSession clientSession);

    void logoutFailed(Throwable caught);
}
