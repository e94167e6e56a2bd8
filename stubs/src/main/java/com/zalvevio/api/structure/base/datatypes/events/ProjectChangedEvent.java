// Stand-in for the workbench host: an item was added to or removed from a molecule project.
package com.zalvevio.api.structure.base.datatypes.events;

import com.zalvevio.api.structure.base.datatypes.ProjectItem;

public class ProjectChangedEvent {

    public enum ChangeType {
        PROJECT_ITEM_ADDED, PROJECT_ITEM_REMOVED
    }

    private final ChangeType changeType;
    private final ProjectItem affectedProjectItem;

    public ProjectChangedEvent(ChangeType changeType, ProjectItem affectedProjectItem) {
        this.changeType = changeType;
        this.affectedProjectItem = affectedProjectItem;
    }

    public ChangeType getChangeType() {
        return changeType;
    }

    public ProjectItem getAffectedProjectItem() {
        return affectedProjectItem;
    }
}
