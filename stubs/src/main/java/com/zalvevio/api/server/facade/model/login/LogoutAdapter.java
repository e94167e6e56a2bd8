// Stand-in for the workbench host: a logout listener that ignores every event and never vetoes.
package com.zalvevio.api.server.facade.model.login;

import com.zalvevio.client.thin.model.CLCClientSession;

public abstract class LogoutAdapter implements LogoutListener {

    @Override
    public void logoutSucceeded() {
    }

    @Override
    public LogOutVeto logoutImminent(CLCClientSession clientSession) {
        return LogOutVeto.noVeto();
    }

    @Override
    public void logoutFailed(Throwable caught) {
    }
}
