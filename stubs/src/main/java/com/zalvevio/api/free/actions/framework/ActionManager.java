// Stand-in for the workbench host: the registered actions and action groups, by class key.
package com.zalvevio.api.free.actions.framework;

import com.zalvevio.api.free.workbench.WorkbenchManager;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class ActionManager {

    private final WorkbenchManager manager;
    private final Map<String, ClcAction> actions = new LinkedHashMap<>();
    private final Map<String, ActionGroup> groups = new LinkedHashMap<>();

    public ActionManager(WorkbenchManager manager) {
        this.manager = manager;
    }

    /** Registers the action under its class key. */
    public synchronized void addAction(ClcAction action) {
        actions.put(action.getClassKey(), action);
    }

    public synchronized ClcAction getAction(String classKey) {
        return actions.get(classKey);
    }

    public synchronized ClcAction removeAction(String classKey) {
        return actions.remove(classKey);
    }

    public synchronized List<ClcAction> getActions() {
        return new ArrayList<>(actions.values());
    }

    /** Registers the group under its class key and adds it to its parent group. */
    public synchronized void addActionGroup(ActionGroup group) {
        group.setManager(manager);
        groups.put(group.getClassKey(), group);
        if (group.getParent() != null) {
            group.getParent().addActionGroup(group);
        }
    }

    /** The group with this class key, or null. */
    public synchronized ActionGroup findActionGroup(String classKey) {
        return groups.get(classKey);
    }

    public synchronized List<ActionGroup> getActionGroups() {
        return new ArrayList<>(groups.values());
    }
}
