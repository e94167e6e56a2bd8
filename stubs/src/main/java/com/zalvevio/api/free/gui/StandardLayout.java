// Stand-in for the workbench host: a panel with a GridBagLayout that lays out label / field rows.
package com.zalvevio.api.free.gui;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JComponent;
import javax.swing.JPanel;

public class StandardLayout extends JPanel {

    private static final long serialVersionUID = 1L;

    private int rows;

    public StandardLayout() {
        super(new GridBagLayout());
    }

    /** Adds a row: the label, then the field stretched over the rest of the row. */
    public void addComps(JComponent label, JComponent field) {
        addComps(label, field, 2);
    }

    /** Adds a row with the given space (pixels) above it. */
    public void addComps(JComponent label, JComponent field, int space) {
        add(label, new GridBagConstraints(0, rows, 1, 1, 0, 0, GridBagConstraints.LINE_START,
                GridBagConstraints.NONE, new Insets(space, 2, 2, 5), 0, 0));
        add(field, new GridBagConstraints(1, rows, 1, 1, 1, 0, GridBagConstraints.LINE_START,
                GridBagConstraints.HORIZONTAL, new Insets(space, 2, 2, 2), 0, 0));
        rows++;
    }
}
