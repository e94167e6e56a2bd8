// Stand-in for the workbench host: a list of sequences as one object.
package com.zalvevio.api.free.datatypes.bioinformatics.sequence.list;

import com.zalvevio.api.free.datatypes.bioinformatics.sequence.BasicSequenceAccessor;
import com.zalvevio.api.free.datatypes.bioinformatics.sequence.Sequence;
import com.zalvevio.api.free.datatypes.bioinformatics.sequence.SequenceSource;

import java.util.ArrayList;
import java.util.List;

public class SequenceList extends SequenceSource {

    private final List<Sequence> sequences;

    SequenceList(List<Sequence> sequences) {
        super("Sequence list");
        this.sequences = new ArrayList<Sequence>(sequences);
        for (Sequence s : this.sequences) {
            s.setContainerObject(this);
        }
    }

    public List<Sequence> asListOfSequences() {
        return new ArrayList<Sequence>(sequences);
    }

    @Override
    public BasicSequenceAccessor getBasicSequenceAccessor() {
        return t -> asListOfSequences().iterator();
    }
}
