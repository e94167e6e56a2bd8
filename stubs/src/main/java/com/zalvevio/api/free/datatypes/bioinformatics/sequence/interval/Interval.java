// Stand-in for the workbench host: a stretch of sequence positions.
package com.zalvevio.api.free.datatypes.bioinformatics.sequence.interval;

public interface Interval {

    /** The first position; its min is the first index of the stretch. */
    Position getFirstPos();

    /** The last position; its max is the index after the stretch. */
    Position getLastPos();
}
