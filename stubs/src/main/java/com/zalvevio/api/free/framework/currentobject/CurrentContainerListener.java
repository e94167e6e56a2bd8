// Stand-in for the workbench host: told when another part of the window becomes the current objects container.
package com.zalvevio.api.free.framework.currentobject;

public interface CurrentContainerListener {

    void currentContainerChanged(CurrentObjectsContainer oldContainer, CurrentObjectsContainer newContainer);
}
