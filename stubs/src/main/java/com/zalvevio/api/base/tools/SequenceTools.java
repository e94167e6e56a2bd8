// Stand-in for the workbench host: sequence helpers.
package com.zalvevio.api.base.tools;

import com.zalvevio.api.free.datatypes.bioinformatics.sequence.Sequence;
import com.zalvevio.api.free.datatypes.bioinformatics.sequence.SequenceSource;
import com.zalvevio.api.free.datatypes.bioinformatics.sequence.SequenceType;
import com.zalvevio.api.free.datatypes.bioinformatics.sequence.alphabet.AlphabetTools;

import java.util.Iterator;

public final class SequenceTools {

    /** True when the source's sequences are DNA or RNA (judged by its first sequence). */
    public static boolean isNucleotide(SequenceSource source) {
        Iterator<Sequence> it = source.getBasicSequenceAccessor().getSequenceIterator(SequenceType.REGULAR);
        if (!it.hasNext()) {
            return false;
        }
        String type = it.next().getType();
        return AlphabetTools.DNATYPE.equals(type) || AlphabetTools.RNATYPE.equals(type);
    }
}
