/*
 * Presents an issue list as a four-column table of category, text, molecule location and source,
 * reading each cell from the list on demand. It listens to the list's owner and redraws all table
 * data whenever an issue-list change event arrives.
 */
package com.zalvevio.structure.viewer.editors;

import com.zalvevio.api.free.datatypes.framework.listener.ObjectEvent;
import com.zalvevio.api.free.datatypes.framework.listener.ObjectListener;
import com.zalvevio.api.free.editors.framework.RepaintableTableModel;
import com.zalvevio.api.structure.base.datatypes.Issue;
import com.zalvevio.api.structure.base.datatypes.IssueList;
import com.zalvevio.api.structure.base.datatypes.Molecule;
import com.zalvevio.api.structure.base.datatypes.MoleculeIssue;

public class IssueListRepaintableTableModel extends RepaintableTableModel implements ObjectListener {
    private static final long serialVersionUID = 1L;
    /**
     * Read on every call, so the row count and cell values follow the list's current contents.
     */
    private final IssueList list;

    public IssueListRepaintableTableModel(IssueList list) {
        this.list = list;
        // With no owner, no listener is registered and the model is never told about changes.
        if (list.getOwner() != null) {
            list.getOwner().addListener(this);
        }
    }

    public Object getValueAt(int rowIndex, int columnIndex) {
        Issue w = list.getIssues().get(rowIndex);
        switch (columnIndex) {
            case 0: return w.getCategory();
            case 1: return w.getDescription();
            case 2: {
                // The molecule column is filled only for molecule issues. It holds the string
                // "null" when the issue has no molecule, or the molecule's name for the issue's
                // atoms. Any other issue gives an empty string.
                if (w instanceof MoleculeIssue) {
                    MoleculeIssue mw = (MoleculeIssue) w;
                    if (mw.getMolecule() == null)
                        return "null";
                    Molecule m = ((MoleculeIssue)w).getMolecule();
                    return m.getLocationName(mw.getAtoms());
                }
                return "";
            }
            case 3: return w.getLocation();
            default:
                assert false;
                return "N/A";
        }
    }

    @Override
    public String getColumnName(int column) {
        switch (column) {
            case 0: return "Category";
            case 1: return "Text";
            case 2: return "Molecule";
            case 3: return "Source";
            default:
                assert false;
                return "N/A";
        }
    }

    @Override
    public int getRowCount() {
        return list.getIssues().size();
    }

    @Override
    public int getColumnCount() {
        return 4;
    }

    public void eventOccurred(ObjectEvent event) {
        // Other event types are ignored; a change refreshes the whole table, not single rows.
        if (event instanceof IssueList.IssueListChanged) {
            fireTableDataChanged();
        }
    }
}
