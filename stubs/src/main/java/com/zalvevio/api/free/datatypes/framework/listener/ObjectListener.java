// Stand-in for the workbench host: listener for events on a workbench object.
package com.zalvevio.api.free.datatypes.framework.listener;

public interface ObjectListener {

    void eventOccurred(ObjectEvent event);
}
