// Stand-in for the workbench host: the registry of the file choosers' extra sources; a plug-in sets the provider of
// the server locations shown next to the local files.
package com.zalvevio.framework.components.fileselector;

import com.zalvevio.api.free.gui.components.fileselector.BrowserFilter;
import com.zalvevio.api.free.gui.components.fileselector.SingleSourceFileSelector;

import java.util.Collections;
import java.util.List;

public final class FileSelectorRegistryImpl {

    /** Gives the server file selectors for a file chooser of the filter. */
    public interface ServerProvider {
        List<? extends SingleSourceFileSelector> getServerSelectors(BrowserFilter filter);
    }

    private static volatile ServerProvider serverProvider;

    public static void setServerProvider(ServerProvider provider) {
        serverProvider = provider;
    }

    /** The server file selectors for a file chooser of the filter; none while no provider is set. */
    public static List<? extends SingleSourceFileSelector> getServerSelectors(BrowserFilter filter) {
        ServerProvider p = serverProvider;
        return p == null ? Collections.<SingleSourceFileSelector>emptyList() : p.getServerSelectors(filter);
    }
}
