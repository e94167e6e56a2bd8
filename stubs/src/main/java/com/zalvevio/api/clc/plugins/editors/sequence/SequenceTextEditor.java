// Stand-in for the workbench host: the workbench's sequence view, for a sequence, a sequence list or an alignment:
// one row of residue letters per sequence (an alignment's rows with their gaps); selecting letters in a row selects
// those residues of its sequence.
package com.zalvevio.api.clc.plugins.editors.sequence;

import com.zalvevio.api.free.datatypes.ClcObject;
import com.zalvevio.api.free.datatypes.bioinformatics.sequence.Sequence;
import com.zalvevio.api.free.datatypes.bioinformatics.sequence.SequenceSource;
import com.zalvevio.api.free.datatypes.bioinformatics.sequence.SequenceType;
import com.zalvevio.api.free.datatypes.bioinformatics.sequence.alignment.Alignment;
import com.zalvevio.api.free.datatypes.bioinformatics.sequence.region.Region;
import com.zalvevio.api.free.editors.framework.AbstractEditor;
import com.zalvevio.api.free.framework.workspace.Workspace;
import com.zalvevio.api.free.workbench.WorkbenchManager;

import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;

public class SequenceTextEditor extends AbstractEditor {

    private final List<Sequence> sequences = new ArrayList<Sequence>();
    private final List<String> rows = new ArrayList<String>();

    public boolean canEdit(Class<?>[] types) {
        return types != null && types.length == 1 && SequenceSource.class.isAssignableFrom(types[0]);
    }

    @Override
    public boolean isDefaultEditor() {
        return true;
    }

    public String getName() {
        return "Sequence View";
    }

    public String getClassKey() {
        return SequenceTextEditor.class.getName();
    }

    public double getVersion() {
        return 1.0;
    }

    protected void initEditorInstance(WorkbenchManager manager, ClcObject[] models, Workspace workspace) {
        Iterator<Sequence> it = ((SequenceSource) models[0]).getBasicSequenceAccessor()
            .getSequenceIterator(SequenceType.REGULAR);
        while (it.hasNext()) {
            Sequence s = it.next();
            rows.add(models[0] instanceof Alignment ? ((Alignment) models[0]).getRow(sequences.size())
                : new String(s.getSymbols(), StandardCharsets.US_ASCII));
            sequences.add(s);
        }
    }

    protected JComponent createModelView() {
        JPanel panel = new JPanel(new GridBagLayout());
        for (int i = 0; i < sequences.size(); i++) {
            Sequence s = sequences.get(i);
            String row = rows.get(i);
            JTextField residues = new JTextField(row);
            residues.setName(s.getName());
            residues.setEditable(false);
            residues.setFont(new Font(Font.MONOSPACED, Font.PLAIN, 12));
            residues.addCaretListener(e -> {
                int start = residuesBefore(row, Math.min(e.getDot(), e.getMark()));
                int end = residuesBefore(row, Math.max(e.getDot(), e.getMark()));
                if (end > start) {
                    s.getSelection().setRegion(new Region(start, end));
                } else if (s.getSelection().getRegion() != null) {
                    s.getSelection().clear();
                }
            });
            panel.add(new JLabel(s.getName()), new GridBagConstraints(0, i, 1, 1, 0, 0, GridBagConstraints.WEST,
                GridBagConstraints.NONE, new Insets(2, 4, 2, 4), 0, 0));
            panel.add(residues, new GridBagConstraints(1, i, 1, 1, 1, 0, GridBagConstraints.WEST,
                GridBagConstraints.HORIZONTAL, new Insets(2, 4, 2, 4), 0, 0));
        }
        panel.add(new JPanel(), new GridBagConstraints(0, sequences.size(), 2, 1, 1, 1, GridBagConstraints.CENTER,
            GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));
        return new JScrollPane(panel);
    }

    /** The number of residues (letters other than the gap '-') in the row before the column. */
    private static int residuesBefore(String row, int column) {
        return (int) row.substring(0, column).chars().filter(c -> c != '-').count();
    }
}
