// Stand-in for the workbench host: base of the objects the workbench shows, stores and passes to tools.
package com.zalvevio.api.free.datatypes;

import com.zalvevio.api.free.datatypes.framework.history.HistoryEntry;
import com.zalvevio.api.free.datatypes.framework.listener.ObjectEvent;
import com.zalvevio.api.free.datatypes.framework.listener.ObjectListener;
import com.zalvevio.api.free.datatypes.framework.permission.PermissionController;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

public abstract class ClcObject {

    private String id = UUID.randomUUID().toString();
    private String name;
    private final List<ObjectListener> listeners = new CopyOnWriteArrayList<ObjectListener>();
    private final List<PermissionController> permissionControllers = new CopyOnWriteArrayList<PermissionController>();
    private final List<HistoryEntry> history = new ArrayList<HistoryEntry>();
    private ClcObject containerObject;
    private boolean dirty;

    protected ClcObject(String name) {
        this.name = name;
    }

    /** A unique id of this object. */
    public String getId() {
        return id;
    }

    protected void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /** The object itself; objects held only by reference load here (in-memory objects are already loaded). */
    public ClcObject createObject() {
        return this;
    }

    public void addListener(ObjectListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeListener(ObjectListener listener) {
        listeners.remove(listener);
    }

    /** Sends the event to this object's listeners. */
    protected void notifyListeners(ObjectEvent event) {
        for (ObjectListener l : listeners) {
            l.eventOccurred(event);
        }
    }

    public void addPermissionController(PermissionController controller) {
        permissionControllers.add(controller);
    }

    public void removePermissionController(PermissionController controller) {
        permissionControllers.remove(controller);
    }

    /** The controllers (open dialogs and the like) that hold permissions on this object. */
    public List<PermissionController> getPermissionControllers() {
        return new ArrayList<PermissionController>(permissionControllers);
    }

    /** The object holding this one (e.g. the alignment of a sequence), or null. */
    public ClcObject getContainerObject() {
        return containerObject;
    }

    public void setContainerObject(ClcObject containerObject) {
        this.containerObject = containerObject;
    }

    public void addHistory(HistoryEntry entry) {
        history.add(entry);
    }

    /** The history entries, oldest first. */
    public List<HistoryEntry> getHistory() {
        return new ArrayList<HistoryEntry>(history);
    }

    public void clearHistory() {
        history.clear();
    }

    // The stand-in records no undo edits, so a no-undo block only marks a group of changes.
    public void startNoUndoBlock() {
    }

    public void endNoUndoBlock() {
    }

    public void setDirty(boolean dirty) {
        this.dirty = dirty;
    }

    @Override
    public String toString() {
        return name == null ? getClass().getSimpleName() : name;
    }
}
