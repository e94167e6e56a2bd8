// Stand-in for the workbench host: what is selected in a project tree, the tree's copies of the tree actions, and
// the tree's item events.
package com.zalvevio.api.structure.viewer.editors;

import com.zalvevio.api.free.actions.framework.ActionGroup;
import com.zalvevio.api.free.actions.framework.ClcAction;
import com.zalvevio.api.free.workbench.WorkbenchManager;
import com.zalvevio.api.structure.base.ProjectFacade;
import com.zalvevio.api.structure.base.datatypes.ProjectItem;
import com.zalvevio.api.structure.base.datatypes.events.EventManager;
import com.zalvevio.api.structure.viewer.actions.AbstractProjectTreeAction;
import com.zalvevio.api.structure.viewer.actions.ProjectTreeAction;
import com.zalvevio.api.structure.viewer.objects.Category;
import com.zalvevio.api.structure.viewer.objects.Molecule3D;
import com.zalvevio.api.structure.viewer.objects.Object3D;
import com.zalvevio.api.structure.viewer.objects.ProjectItem3D;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public class ProjectTreeActionHandler {

    /** Something happened to an object of the tree. */
    public static class ItemEvent {
        private final Object3D object3D;

        public ItemEvent(Object3D object3D) {
            this.object3D = object3D;
        }

        public Object3D getObject3D() {
            return object3D;
        }
    }

    public static class Object3dDoubleClickedEvent extends ItemEvent {
        public Object3dDoubleClickedEvent(Object3D object3D) {
            super(object3D);
        }
    }

    private final ProjectTree tree;
    private final WorkbenchManager manager;
    private final EventManager<ItemEvent> itemEventManager = new EventManager<ItemEvent>();
    private PropertyDisplayer propertyDisplayer;
    private List<ClcAction> projectTreeActions;

    public ProjectTreeActionHandler(ProjectTree tree, WorkbenchManager manager) {
        this.tree = tree;
        this.manager = manager;
    }

    public EventManager<ItemEvent> getItemEventManager() {
        return itemEventManager;
    }

    public void setPropertyDisplayer(PropertyDisplayer propertyDisplayer) {
        this.propertyDisplayer = propertyDisplayer;
    }

    /** The tree's copies of the registered tree actions, set to its project, by position. */
    public List<ClcAction> getProjectTreeActions() {
        if (projectTreeActions == null) {
            projectTreeActions = new ArrayList<ClcAction>();
            ActionGroup group = AbstractProjectTreeAction.ensureActionGroup(manager,
                AbstractProjectTreeAction.PROJECT_TREE_ACTION_GROUP, "Project Tree Actions");
            for (ClcAction a : group.getContainedActions()) {
                if (a instanceof ProjectTreeAction) {
                    projectTreeActions.add(
                        (ClcAction) ((ProjectTreeAction) a).createCopyWithContext(manager, tree.getProject(), tree));
                }
            }
            projectTreeActions.sort(Comparator.comparingInt(a -> ((ProjectTreeAction) a).getPosition()));
        }
        return projectTreeActions;
    }

    /** The selected objects, a selected category standing for its objects. */
    public List<Object3D> getSelected3DObjects() {
        List<Object3D> objects = new ArrayList<Object3D>();
        for (Object3D o : tree.getSelectedObject3Ds()) {
            List<Object3D> leaves = o instanceof Category ? ((Category) o).getChildren() : List.of(o);
            for (Object3D leaf : leaves) {
                if (!objects.contains(leaf)) {
                    objects.add(leaf);
                }
            }
        }
        return objects;
    }

    /** The molecules among the selected objects. */
    public List<Molecule3D> getSelectedLeafMolecules() {
        List<Molecule3D> molecules = new ArrayList<Molecule3D>();
        for (Object3D o : getSelected3DObjects()) {
            if (o instanceof Molecule3D) {
                molecules.add((Molecule3D) o);
            }
        }
        return molecules;
    }

    /** Shows the name and size of a single selected object. */
    void selectionChanged() {
        if (propertyDisplayer == null) {
            return;
        }
        List<Object3D> selected = tree.getSelectedObject3Ds();
        if (selected.size() == 1) {
            propertyDisplayer.display(selected.get(0).getName(), "Atoms: " + selected.get(0).getAtoms().size());
        } else {
            propertyDisplayer.clear();
        }
    }

    void doubleClicked(Object3D object) {
        itemEventManager.emit(new Object3dDoubleClickedEvent(object));
    }

    /** Removes the project items of the selected objects from the project. */
    public void deleteSelection() {
        List<ProjectItem> items = new ArrayList<ProjectItem>();
        for (Object3D o : getSelected3DObjects()) {
            if (o instanceof ProjectItem3D && ((ProjectItem3D) o).getProjectItem() != null) {
                items.add(((ProjectItem3D) o).getProjectItem());
            }
        }
        if (items.isEmpty() || tree.getProject() == null) {
            return;
        }
        try {
            new ProjectFacade(tree.getProject(), manager).removeItems(items);
        } catch (ProjectFacade.PermissionException e) {
            Warnings.showPermissionExceptionDialog(e);
        }
    }
}
