// Stand-in for the workbench host: a logout listener's answer to an imminent logout (the plug-ins never veto).
package com.zalvevio.api.server.facade.model.login;

public final class LogOutVeto {

    private static final LogOutVeto NO_VETO = new LogOutVeto();

    private LogOutVeto() {
    }

    public static LogOutVeto noVeto() {
        return NO_VETO;
    }
}
