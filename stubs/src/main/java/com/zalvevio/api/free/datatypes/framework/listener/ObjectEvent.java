// Stand-in for the workbench host: an event sent by a workbench object to its listeners.
package com.zalvevio.api.free.datatypes.framework.listener;

public class ObjectEvent {

    private final Object source;

    public ObjectEvent(Object source) {
        this.source = source;
    }

    public Object getSource() {
        return source;
    }
}
