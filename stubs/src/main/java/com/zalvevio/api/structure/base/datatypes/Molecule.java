// Stand-in for the workbench host: a molecule of a molecule project (ligand, cofactor, water...); its atoms in order.
package com.zalvevio.api.structure.base.datatypes;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class Molecule extends ProjectItem {

    private final String name;
    private final List<Atom> atoms = new ArrayList<Atom>();
    private MoleculeData moleculeData;
    private String chainIdentifier = "";

    public Molecule(String name) {
        this.name = name;
    }

    @Override
    public String getName() {
        return name;
    }

    public List<Atom> getAtoms() {
        return Collections.unmodifiableList(atoms);
    }

    void addAtom(Atom a) {
        a.setIndex(atoms.size());
        atoms.add(a);
    }

    /** Removes the atoms and numbers the rest anew. */
    void removeAtoms(List<Atom> removed) {
        atoms.removeAll(removed);
        for (int i = 0; i < atoms.size(); i++) {
            atoms.get(i).setIndex(i);
        }
    }

    /** The PDB chain the molecule was read from ("" when unknown). */
    public String getChainIdentifier() {
        return chainIdentifier;
    }

    void setChainIdentifier(String chainIdentifier) {
        this.chainIdentifier = chainIdentifier;
    }

    /** Where in the molecule the given atoms are: the molecule name, then the atoms' names. */
    public String getLocationName(List<Atom> locationAtoms) {
        if (locationAtoms == null || locationAtoms.isEmpty()) {
            return name;
        }
        List<String> names = new ArrayList<String>();
        for (Atom a : locationAtoms) {
            names.add(a.getName());
        }
        return name + ": " + String.join(", ", names);
    }

    public void ensureMoleculeDataExists() {
        if (moleculeData == null) {
            moleculeData = new MoleculeData(new ArrayList<Object>(), new DataHeader(new ArrayList<String>()));
        }
    }

    public MoleculeData getMoleculeData() {
        return moleculeData;
    }

    public void setMoleculeData(MoleculeData moleculeData) {
        this.moleculeData = moleculeData;
    }

    /**
     * A deep copy: new atoms in the same order, the same data and visualization id; the suffix is added to the
     * name and to the identifiers of chains.
     */
    public Molecule copy(String suffix) {
        Molecule m = new Molecule(name + suffix);
        copyInto(m);
        return m;
    }

    final void copyInto(Molecule m) {
        for (Atom a : atoms) {
            m.atoms.add(a.copy());
        }
        m.moleculeData = moleculeData == null ? null : moleculeData.createDeepCopy();
        m.chainIdentifier = chainIdentifier;
        m.setVisualizationID(getVisualizationID());
    }
}
