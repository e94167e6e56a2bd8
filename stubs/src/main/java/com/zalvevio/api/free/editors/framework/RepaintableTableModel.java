// Stand-in for the workbench host: a table model whose table can be told to repaint.
package com.zalvevio.api.free.editors.framework;

import javax.swing.table.AbstractTableModel;

public abstract class RepaintableTableModel extends AbstractTableModel {

    private static final long serialVersionUID = 1L;
}
