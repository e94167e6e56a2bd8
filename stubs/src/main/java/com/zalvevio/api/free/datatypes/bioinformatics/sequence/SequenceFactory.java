// Stand-in for the workbench host: creates sequences (amino acid ones as ProteinSequence).
package com.zalvevio.api.free.datatypes.bioinformatics.sequence;

import com.zalvevio.api.free.datatypes.bioinformatics.sequence.alphabet.AlphabetTools;

public class SequenceFactory {

    /** A sequence of the type (AlphabetTools.DNATYPE, RNATYPE, PROTEINTYPE) from its residues as letters. */
    public Sequence createSequence(String name, String residues, String type) {
        return createBasicSequence(name, AlphabetTools.convertToBytes(residues, AlphabetTools.getAlphabet(type)), type);
    }

    /** A sequence of the type from its symbols (letters as bytes). */
    public Sequence createBasicSequence(String name, byte[] symbols, String type) {
        if (AlphabetTools.PROTEINTYPE.equals(type)) {
            return new ProteinSequence(name, symbols);
        }
        return new Sequence(name, symbols, type);
    }
}
