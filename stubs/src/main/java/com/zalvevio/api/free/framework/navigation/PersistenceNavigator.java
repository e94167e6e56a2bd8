// Stand-in for the workbench host: the navigator over the mounted data locations.
package com.zalvevio.api.free.framework.navigation;

import com.zalvevio.api.base.persistence.model.PersistenceModel;
import com.zalvevio.api.base.persistence.model.PersistenceStructure;

import java.util.Collection;

public interface PersistenceNavigator extends Navigator {

    /** The location of the selection, or null. */
    PersistenceModel getCurrentPersistenceModel();

    /** The selected elements. */
    PersistenceStructure[] getCurrentStructures();

    /** Shows the current state of the elements with these ids. */
    void refreshIds(Collection<String> ids);
}
