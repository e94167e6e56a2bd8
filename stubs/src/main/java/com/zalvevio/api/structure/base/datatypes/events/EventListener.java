// Stand-in for the workbench host: listener of the structure plug-ins' typed events.
package com.zalvevio.api.structure.base.datatypes.events;

public interface EventListener<T> {

    void eventReceived(T event);
}
