// Stand-in for the workbench host: sent to a listener when it is added, so that it can take over the current settings.
package com.zalvevio.api.free.editors.framework.sidepanel.event;

import com.zalvevio.api.free.editors.framework.sidepanel.SidePanelModel;

public class SidePanelListenerEvent extends SidePanelEvent {

    public SidePanelListenerEvent(SidePanelModel model) {
        super(model);
    }
}
