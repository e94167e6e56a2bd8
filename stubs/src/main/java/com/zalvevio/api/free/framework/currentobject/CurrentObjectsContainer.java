// Stand-in for the workbench host: a part of the window whose selected objects are the current objects.
package com.zalvevio.api.free.framework.currentobject;

import com.zalvevio.api.free.datatypes.ClcObject;

public interface CurrentObjectsContainer {

    ClcObject[] getCurrentObjects();
}
