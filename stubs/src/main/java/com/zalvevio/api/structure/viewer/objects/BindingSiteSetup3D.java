// Stand-in for the workbench host: the 3D object of a binding site: the atoms of its target chains inside its
// docking volume.
package com.zalvevio.api.structure.viewer.objects;

import com.zalvevio.api.structure.base.datatypes.Atom;
import com.zalvevio.api.structure.base.datatypes.BindingSiteSetup;
import com.zalvevio.api.structure.base.datatypes.ProteinChain;
import com.zalvevio.api.structure.base.datatypes.WorkingVolume;

import java.util.ArrayList;
import java.util.List;

public class BindingSiteSetup3D extends ProjectItem3D {

    private final List<Atom> atoms = new ArrayList<Atom>();

    public BindingSiteSetup3D(BindingSiteSetup setup) {
        super(setup.getDisplayName(), setup);
        WorkingVolume volume = setup.getDockingVolume();
        for (ProteinChain pc : setup.getTargetProteinChains()) {
            for (Atom a : pc.getChain().getAtomsCached()) {
                if (a.getPosition().subtractBy(volume.getCenter()).length() <= volume.getRadius()) {
                    atoms.add(a);
                }
            }
        }
    }

    public List<Atom> getAtoms() {
        return atoms;
    }
}
