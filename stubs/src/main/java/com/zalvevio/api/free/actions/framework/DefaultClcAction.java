// Stand-in for the workbench host: an action with default answers, for buttons inside dialogs.
package com.zalvevio.api.free.actions.framework;

public abstract class DefaultClcAction extends ClcAction {

    private static final long serialVersionUID = 1L;

    @Override
    public boolean appliesTo(Class<?>[] typeList) {
        return true;
    }

    @Override
    public double getVersion() {
        return 1.0;
    }

    @Override
    public boolean isInMenu() {
        return false;
    }
}
