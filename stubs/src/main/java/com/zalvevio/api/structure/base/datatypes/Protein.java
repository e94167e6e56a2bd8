// Stand-in for the workbench host: a protein molecule with its chains of residues and secondary structure.
package com.zalvevio.api.structure.base.datatypes;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

public class Protein extends Molecule {

    private final List<Chain> chains = new ArrayList<Chain>();
    private final List<SecondaryStructureItem> secondaryStructure = new ArrayList<SecondaryStructureItem>();
    private Map<Atom, Residue> residueForAtom;

    public Protein(String name) {
        super(name);
    }

    public List<Chain> getChains() {
        return Collections.unmodifiableList(chains);
    }

    void addChain(Chain chain) {
        chain.setParent(this);
        chains.add(chain);
        residueForAtom = null;
    }

    void removeChain(Chain chain) {
        chains.remove(chain);
        secondaryStructure.removeIf(s -> s.getFrom().getParentChain() == chain || s.getTo().getParentChain() == chain);
        removeAtoms(chain.getAtomsCached());
        residueForAtom = null;
    }

    public List<SecondaryStructureItem> getSecondaryStructure() {
        return Collections.unmodifiableList(secondaryStructure);
    }

    void addSecondaryStructure(SecondaryStructureItem item) {
        secondaryStructure.add(item);
    }

    /** The residue holding the atom, or null. */
    public Residue getResidueForAtomCached(Atom atom) {
        if (residueForAtom == null) {
            Map<Atom, Residue> map = new IdentityHashMap<Atom, Residue>();
            for (Chain c : chains) {
                for (Residue r : c.getResidues()) {
                    for (Atom a : r.getAtoms()) {
                        map.put(a, r);
                    }
                }
            }
            residueForAtom = map;
        }
        return residueForAtom.get(atom);
    }

    @Override
    public List<Chain> getProjectItemChildren() {
        return getChains();
    }

    @Override
    public Protein copy(String suffix) {
        Protein p = new Protein(getName() + suffix);
        copyInto(p);
        Map<Residue, Residue> residueCopies = new HashMap<Residue, Residue>();
        for (Chain c : chains) {
            Chain c2 = new Chain(c.getIdentifier() + suffix, c.getSequenceName() + suffix);
            c2.setVisualizationID(c.getVisualizationID());
            for (Residue r : c.getResidues()) {
                Residue r2 = new Residue(r.getName(), r.getSequenceIdentifier(), r.getInsertionCode());
                for (Atom a : r.getAtoms()) {
                    r2.addAtom(p.getAtoms().get(a.getIndex()));
                }
                c2.addResidue(r2);
                residueCopies.put(r, r2);
            }
            p.addChain(c2);
        }
        for (SecondaryStructureItem s : secondaryStructure) {
            p.addSecondaryStructure(new SecondaryStructureItem(s.getType(),
                    residueCopies.get(s.getFrom()), residueCopies.get(s.getTo())));
        }
        return p;
    }
}
