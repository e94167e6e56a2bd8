// Stand-in for the workbench host: the 3D object of an atom group of the project.
package com.zalvevio.api.structure.viewer.objects;

import com.zalvevio.api.structure.base.datatypes.AtomGroup;
import com.zalvevio.api.structure.base.datatypes.MoleculeAtom;

public class AtomGroup3D extends Selection3D {

    private final AtomGroup group;

    public AtomGroup3D(AtomGroup group) {
        super(group.getDisplayName(), group);
        this.group = group;
        for (MoleculeAtom ma : group.getMoleculeAtomList()) {
            addAtom(ma.getAtom(), ma.getMolecule());
        }
    }

    public AtomGroup getSelection() {
        return group;
    }

    /** The group's atoms with the molecules they belong to. */
    public Molecule3D getMolecule3D() {
        return atoms;
    }
}
