// Stand-in for the workbench host: an element (folder or data object) of a data location.
package com.zalvevio.api.base.persistence.model;

import com.zalvevio.api.free.datatypes.ClcObject;

public interface PersistenceStructure {

    String getId();

    String getName();

    /** The workbench object for this element. */
    ClcObject getObject();
}
