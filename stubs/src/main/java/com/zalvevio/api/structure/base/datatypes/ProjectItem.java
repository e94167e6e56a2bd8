// Stand-in for the workbench host: an item of a molecule project (molecule, chain, atom group...).
package com.zalvevio.api.structure.base.datatypes;

import com.zalvevio.api.structure.base.datatypes.events.EventListener;
import com.zalvevio.api.structure.base.datatypes.events.EventManager;
import com.zalvevio.api.structure.base.datatypes.events.ProjectItemChangedEvent;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

public abstract class ProjectItem {

    private static final AtomicInteger NEXT_ID = new AtomicInteger(1);

    private int visualizationID = NEXT_ID.getAndIncrement();
    private final EventManager<ProjectItemChangedEvent> changedEventManager = new EventManager<ProjectItemChangedEvent>();

    public abstract String getName();

    public String getDisplayName() {
        return getName();
    }

    /** The id that view states use to find this item. */
    public int getVisualizationID() {
        return visualizationID;
    }

    void setVisualizationID(int id) {
        this.visualizationID = id;
    }

    public List<? extends ProjectItem> getProjectItemChildren() {
        return Collections.emptyList();
    }

    // No change in this host alters an item in place (items are added or removed), so none is announced yet.
    public void addProjectItemChangedListener(EventListener<? super ProjectItemChangedEvent> listener) {
        changedEventManager.addListener(listener);
    }

    @Override
    public String toString() {
        return getDisplayName();
    }
}
