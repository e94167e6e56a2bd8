// Stand-in for the workbench host: an atom that the 3D view can select, with the molecule that holds it.
package com.zalvevio.api.structure.base.datatypes;

import com.zalvevio.api.structure.base.math.Vector3;

public class SelectableAtom {

    private final Atom atom;
    private final Molecule molecule;

    public SelectableAtom(Atom atom, Molecule molecule) {
        this.atom = atom;
        this.molecule = molecule;
    }

    public Atom getAtom() {
        return atom;
    }

    public Molecule getMolecule() {
        return molecule;
    }

    public Vector3 getPosition() {
        return atom.getPosition();
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof SelectableAtom && ((SelectableAtom) o).atom == atom && ((SelectableAtom) o).molecule == molecule;
    }

    @Override
    public int hashCode() {
        return System.identityHashCode(atom) * 31 + System.identityHashCode(molecule);
    }
}
