// Stand-in for the workbench host: a group of actions shown as a menu, a submenu or an area of its parent.
package com.zalvevio.api.free.actions.framework;

import com.zalvevio.api.free.datatypes.ClcObject;
import com.zalvevio.api.free.framework.currentobject.CurrentObjectsContainer;
import com.zalvevio.api.free.workbench.WorkbenchManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;

public class ActionGroup {

    /** How a group is shown in its parent. */
    public static final class GroupType {
        private final String name;

        private GroupType(String name) {
            this.name = name;
        }

        @Override
        public String toString() {
            return name;
        }
    }

    /** A top-level menu of the menu bar. */
    public static final GroupType MENUTYPE = new GroupType("menu");
    /** A submenu of the parent. */
    public static final GroupType SUBMENUTYPE = new GroupType("submenu");
    /** A section of the parent, set off by separators. */
    public static final GroupType AREATYPE = new GroupType("area");

    protected WorkbenchManager manager;
    private final String name;
    private final String classKey;
    private final GroupType type;
    private final ActionGroup parent;
    private int mnemonic;
    private final List<ClcAction> actions = new ArrayList<>();
    private final List<ActionGroup> groups = new ArrayList<>();

    public ActionGroup(WorkbenchManager manager, String name, String classKey, GroupType type, ActionGroup parent) {
        this.manager = manager;
        this.name = name;
        this.classKey = classKey;
        this.type = type;
        this.parent = parent;
    }

    public void setManager(WorkbenchManager manager) {
        this.manager = manager;
    }

    public String getName() {
        return name;
    }

    public String getClassKey() {
        return classKey;
    }

    public GroupType getType() {
        return type;
    }

    public ActionGroup getParent() {
        return parent;
    }

    public int getPreferredMenuLocation() {
        return 0;
    }

    public void setMnemonic(int mnemonic) {
        this.mnemonic = mnemonic;
    }

    public synchronized void addAction(ClcAction action) {
        if (!actions.contains(action)) {
            actions.add(action);
        }
    }

    public synchronized void addActionGroup(ActionGroup group) {
        if (group != this && !groups.contains(group)) {
            groups.add(group);
        }
    }

    public synchronized List<ClcAction> getContainedActions() {
        return new ArrayList<>(actions);
    }

    public synchronized List<ActionGroup> getContainedGroups() {
        return new ArrayList<>(groups);
    }

    /** A menu of the group's contents. */
    public JMenu createMenu() {
        JMenu menu = new JMenu(getName());
        if (mnemonic != 0) {
            menu.setMnemonic(mnemonic);
        }
        fill(menu.getPopupMenu());
        return menu;
    }

    /** A popup menu of the group's contents. */
    public JPopupMenu getPopup() {
        JPopupMenu popup = new JPopupMenu();
        fill(popup);
        return popup;
    }

    /**
     * Adds the actions in the menu and the groups ordered by preferred menu location: a submenu for a
     * SUBMENUTYPE group, the contents between separators for any other group.
     */
    void fill(JPopupMenu popup) {
        List<Object> items = new ArrayList<>();
        for (ClcAction a : getContainedActions()) {
            if (a.isInMenu()) {
                items.add(a);
            }
        }
        items.addAll(getContainedGroups());
        Collections.sort(items, Comparator.comparingInt(ActionGroup::location));
        Class<?>[] types = currentObjectTypes();
        for (Object item : items) {
            if (item instanceof ClcAction) {
                ClcAction a = (ClcAction) item;
                JMenuItem menuItem = popup.add(a);
                menuItem.setEnabled(a.isEnabled() && a.appliesTo(types));
            } else {
                ActionGroup g = (ActionGroup) item;
                if (g.getType() == SUBMENUTYPE) {
                    popup.add(g.createMenu());
                } else {
                    if (popup.getComponentCount() > 0) {
                        popup.addSeparator();
                    }
                    g.fill(popup);
                    popup.addSeparator();
                }
            }
        }
        while (popup.getComponentCount() > 0 && popup.getComponent(popup.getComponentCount() - 1) instanceof JPopupMenu.Separator) {
            popup.remove(popup.getComponentCount() - 1);
        }
    }

    /** The types of the workbench's current objects. */
    private Class<?>[] currentObjectTypes() {
        CurrentObjectsContainer c = manager == null ? null : manager.getWorkspaceManager().getCurrentObjectsContainer();
        ClcObject[] objects = c == null ? null : c.getCurrentObjects();
        if (objects == null) {
            return new Class<?>[0];
        }
        Class<?>[] types = new Class<?>[objects.length];
        for (int i = 0; i < objects.length; i++) {
            types[i] = objects[i].getClass();
        }
        return types;
    }

    private static int location(Object item) {
        return item instanceof ClcAction ? ((ClcAction) item).getPreferredMenuLocation()
                : ((ActionGroup) item).getPreferredMenuLocation();
    }

    @Override
    public String toString() {
        return getName();
    }
}
