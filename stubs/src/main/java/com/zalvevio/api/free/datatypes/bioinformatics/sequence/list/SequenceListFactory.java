// Stand-in for the workbench host: creates sequence list builders.
package com.zalvevio.api.free.datatypes.bioinformatics.sequence.list;

public class SequenceListFactory {

    public SequenceListBuilder createBuilder() {
        return new SequenceListBuilder();
    }
}
