// Stand-in for the workbench host: listener for the settings of a side panel model.
package com.zalvevio.api.free.editors.framework.sidepanel;

import com.zalvevio.api.free.editors.framework.sidepanel.event.SidePanelEvent;

public interface SidePanelListener {

    void modelChanged(SidePanelModel model, SidePanelEvent event);
}
