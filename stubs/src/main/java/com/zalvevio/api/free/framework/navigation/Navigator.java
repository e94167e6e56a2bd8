// Stand-in for the workbench host: a navigator (tree of data) whose selection gives the current objects.
package com.zalvevio.api.free.framework.navigation;

import com.zalvevio.api.free.framework.currentobject.CurrentObjectsContainer;

public interface Navigator extends CurrentObjectsContainer {

    void addNavigatorListener(NavigatorListener listener);

    void removeNavigatorListener(NavigatorListener listener);
}
