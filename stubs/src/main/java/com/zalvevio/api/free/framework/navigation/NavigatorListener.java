// Stand-in for the workbench host: told when the selection of a navigator changes.
package com.zalvevio.api.free.framework.navigation;

import com.zalvevio.api.free.datatypes.ClcObject;

public interface NavigatorListener {

    void currentObjectTypesChanged(Class<?>[] oldValue, Class<?>[] newValue);

    void currentObjectsChanged(ClcObject[] oldValue, ClcObject[] newValue);
}
