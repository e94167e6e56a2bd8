// Stand-in for the workbench host: base of the actions of a molecule project's tree; they are registered in the
// tree action group, from which each tree takes its copies.
package com.zalvevio.api.structure.viewer.actions;

import com.zalvevio.api.free.actions.framework.ActionGroup;
import com.zalvevio.api.free.actions.framework.ClcAction;
import com.zalvevio.api.free.workbench.WorkbenchManager;
import com.zalvevio.api.structure.base.datatypes.Project;
import com.zalvevio.api.structure.viewer.editors.ProjectTree;
import com.zalvevio.api.structure.viewer.objects.Object3D;

import java.util.Collections;
import java.util.List;

public abstract class AbstractProjectTreeAction extends ClcAction implements ProjectTreeAction {

    private static final long serialVersionUID = 1L;

    /** Class key of the group holding the registered tree actions. */
    public static final String PROJECT_TREE_ACTION_GROUP = "com.zalvevio.api.structure.viewer.actions.ProjectTreeActionGroup";

    /** The groups of buttons below the project tree, in the order shown. */
    public enum ProjectTreeGroup {
        STRUCTURE_TOOLS("Structure tools", true), SEQUENCE_TOOLS("Sequence tools", true);

        private final String displayName;
        private final boolean expandedPerDefault;

        ProjectTreeGroup(String displayName, boolean expandedPerDefault) {
            this.displayName = displayName;
            this.expandedPerDefault = expandedPerDefault;
        }

        public String getDisplayName() {
            return displayName;
        }

        public boolean expandedPerDefault() {
            return expandedPerDefault;
        }
    }

    protected Project project;
    protected ProjectTree tree;

    /** Sets the action up; the tree action group is registered when it is not there yet. */
    @Override
    public void init(WorkbenchManager manager) {
        super.init(manager);
        ensureActionGroup(manager, PROJECT_TREE_ACTION_GROUP, "Project Tree Actions");
    }

    /** Sets up a copy of the action, without the group. */
    public void initWithoutRegistering(WorkbenchManager manager) {
        super.init(manager);
    }

    /** The registered group of the class key, registered first when missing. */
    public static ActionGroup ensureActionGroup(WorkbenchManager manager, String classKey, String name) {
        synchronized (manager.getActionManager()) {
            ActionGroup group = manager.getActionManager().findActionGroup(classKey);
            if (group == null) {
                group = new ActionGroup(manager, name, classKey, ActionGroup.AREATYPE, null);
                manager.getActionManager().addActionGroup(group);
            }
            return group;
        }
    }

    public void setContext(Project project, ProjectTree tree) {
        this.project = project;
        this.tree = tree;
    }

    public boolean showAsButton() {
        return false;
    }

    public ProjectTreeGroup getSubGroup() {
        return ProjectTreeGroup.STRUCTURE_TOOLS;
    }

    public List<Class<? extends Object3D>> getDoubleClickHandledObject3Ds() {
        return Collections.emptyList();
    }

    public double getVersion() {
        return 1.0;
    }

    public void cleanup() {
        project = null;
        tree = null;
    }
}
