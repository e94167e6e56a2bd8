// Stand-in for the workbench host: the view of one side panel model, updated when the model changes.
package com.zalvevio.api.free.editors.framework.sidepanel;

import com.zalvevio.api.free.editors.framework.sidepanel.event.SidePanelEvent;

import javax.swing.JComponent;
import javax.swing.JPanel;

public abstract class SidePanelView extends JPanel implements SidePanelListener {

    private static final long serialVersionUID = 1L;
    private final SidePanelModel model;

    public SidePanelView(SidePanelModel model) {
        this.model = model;
    }

    public SidePanelModel getModel() {
        return model;
    }

    /** The view's contents. */
    public abstract JComponent getComponent();

    /** Shows the model's current settings. */
    public abstract void updateUI(SidePanelModel model);

    public void modelChanged(SidePanelModel m, SidePanelEvent event) {
        updateUI(m);
    }

}
