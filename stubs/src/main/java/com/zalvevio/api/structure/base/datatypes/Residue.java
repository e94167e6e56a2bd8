// Stand-in for the workbench host: an amino acid residue of a protein chain.
package com.zalvevio.api.structure.base.datatypes;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class Residue {

    private static final List<String> BACKBONE = List.of("N", "CA", "C", "O");

    private final String name;
    private final int sequenceIdentifier;
    private final String insertionCode;
    private final List<Atom> atoms = new ArrayList<Atom>();
    private Chain parentChain;

    public Residue(String name, int sequenceIdentifier, String insertionCode) {
        this.name = name;
        this.sequenceIdentifier = sequenceIdentifier;
        this.insertionCode = insertionCode;
    }

    public String getName() {
        return name;
    }

    /** The residue number in the PDB file. */
    public int getSequenceIdentifier() {
        return sequenceIdentifier;
    }

    /** The PDB insertion code, "" when there is none. */
    public String getInsertionCode() {
        return insertionCode;
    }

    public List<Atom> getAtoms() {
        return Collections.unmodifiableList(atoms);
    }

    void addAtom(Atom a) {
        atoms.add(a);
    }

    /** The N, CA, C and O atoms that the residue has. */
    public List<Atom> getBackboneAtoms() {
        List<Atom> result = new ArrayList<Atom>();
        for (Atom a : atoms) {
            if (BACKBONE.contains(a.getName())) {
                result.add(a);
            }
        }
        return result;
    }

    /** The C-alpha atom, or null. */
    public Atom getBackboneCA() {
        for (Atom a : atoms) {
            if ("CA".equals(a.getName())) {
                return a;
            }
        }
        return null;
    }

    public Chain getParentChain() {
        return parentChain;
    }

    void setParentChain(Chain chain) {
        this.parentChain = chain;
    }

    /** The one-letter code of the amino acid, X when not a standard one. */
    char getOneLetterCode() {
        return ResidueNames.aminoAcidLetter(name);
    }

    @Override
    public String toString() {
        return name + " " + sequenceIdentifier + insertionCode;
    }
}
