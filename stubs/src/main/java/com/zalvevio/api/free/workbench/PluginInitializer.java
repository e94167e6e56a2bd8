// Stand-in for the workbench host: a plug-in's initializer, run once when the workbench starts.
package com.zalvevio.api.free.workbench;

public abstract class PluginInitializer {

    public abstract double getVersion();

    public abstract String getClassKey();

    protected abstract void init(WorkbenchManager manager);
}
