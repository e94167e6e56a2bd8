// Stand-in for the workbench host: an issue about (some atoms of) a molecule.
package com.zalvevio.api.structure.base.datatypes;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class MoleculeIssue extends Issue {

    private final Molecule molecule;
    private final List<Atom> atoms;

    public MoleculeIssue(String category, String description, String location, Molecule molecule, List<Atom> atoms) {
        super(category, description, location);
        this.molecule = molecule;
        this.atoms = new ArrayList<Atom>(atoms);
    }

    public Molecule getMolecule() {
        return molecule;
    }

    /** The atoms concerned; empty when the whole molecule is. */
    public List<Atom> getAtoms() {
        return Collections.unmodifiableList(atoms);
    }
}
