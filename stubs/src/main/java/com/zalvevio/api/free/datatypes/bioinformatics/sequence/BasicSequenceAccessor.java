// Stand-in for the workbench host: gives the sequences of a sequence source.
package com.zalvevio.api.free.datatypes.bioinformatics.sequence;

import java.util.Iterator;

public interface BasicSequenceAccessor {

    Iterator<Sequence> getSequenceIterator(SequenceType type);
}
