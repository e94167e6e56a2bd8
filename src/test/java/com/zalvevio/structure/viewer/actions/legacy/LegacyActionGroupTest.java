/*
 * Checks that the legacy action group, looked up by its ID, is among the toolbox top group's
 * contained groups. It also checks that the group is built as the toolbox menu's final submenu,
 * titled "Legacy Tools" with L as its mnemonic.
 */
package com.zalvevio.structure.viewer.actions.legacy;

import static org.junit.jupiter.api.Assertions.*;

import com.zalvevio.api.free.actions.framework.ActionGroup;
import com.zalvevio.api.free.actions.framework.StaticActionGroupDefinitions;
import com.zalvevio.structure.viewer.StructureTests;

import java.awt.event.KeyEvent;

import javax.swing.JMenu;

import org.junit.jupiter.api.Test;

class LegacyActionGroupTest {

    @Test
    void legacyToolsAreTheLastSubmenuOfTheToolbox() throws Exception {
        ActionGroup legacy = StructureTests.manager().getActionManager().findActionGroup(LegacyActionGroup.ID);
        assertTrue(StaticActionGroupDefinitions.TOOLBOX_TOP_GROUP.getContainedGroups().contains(legacy));
        JMenu toolbox = StructureTests.onEdt(StaticActionGroupDefinitions.TOOLBOX_TOP_GROUP::createMenu);
        // The last menu component is cast to JMenu, so a plain item or separator at the end fails
        // with a ClassCastException rather than an assertion.
        JMenu last = (JMenu) toolbox.getMenuComponent(toolbox.getMenuComponentCount() - 1);
        assertEquals("Legacy Tools", last.getText());
        assertEquals(KeyEvent.VK_L, last.getMnemonic());
    }
}
