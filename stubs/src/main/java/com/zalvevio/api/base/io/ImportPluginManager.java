// Stand-in for the workbench host: the registry of the installed importers.
package com.zalvevio.api.base.io;

import com.zalvevio.api.free.workbench.WorkbenchManager;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class ImportPluginManager {

    private final Map<String, ImportPlugin> plugins = new ConcurrentHashMap<>();

    public void addImportPlugin(ImportPlugin plugin) {
        plugins.put(plugin.getClassKey(), plugin);
    }

    /** The installed importer with this class key, or null. */
    public ImportPlugin getImportPlugin(WorkbenchManager manager, String classKey) {
        return plugins.get(classKey);
    }
}
