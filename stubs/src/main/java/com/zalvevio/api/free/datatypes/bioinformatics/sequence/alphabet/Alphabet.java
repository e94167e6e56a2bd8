// Stand-in for the workbench host: the letters of a sequence type and the letter for unknown residues.
package com.zalvevio.api.free.datatypes.bioinformatics.sequence.alphabet;

public final class Alphabet {

    private final String letters;
    private final char unknown;

    Alphabet(String letters, char unknown) {
        this.letters = letters;
        this.unknown = unknown;
    }

    byte toSymbol(char c) {
        char u = Character.toUpperCase(c);
        return (byte) (letters.indexOf(u) >= 0 ? u : unknown);
    }
}
