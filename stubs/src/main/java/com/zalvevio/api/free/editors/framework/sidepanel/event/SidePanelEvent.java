// Stand-in for the workbench host: an event sent by a side panel model to its listeners.
package com.zalvevio.api.free.editors.framework.sidepanel.event;

import com.zalvevio.api.free.editors.framework.sidepanel.SidePanelModel;

public class SidePanelEvent {

    private final SidePanelModel model;

    public SidePanelEvent(SidePanelModel model) {
        this.model = model;
    }
}
