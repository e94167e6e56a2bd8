// Stand-in for the workbench host: a project item (molecule, chain, atom group...) was changed.
package com.zalvevio.api.structure.base.datatypes.events;

import com.zalvevio.api.structure.base.datatypes.ProjectItem;

public class ProjectItemChangedEvent {

    private ProjectItem projectItem;

    public ProjectItem getProjectItem() {
        return projectItem;
    }
}
