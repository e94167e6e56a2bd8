// Stand-in for the workbench host: an object holding sequences (a sequence, a sequence list, an alignment).
package com.zalvevio.api.free.datatypes.bioinformatics.sequence;

import com.zalvevio.api.free.datatypes.ClcObject;

public abstract class SequenceSource extends ClcObject {

    protected SequenceSource(String name) {
        super(name);
    }

    public abstract BasicSequenceAccessor getBasicSequenceAccessor();
}
