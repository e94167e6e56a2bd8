// Stand-in for the workbench host: an atom together with the molecule that holds it.
package com.zalvevio.api.structure.base.datatypes;

public class MoleculeAtom {

    private final Molecule molecule;
    private final Atom atom;

    public MoleculeAtom(Molecule molecule, Atom atom) {
        this.molecule = molecule;
        this.atom = atom;
    }

    public Molecule getMolecule() {
        return molecule;
    }

    public Atom getAtom() {
        return atom;
    }
}
