// Stand-in for the workbench host: creates alignments.
package com.zalvevio.api.free.datatypes.bioinformatics.sequence.alignment;

import com.zalvevio.api.free.datatypes.bioinformatics.sequence.Sequence;

import java.util.Collections;

public class AlignmentFactory {

    /** An alignment holding only the sequence (more can be merged in later). */
    public Alignment createAlignment(Sequence sequence) {
        Alignment a = new Alignment(Collections.singletonList(sequence), Collections.singletonList(new String(sequence.getSymbols())));
        a.setName(sequence.getName());
        return a;
    }
}
