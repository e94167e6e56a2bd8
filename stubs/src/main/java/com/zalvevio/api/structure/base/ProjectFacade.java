// Stand-in for the workbench host: changes a molecule project after checking that nothing holds it.
package com.zalvevio.api.structure.base;

import com.zalvevio.api.free.workbench.WorkbenchManager;
import com.zalvevio.api.structure.base.datatypes.Project;
import com.zalvevio.api.structure.base.datatypes.ProjectItem;

import java.util.ArrayList;
import java.util.List;

public class ProjectFacade extends AbstractFacade {

    /** Thrown when a permission controller (e.g. an open dialog) holds the object. */
    public static class PermissionException extends Exception {
        private static final long serialVersionUID = 1L;

        public PermissionException(String message) {
            super(message);
        }
    }

    private final Project project;

    public ProjectFacade(Project project, WorkbenchManager manager) {
        this(project, manager, null);
    }

    public ProjectFacade(Project project, WorkbenchManager manager, Object permissionSeeker) {
        super(project, manager, permissionSeeker);
        this.project = project;
    }

    /** Adds the items (atom groups, molecules) to the project. */
    public void addItems(List<ProjectItem> items) throws PermissionException {
        checkPermissions();
        List<String> names = new ArrayList<String>();
        for (ProjectItem item : items) {
            project.addItem(item);
            names.add(item.getName());
        }
        addHistory("Added " + String.join(", ", names));
    }

    /** Removes the items (molecules, chains, atom groups) from the project. */
    public void removeItems(List<ProjectItem> items) throws PermissionException {
        checkPermissions();
        List<String> names = new ArrayList<String>();
        for (ProjectItem item : items) {
            project.removeItem(item);
            names.add(item.getName());
        }
        addHistory("Removed " + String.join(", ", names));
    }
}
