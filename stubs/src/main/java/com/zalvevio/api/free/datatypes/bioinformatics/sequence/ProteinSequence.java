// Stand-in for the workbench host: an amino acid sequence.
package com.zalvevio.api.free.datatypes.bioinformatics.sequence;

import com.zalvevio.api.free.datatypes.bioinformatics.sequence.alphabet.AlphabetTools;

public class ProteinSequence extends Sequence {

    public ProteinSequence(String name, byte[] symbols) {
        super(name, symbols, AlphabetTools.PROTEINTYPE);
    }
}
