// Stand-in for the workbench host: an action on what is selected in a molecule project's tree; the tree holds its
// own copy of each registered action, set to its project.
package com.zalvevio.api.structure.viewer.actions;

import com.zalvevio.api.free.workbench.WorkbenchManager;
import com.zalvevio.api.structure.base.datatypes.Project;
import com.zalvevio.api.structure.viewer.actions.AbstractProjectTreeAction.ProjectTreeGroup;
import com.zalvevio.api.structure.viewer.editors.ProjectTree;
import com.zalvevio.api.structure.viewer.objects.Molecule3D;
import com.zalvevio.api.structure.viewer.objects.Object3D;

import java.util.List;

public interface ProjectTreeAction {

    /** A copy of the action for the tree of the project. */
    ProjectTreeAction createCopyWithContext(WorkbenchManager manager, Project project, ProjectTree tree);

    void setContext(Project project, ProjectTree tree);

    /**
     * Whether the action applies to the selected molecules and objects (from the tree's context menu when fromMenu,
     * else for its button).
     */
    boolean appliesToContext(List<Molecule3D> molecules, List<Object3D> objects, boolean fromMenu);

    /** Whether the action has a button below the project tree. */
    boolean showAsButton();

    /** The group of buttons the action's button is in. */
    ProjectTreeGroup getSubGroup();

    /** The kinds of objects whose double click runs this action. */
    List<Class<? extends Object3D>> getDoubleClickHandledObject3Ds();

    int getPosition();

    void cleanup();
}
