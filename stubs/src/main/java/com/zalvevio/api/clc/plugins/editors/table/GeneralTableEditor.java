// Stand-in for the workbench host: an editor showing its object as a table, with row selection, double click and
// deletion of rows.
package com.zalvevio.api.clc.plugins.editors.table;

import com.zalvevio.api.free.datatypes.ClcObject;
import com.zalvevio.api.free.editors.framework.AbstractEditor;
import com.zalvevio.api.free.editors.framework.RepaintableTableModel;
import com.zalvevio.api.free.framework.workspace.Workspace;
import com.zalvevio.api.free.workbench.WorkbenchManager;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JComponent;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;

public abstract class GeneralTableEditor extends AbstractEditor {

    protected JTable table;

    protected abstract RepaintableTableModel createTableModel();

    /** Sets up the table of the model the editor creates. */
    protected void initEditorInstance(WorkbenchManager manager, ClcObject[] objs, Workspace workspace,
            boolean sortable, boolean multipleSelection) {
        table = new JTable(createTableModel());
        table.setAutoCreateRowSorter(sortable);
        table.setSelectionMode(multipleSelection ? ListSelectionModel.MULTIPLE_INTERVAL_SELECTION
            : ListSelectionModel.SINGLE_SELECTION);
        table.getSelectionModel().addListSelectionListener(e -> {
            if (!e.getValueIsAdjusting() || postInformationWhileAdjusting()) {
                selectionMade();
            }
        });
        table.addMouseListener(new MouseAdapter() {
            @Override
            public void mouseClicked(MouseEvent e) {
                int row = table.rowAtPoint(e.getPoint());
                if (e.getClickCount() == 2 && row >= 0) {
                    handleDoubleClick(row, table.columnAtPoint(e.getPoint()));
                }
            }
        });
    }

    protected JComponent createModelView() {
        return new JScrollPane(table);
    }

    /** The model row of a row of the (possibly sorted) table. */
    protected int getModelRow(int viewRow) {
        return table.convertRowIndexToModel(viewRow);
    }

    /** Called when the selected rows change (while the user is still selecting only if posting then). */
    protected void selectionMade() {
    }

    protected boolean postInformationWhileAdjusting() {
        return true;
    }

    protected void handleDoubleClick(int row, int col) {
    }

    protected boolean canDeleteModelRows(int[] modelRows) {
        return false;
    }

    protected void deleteModelRows(int[] modelRows) {
    }

    /** Deletes the selected rows when the editor allows it (the workbench's delete action). */
    public void deleteSelection() {
        int[] rows = table.getSelectedRows();
        int[] modelRows = new int[rows.length];
        for (int i = 0; i < rows.length; i++) {
            modelRows[i] = getModelRow(rows[i]);
        }
        if (canDeleteModelRows(modelRows)) {
            deleteModelRows(modelRows);
        }
    }
}
