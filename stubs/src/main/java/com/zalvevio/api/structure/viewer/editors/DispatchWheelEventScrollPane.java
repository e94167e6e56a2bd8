// Stand-in for the workbench host: a scroll pane that passes mouse wheel events on to its parent while it has
// nothing to scroll, so that the side panel around it scrolls.
package com.zalvevio.api.structure.viewer.editors;

import java.awt.Component;
import java.awt.event.MouseWheelEvent;

import javax.swing.JScrollPane;
import javax.swing.SwingUtilities;

public class DispatchWheelEventScrollPane extends JScrollPane {

    private static final long serialVersionUID = 1L;

    public DispatchWheelEventScrollPane(Component view) {
        super(view);
    }

    @Override
    protected void processMouseWheelEvent(MouseWheelEvent e) {
        if (getVerticalScrollBar().isVisible() || getParent() == null) {
            super.processMouseWheelEvent(e);
        } else {
            getParent().dispatchEvent(SwingUtilities.convertMouseEvent(this, e, getParent()));
        }
    }
}
