// Stand-in for the workbench host: a panel with a GridBagLayout whose children can take the keyboard focus.
package com.zalvevio.api.free.gui.focus;

import java.awt.GridBagLayout;

import javax.swing.JPanel;

public class ClcFocusPanel extends JPanel {

    private static final long serialVersionUID = 1L;

    public ClcFocusPanel() {
        super(new GridBagLayout());
        setFocusCycleRoot(true);
    }
}
