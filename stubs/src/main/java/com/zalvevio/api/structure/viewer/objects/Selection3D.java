// Stand-in for the workbench host: atoms drawn highlighted in the 3D view (the current selection, an atom group).
package com.zalvevio.api.structure.viewer.objects;

import com.zalvevio.api.structure.base.datatypes.Atom;
import com.zalvevio.api.structure.base.datatypes.Molecule;
import com.zalvevio.api.structure.base.datatypes.ProjectItem;

import java.util.Collections;
import java.util.List;

public class Selection3D extends ProjectItem3D {

    protected final Molecule3D atoms;

    public Selection3D(String name, ProjectItem item) {
        super(name, item);
        atoms = new Molecule3D(name, item, null, Collections.<Atom>emptyList(), false);
    }

    public void addAtom(Atom a, Molecule m) {
        atoms.addAtom(a, m);
    }

    public List<Atom> getAtoms() {
        return atoms.getAtoms();
    }
}
