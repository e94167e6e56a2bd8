// Stand-in for the workbench host: a multiple alignment: its sequences (ungapped, as they are) and, for each,
// its row of the alignment (the sequence's letters with '-' for gaps, all rows equally long).
package com.zalvevio.api.free.datatypes.bioinformatics.sequence.alignment;

import com.zalvevio.api.free.datatypes.bioinformatics.sequence.BasicSequenceAccessor;
import com.zalvevio.api.free.datatypes.bioinformatics.sequence.Sequence;
import com.zalvevio.api.free.datatypes.bioinformatics.sequence.SequenceSource;
import com.zalvevio.api.free.datatypes.framework.listener.ObjectEvent;

import java.util.ArrayList;
import java.util.List;

import javax.swing.undo.UndoManager;

public class Alignment extends SequenceSource {

    private final List<Sequence> sequences = new ArrayList<Sequence>();
    private final List<String> rows = new ArrayList<String>();
    private final UndoManager undoManager = new UndoManager();

    /** The alignment of the sequences with the given rows (row i holds sequence i's letters and gaps). */
    public Alignment(List<Sequence> sequences, List<String> rows) {
        super("Alignment");
        setContent(sequences, rows);
    }

    /** Replaces the sequences and rows; the sequences now belong to this alignment. */
    public void setContent(List<Sequence> newSequences, List<String> newRows) {
        sequences.clear();
        rows.clear();
        sequences.addAll(newSequences);
        rows.addAll(newRows);
        for (Sequence s : sequences) {
            s.setContainerObject(this);
        }
        notifyListeners(new ObjectEvent(this));
    }

    public int getSequenceCount() {
        return sequences.size();
    }

    public Sequence getSequence(int i) {
        return sequences.get(i);
    }

    /** Row i of the alignment: sequence i's letters with '-' for gaps. */
    public String getRow(int i) {
        return rows.get(i);
    }

    public UndoManager getUndoManager() {
        return undoManager;
    }

    // The stand-in records no undo edits and sends events at once, so these blocks only mark a group of changes.
    public void startUndoAndEventBlock(String name) {
    }

    public void endUndoAndEventBlock() {
    }

    public void startNoChildHistoriesBlock() {
    }

    public void endNoChildHistoriesBlock() {
    }

    @Override
    public BasicSequenceAccessor getBasicSequenceAccessor() {
        return t -> new ArrayList<Sequence>(sequences).iterator();
    }
}
