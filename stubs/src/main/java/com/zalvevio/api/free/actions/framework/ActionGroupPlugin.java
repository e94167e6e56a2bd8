// Stand-in for the workbench host: an action group that a plug-in defines; its parent comes from getParent().
package com.zalvevio.api.free.actions.framework;

public abstract class ActionGroupPlugin extends ActionGroup {

    protected ActionGroupPlugin() {
        super(null, null, null, null, null);
    }

    @Override
    public abstract String getName();

    @Override
    public abstract ActionGroup getParent();

    @Override
    public abstract ActionGroup.GroupType getType();

    @Override
    public abstract String getClassKey();

    public abstract double getVersion();
}
