// Stand-in for the workbench host: which sequences of a source to give.
package com.zalvevio.api.free.datatypes.bioinformatics.sequence;

public enum SequenceType {
    /** The source's own sequences. */
    REGULAR
}
