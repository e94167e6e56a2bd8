// Stand-in for the workbench host: a named group of atoms in a molecule project, with annotations.
package com.zalvevio.api.structure.base.datatypes;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class AtomGroup extends ProjectItem {

    private final List<MoleculeAtom> atoms;
    private final String name;
    private final Map<String, String> annotations = new LinkedHashMap<String, String>();

    public AtomGroup(List<MoleculeAtom> atoms, String name) {
        this.atoms = new ArrayList<MoleculeAtom>(atoms);
        this.name = name;
    }

    @Override
    public String getName() {
        return name;
    }

    public List<MoleculeAtom> getMoleculeAtomList() {
        return Collections.unmodifiableList(atoms);
    }

    public void addAnnotation(String key, String value) {
        annotations.put(key, value);
    }

    void copyAnnotationsFrom(AtomGroup other) {
        annotations.putAll(other.annotations);
    }
}
