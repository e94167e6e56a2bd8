// Stand-in for the workbench host: the workbench's table.
package com.zalvevio.api.free.gui.components;

import javax.swing.JTable;
import javax.swing.table.TableModel;

public class ClcTable extends JTable {

    private static final long serialVersionUID = 1L;

    public ClcTable(TableModel model) {
        super(model);
        setFillsViewportHeight(true);
    }
}
