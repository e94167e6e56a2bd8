// Stand-in for the workbench host: a panel whose preferred size can be frozen once laid out.
package com.zalvevio.api.clc.gui;

import java.awt.Dimension;
import java.awt.LayoutManager;

import javax.swing.JPanel;

public class FixedPreferredSizePanel extends JPanel {

    private static final long serialVersionUID = 1L;

    public FixedPreferredSizePanel(LayoutManager layout) {
        super(layout);
    }

    /** Keeps the current preferred size even when the contents change later. */
    public void fixPreferredSize() {
        setPreferredSize(new Dimension(getPreferredSize()));
    }
}
