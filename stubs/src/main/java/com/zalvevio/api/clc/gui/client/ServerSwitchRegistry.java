// Stand-in for the workbench host: where the server plug-in registers its ServerSwitcher.
package com.zalvevio.api.clc.gui.client;

import java.util.Optional;

public final class ServerSwitchRegistry {

    private static volatile ServerSwitcher serverSwitcher;

    public static void registerServerSwitcher(ServerSwitcher switcher) {
        serverSwitcher = switcher;
    }

    public static Optional<ServerSwitcher> getServerSwitcher() {
        return Optional.ofNullable(serverSwitcher);
    }
}
