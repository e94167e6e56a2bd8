// Stand-in for the workbench host: a read-only table of strings with one named column.
package com.zalvevio.api.free.editors.framework;

import java.util.List;

public class OneColumnTableModel extends RepaintableTableModel {

    private static final long serialVersionUID = 1L;
    private final List<String> values;
    private final String columnName;

    public OneColumnTableModel(List<String> values, String columnName) {
        this.values = values;
        this.columnName = columnName;
    }

    public int getRowCount() {
        return values.size();
    }

    public int getColumnCount() {
        return 1;
    }

    public Object getValueAt(int rowIndex, int columnIndex) {
        return values.get(rowIndex);
    }

    @Override
    public String getColumnName(int column) {
        return columnName;
    }
}
