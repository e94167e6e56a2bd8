/*
 * Declares a submenu-type action group titled "Legacy Tools" under the toolbox's top group. It has
 * the L key as mnemonic, a fixed preferred menu location and separate icons for its open and
 * closed states.
 */
package com.zalvevio.structure.viewer.actions.legacy;

import com.zalvevio.api.free.actions.framework.ActionGroup;
import com.zalvevio.api.free.actions.framework.ActionGroupPlugin;
import com.zalvevio.api.free.actions.framework.StaticActionGroupDefinitions;
import com.zalvevio.api.free.actions.publickeys.PublicActionGroupKeys;
import com.zalvevio.api.free.gui.icon.ClcIcon;
import com.zalvevio.api.free.gui.icon.DefaultClcIcon;

import java.awt.event.KeyEvent;

public class LegacyActionGroup extends ActionGroupPlugin {

    /**
     * The id of this class
     */
    public static final String ID = PublicActionGroupKeys.LEGACY_ACTIONGROUP_KEY;
    /**
     * Defines the plugin group to which this plugin belongs
     */
    public static final String PLUGIN_GROUP = "free";

    /**
     * The mnemonic is fixed at construction, so each instance carries the L key before any menu is
     * built from it.
     */
    public LegacyActionGroup() {
        setMnemonic(KeyEvent.VK_L);
    }

    @Override
    public String getName() {
        return "Legacy Tools";
    }

    @Override
    public ActionGroup getParent() {
        return StaticActionGroupDefinitions.TOOLBOX_TOP_GROUP;
    }

    @Override
    public ActionGroup.GroupType getType() {
        return ActionGroup.SUBMENUTYPE;
    }

    @Override
    public double getVersion() {
        return 0;
    }

    @Override
    public String getClassKey() {
        // Returns the public key constant, so the group is registered under the same key that
        // other code reads from PublicActionGroupKeys.
        return ID;
    }

    public ClcIcon getOpenIcon() {
        return new DefaultClcIcon("actions/legacy_tool_open");
    }


    public ClcIcon getCloseIcon() {
        return new DefaultClcIcon("actions/legacy_tool_closed");
    }


    /**
     * Returns a fixed preferred location of 9999 for this group within its parent menu.
     */
    public int getPreferredMenuLocation() {
        return 9999;
    }

}
