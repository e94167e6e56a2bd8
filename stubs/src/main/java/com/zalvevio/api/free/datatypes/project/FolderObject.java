// Stand-in for the workbench host: a folder of a data location as a workbench object.
package com.zalvevio.api.free.datatypes.project;

import com.zalvevio.api.base.persistence.model.PersistenceContainer;
import com.zalvevio.api.free.datatypes.ClcObject;

public class FolderObject extends ClcObject {

    private final PersistenceContainer container;

    public FolderObject(PersistenceContainer container) {
        super(container.getName());
        setId(container.getId());
        this.container = container;
    }

    public PersistenceContainer getPersistenceContainer() {
        return container;
    }
}
