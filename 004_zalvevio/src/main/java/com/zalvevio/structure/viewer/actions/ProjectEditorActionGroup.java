/*
 * Plugin that defines a top-level action group named "Editor Actions". It has no parent, uses the
 * area group type, reports version 1.0 and asks for menu location 100 under its fixed class key.
 */
package com.zalvevio.structure.viewer.actions;

import com.zalvevio.api.free.actions.framework.ActionGroup;
import com.zalvevio.api.free.actions.framework.ActionGroupPlugin;

public class ProjectEditorActionGroup extends ActionGroupPlugin {
    
    public static final String ID = "com.zalvevio.structure.viewer.actions.ProjectEditorActionGroup";
    public static final String PLUGIN_GROUP = "free";

    public String getName() {
        return "Editor Actions";
    }
    public ActionGroup getParent() {
        return null;
    }

    public ActionGroup.GroupType getType() {
        return ActionGroup.AREATYPE;
    }

    public double getVersion() {
        return 1.0;
    }

    public String getClassKey() {
        return ID;
    }

    public int getPreferredMenuLocation() {
        return 100;
    }

}
