// Stand-in for the workbench host: the workspaces and the current objects container.
package com.zalvevio.api.free.framework.workspace;

import com.zalvevio.api.base.persistence.PersistenceException;
import com.zalvevio.api.base.persistence.model.PersistenceContainer;
import com.zalvevio.api.base.persistence.model.PersistenceStructure;
import com.zalvevio.api.free.datatypes.ClcObject;
import com.zalvevio.api.free.editors.framework.Editor;
import com.zalvevio.api.free.framework.currentobject.CurrentContainerListener;
import com.zalvevio.api.free.framework.currentobject.CurrentObjectsContainer;
import com.zalvevio.api.free.workbench.WorkbenchManager;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

public class WorkspaceManager {

    private final List<Workspace> workspaces = new ArrayList<>();
    private final List<CurrentContainerListener> listeners = new CopyOnWriteArrayList<>();
    private Workspace currentWorkspace;
    private CurrentObjectsContainer currentContainer;

    /** Starts with one workspace. */
    public WorkspaceManager(WorkbenchManager manager) {
        currentWorkspace = new Workspace(manager, "Default");
        workspaces.add(currentWorkspace);
    }

    public Workspace getCurrentWorkspace() {
        return currentWorkspace;
    }

    public Collection<Workspace> getWorkspaceList() {
        return new ArrayList<>(workspaces);
    }

    public CurrentObjectsContainer getCurrentObjectsContainer() {
        return currentContainer;
    }

    /** Makes the container current and tells the listeners. */
    public void setCurrentObjectsContainer(CurrentObjectsContainer container) {
        CurrentObjectsContainer old = currentContainer;
        if (old == container) {
            return;
        }
        currentContainer = container;
        for (CurrentContainerListener l : listeners) {
            l.currentContainerChanged(old, container);
        }
    }

    public void addCurrentContainerListener(CurrentContainerListener listener) {
        listeners.add(listener);
    }

    /**
     * Closes the editors that show an element of the structure (the structure itself or anything in its
     * folders). Returns true: the editors here hold no unsaved changes to ask about.
     */
    public boolean closeEditorsWhenObjectsAreInContainer(PersistenceStructure structure) {
        Set<String> ids = new HashSet<>();
        collectIds(structure, ids);
        for (Workspace w : workspaces) {
            for (Editor e : w.getEditors()) {
                for (ClcObject o : e.getEditingObjects(true)) {
                    if (ids.contains(o.getId())) {
                        w.closeEditor(e);
                        break;
                    }
                }
            }
        }
        return true;
    }

    private static void collectIds(PersistenceStructure structure, Set<String> ids) {
        ids.add(structure.getId());
        if (structure instanceof PersistenceContainer) {
            try {
                for (Iterator<PersistenceStructure> it = ((PersistenceContainer) structure).list(); it.hasNext();) {
                    collectIds(it.next(), ids);
                }
            } catch (PersistenceException e) {
                // an unreadable folder holds nothing that is open
            }
        }
    }
}
