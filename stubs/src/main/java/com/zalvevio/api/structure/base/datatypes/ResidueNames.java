// Stand-in for the workbench host: the residue names of amino acids and nucleotides in PDB files.
package com.zalvevio.api.structure.base.datatypes;

import java.util.Map;

final class ResidueNames {

    private static final Map<String, Character> AMINO_ACIDS = Map.ofEntries(
            Map.entry("ALA", 'A'), Map.entry("ARG", 'R'), Map.entry("ASN", 'N'), Map.entry("ASP", 'D'),
            Map.entry("CYS", 'C'), Map.entry("GLN", 'Q'), Map.entry("GLU", 'E'), Map.entry("GLY", 'G'),
            Map.entry("HIS", 'H'), Map.entry("ILE", 'I'), Map.entry("LEU", 'L'), Map.entry("LYS", 'K'),
            Map.entry("MET", 'M'), Map.entry("PHE", 'F'), Map.entry("PRO", 'P'), Map.entry("SER", 'S'),
            Map.entry("THR", 'T'), Map.entry("TRP", 'W'), Map.entry("TYR", 'Y'), Map.entry("VAL", 'V'),
            Map.entry("MSE", 'M'), Map.entry("SEC", 'U'), Map.entry("PYL", 'O'));

    private static final Map<String, Character> NUCLEOTIDES = Map.of(
            "A", 'A', "C", 'C', "G", 'G', "U", 'U', "T", 'T',
            "DA", 'A', "DC", 'C', "DG", 'G', "DT", 'T', "DU", 'U');

    static boolean isAminoAcid(String name) {
        return AMINO_ACIDS.containsKey(name);
    }

    static boolean isNucleotide(String name) {
        return NUCLEOTIDES.containsKey(name);
    }

    static char aminoAcidLetter(String name) {
        Character c = AMINO_ACIDS.get(name);
        return c == null ? 'X' : c;
    }

    static char baseLetter(String name) {
        Character c = NUCLEOTIDES.get(name);
        return c == null ? 'N' : c;
    }
}
