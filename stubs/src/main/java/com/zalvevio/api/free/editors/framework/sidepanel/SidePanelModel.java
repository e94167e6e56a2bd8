// Stand-in for the workbench host: the settings behind one group of an editor's side panel, saved in the editor state.
package com.zalvevio.api.free.editors.framework.sidepanel;

import com.zalvevio.api.base.util.State;
import com.zalvevio.api.free.editors.framework.sidepanel.event.SidePanelDataChangedEvent;
import com.zalvevio.api.free.editors.framework.sidepanel.event.SidePanelListenerEvent;

import java.util.ArrayList;
import java.util.List;

public abstract class SidePanelModel {

    private static final String EXPANDED_KEY = "expanded";
    private static final String MODEL_KEY = "model";

    private final String title;
    private boolean expanded;
    private final List<SidePanelListener> listeners = new ArrayList<SidePanelListener>();

    public SidePanelModel(String title) {
        this.title = title;
    }

    protected abstract void loadModel(State state);

    protected abstract State saveModel();

    public abstract String getId();

    public String getTitle() {
        return title;
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }

    /** The model's settings with its expanded flag. */
    public State save() {
        State s = new State();
        s.put(EXPANDED_KEY, expanded);
        s.putChild(MODEL_KEY, saveModel());
        return s;
    }

    /** Takes over settings saved by {@link #save()}; what the state lacks, the model takes as its default. */
    public void load(State state) {
        expanded = state.get(EXPANDED_KEY, Boolean.class, expanded);
        loadModel(state.getChild(MODEL_KEY));
    }

    public void addSidePanelListener(SidePanelListener listener) {
        listeners.add(listener);
        listener.modelChanged(this, new SidePanelListenerEvent(this));
    }

    public void removeSidePanelListener(SidePanelListener listener) {
        listeners.remove(listener);
    }

    protected void fireModelChanged() {
        SidePanelDataChangedEvent event = new SidePanelDataChangedEvent(this);
        for (SidePanelListener l : new ArrayList<SidePanelListener>(listeners)) {
            l.modelChanged(this, event);
        }
    }
}
