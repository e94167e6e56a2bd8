// Stand-in for the workbench host: the sequence types and their alphabets.
package com.zalvevio.api.free.datatypes.bioinformatics.sequence.alphabet;

public final class AlphabetTools {

    public static final String DNATYPE = "DNA";
    public static final String RNATYPE = "RNA";
    public static final String PROTEINTYPE = "PROTEIN";

    private static final Alphabet DNA = new Alphabet("ACGTN-", 'N');
    private static final Alphabet RNA = new Alphabet("ACGUN-", 'N');
    private static final Alphabet PROTEIN = new Alphabet("ACDEFGHIKLMNPQRSTVWYBZXUO*-", 'X');

    public static Alphabet getAlphabet(String type) {
        if (DNATYPE.equals(type)) {
            return DNA;
        }
        if (RNATYPE.equals(type)) {
            return RNA;
        }
        if (PROTEINTYPE.equals(type)) {
            return PROTEIN;
        }
        throw new IllegalArgumentException("Unknown sequence type: " + type);
    }

    /** The residues as symbols of the alphabet; letters not in it become its unknown letter. */
    public static byte[] convertToBytes(String residues, Alphabet alphabet) {
        byte[] b = new byte[residues.length()];
        for (int i = 0; i < b.length; i++) {
            b[i] = alphabet.toSymbol(residues.charAt(i));
        }
        return b;
    }
}
