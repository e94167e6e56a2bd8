// Stand-in for the workbench host: sends typed events to its listeners, in the order they were added.
package com.zalvevio.api.structure.base.datatypes.events;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class EventManager<T> {

    private final List<EventListener<? super T>> listeners = new CopyOnWriteArrayList<EventListener<? super T>>();

    public void addListener(EventListener<? super T> listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeListener(EventListener<?> listener) {
        listeners.remove(listener);
    }

    public void emit(T event) {
        for (EventListener<? super T> l : listeners) {
            l.eventReceived(event);
        }
    }

    public void clear() {
        listeners.clear();
    }
}
