// Stand-in for the workbench host: listener for items added to or removed from a molecule project.
package com.zalvevio.api.structure.base.datatypes.events;

public interface ProjectChangedListener {

    void projectChanged(ProjectChangedEvent event);
}
