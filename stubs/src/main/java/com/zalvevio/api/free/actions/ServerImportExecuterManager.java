// Stand-in for the workbench host: holds the executer that runs imports on the server.
package com.zalvevio.api.free.actions;

public final class ServerImportExecuterManager {

    private static volatile ServerImportExecuter executer;

    public static void registerServerExecuter(ServerImportExecuter serverExecuter) {
        executer = serverExecuter;
    }

    /** The registered executer, or null when no server plug-in registered one. */
    public static ServerImportExecuter getServerExecuter() {
        return executer;
    }
}
