// Stand-in for the workbench host: atoms of one or more molecules shown together (a molecule, a chain, the atoms
// of an atom group); guest objects are shown for other views and are not part of the project.
package com.zalvevio.api.structure.viewer.objects;

import com.zalvevio.api.structure.base.datatypes.Atom;
import com.zalvevio.api.structure.base.datatypes.Molecule;
import com.zalvevio.api.structure.base.datatypes.ProjectItem;

import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

public class Molecule3D extends ProjectItem3D {

    private final Molecule molecule;
    private final List<Atom> atoms = new ArrayList<Atom>();
    private final Map<Atom, Molecule> atomMolecules = new IdentityHashMap<Atom, Molecule>();
    private final boolean guestObject;

    /** A whole molecule. */
    public Molecule3D(Molecule molecule, boolean guestObject) {
        this(molecule.getName(), guestObject ? null : molecule, molecule, molecule.getAtoms(), guestObject);
    }

    /** Some atoms of a molecule, shown for the item. */
    protected Molecule3D(String name, ProjectItem item, Molecule molecule, List<Atom> atoms, boolean guestObject) {
        super(name, item);
        this.molecule = molecule;
        this.guestObject = guestObject;
        for (Atom a : atoms) {
            addAtom(a, molecule);
        }
    }

    protected void addAtom(Atom a, Molecule m) {
        atoms.add(a);
        atomMolecules.put(a, m);
    }

    /** The molecule shown; for atoms of several molecules, the first one. */
    public Molecule getMolecule() {
        return molecule;
    }

    public List<Atom> getAtoms() {
        return atoms;
    }

    public Molecule getMoleculeForAtom(Atom a) {
        return atomMolecules.get(a);
    }

    public boolean isGuestObject() {
        return guestObject;
    }
}
