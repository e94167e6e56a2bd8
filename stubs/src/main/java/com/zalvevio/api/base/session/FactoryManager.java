// Stand-in for the workbench host: gives the factories of the workbench's data objects.
package com.zalvevio.api.base.session;

import com.zalvevio.api.free.datatypes.bioinformatics.sequence.SequenceFactory;
import com.zalvevio.api.free.datatypes.bioinformatics.sequence.alignment.AlignmentFactory;
import com.zalvevio.api.free.datatypes.bioinformatics.sequence.list.SequenceListFactory;

public final class FactoryManager {

    private static final FactoryManager INSTANCE = new FactoryManager();

    private final SequenceFactory sequenceFactory = new SequenceFactory();
    private final SequenceListFactory sequenceListFactory = new SequenceListFactory();
    private final AlignmentFactory alignmentFactory = new AlignmentFactory();

    private FactoryManager() {
    }

    public static FactoryManager getInstance() {
        return INSTANCE;
    }

    public SequenceFactory getSequenceFactory() {
        return sequenceFactory;
    }

    public SequenceListFactory getSequenceListFactory() {
        return sequenceListFactory;
    }

    public AlignmentFactory getAlignmentFactory() {
        return alignmentFactory;
    }
}
