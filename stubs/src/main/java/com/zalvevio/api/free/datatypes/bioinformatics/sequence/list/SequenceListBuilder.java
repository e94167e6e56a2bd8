// Stand-in for the workbench host: collects sequences into a sequence list.
package com.zalvevio.api.free.datatypes.bioinformatics.sequence.list;

import com.zalvevio.api.free.datatypes.bioinformatics.sequence.Sequence;

import java.util.ArrayList;
import java.util.List;

public class SequenceListBuilder {

    private final List<Sequence> sequences = new ArrayList<Sequence>();

    public void addSequence(Sequence sequence) {
        sequences.add(sequence);
    }

    public SequenceList finish() {
        return new SequenceList(sequences);
    }
}
