// Stand-in for the workbench host: the registry of the installed importers; the stand-in workbench has none.
package com.zalvevio.api.base.io;

import com.zalvevio.api.free.workbench.WorkbenchManager;

public class ImportPluginManager {

    /** The installed importer with this class key, or null. */
    public ImportPlugin getImportPlugin(WorkbenchManager manager, String classKey) {
        return null;
    }
}
