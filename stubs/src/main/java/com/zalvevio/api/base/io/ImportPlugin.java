// Stand-in for the workbench host: an importer of a file format.
package com.zalvevio.api.base.io;

public abstract class ImportPlugin {

    public abstract String getClassKey();

    public abstract double getVersion();

    public abstract String getName();

    protected abstract ClcFileFilter createFileFilter();

    public boolean isHidden() {
        return false;
    }
}
