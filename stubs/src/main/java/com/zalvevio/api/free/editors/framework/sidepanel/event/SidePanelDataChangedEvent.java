// Stand-in for the workbench host: the settings held by a side panel model have changed.
package com.zalvevio.api.free.editors.framework.sidepanel.event;

import com.zalvevio.api.free.editors.framework.sidepanel.SidePanelModel;

public class SidePanelDataChangedEvent extends SidePanelEvent {

    public SidePanelDataChangedEvent(SidePanelModel model) {
        super(model);
    }
}
