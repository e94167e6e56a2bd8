/*
 * Sets up the structure viewer plugin by registering hidden headers for plants and projects, then
 * installing a server file-browser provider in the file selector registry. For each browser
 * filter, the provider returns one server browser configured from that filter, or an empty list.
 */
package com.zalvevio.structure.viewer.init;

import com.zalvevio.api.free.gui.components.FileBrowser;
import com.zalvevio.api.free.gui.components.fileselector.BrowserFilter;
import com.zalvevio.api.free.workbench.PluginInitializer;
import com.zalvevio.api.free.workbench.WorkbenchManager;
import com.zalvevio.api.server.facade.impl.ServerFacadeImpl;
import com.zalvevio.api.structure.base.datatypes.Project;
import com.zalvevio.client.server.safefiles.AbstractSafeFileBrowser;
import com.zalvevio.client.server.safefiles.SafeFileBrowserImpl;
import com.zalvevio.client.server.safefiles.SingleSafeFileBrowserImpl;
import com.zalvevio.framework.components.fileselector.FileSelectorRegistryImpl;
import com.zalvevio.structure.base.forcefields.Plants;

import java.util.Collections;
import java.util.List;

/**
 * Initializes the structure viewer plugin and registers the server file browser provider.
 */
public class StructurePluginInitializer extends PluginInitializer {
    public final static String PLUGIN_GROUP = "free";

    @Override
    public double getVersion() {
        return 1.0;
    }

    @Override
    public String getClassKey() {
        return "com.zalvevio.structure.viewer.init.StructurePluginInitializer";
    }

    @Override
    protected void init(WorkbenchManager manager) {
        Plants.registerHiddenHeaders();
        Project.registerHiddenTableHeader();
        FileSelectorRegistryImpl.setServerProvider(filter -> {
            // Login is checked each time the provider runs, not once at init, so a later login
            // makes server locations appear.
            if (filter.includeServerLocations() && ServerFacadeImpl.getFacade().getLoginManager().isLoggedIn()) {
                final AbstractSafeFileBrowser serverBrowser;
                // Single selection gets the single-file browser class; any other filter gets the
                // multi-selection browser.
                if (filter.isSingleSelection()) {
                    serverBrowser = new SingleSafeFileBrowserImpl();
                } else {
                    serverBrowser = new SafeFileBrowserImpl();
                }
                // The browser takes the mode derived from the filter's folder and file flags, plus
                // the filter's file filters.
                serverBrowser.setFileAcceptance(getSelectionMode(filter), filter.fileFilters());
                return List.of(serverBrowser);
            } else {
                // An empty list means this filter gets no server location.
                return Collections.emptyList();
            }
        });
    }

    private FileBrowser.SelectionMode getSelectionMode(BrowserFilter filter) {
        // Folder selectability decides first: with folders selectable and files not, the result is
        // DIRECTORIES_ONLY; with folders not selectable, it is FILES_ONLY whatever the file flag
        // says.
        if (filter.foldersAreSelectable()) {
            return filter.filesAreSelectable() ? FileBrowser.SelectionMode.FILES_AND_DIRECTORIES : FileBrowser.SelectionMode.DIRECTORIES_ONLY;
        } else {
            return FileBrowser.SelectionMode.FILES_ONLY;
        }
    }
}
