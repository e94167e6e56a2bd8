// Stand-in for the workbench host: a nucleotide of a DNA or RNA chain.
package com.zalvevio.api.structure.base.datatypes;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class Nucleotide {

    private final String name;
    private final int sequenceIdentifier;
    private final String insertionCode;
    private final List<Atom> atoms = new ArrayList<Atom>();

    public Nucleotide(String name, int sequenceIdentifier, String insertionCode) {
        this.name = name;
        this.sequenceIdentifier = sequenceIdentifier;
        this.insertionCode = insertionCode;
    }

    public String getName() {
        return name;
    }

    public int getSequenceIdentifier() {
        return sequenceIdentifier;
    }

    public String getInsertionCode() {
        return insertionCode;
    }

    public List<Atom> getAtoms() {
        return Collections.unmodifiableList(atoms);
    }

    void addAtom(Atom a) {
        atoms.add(a);
    }

    /** The base letter (A, C, G, T or U; N when unknown). */
    char getBaseLetter() {
        return ResidueNames.baseLetter(name);
    }

    boolean isDeoxy() {
        return name.length() == 2 && name.charAt(0) == 'D';
    }

    @Override
    public String toString() {
        return name + " " + sequenceIdentifier + insertionCode;
    }
}
