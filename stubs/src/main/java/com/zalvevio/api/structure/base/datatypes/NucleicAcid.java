// Stand-in for the workbench host: a DNA or RNA molecule with its chains of nucleotides.
package com.zalvevio.api.structure.base.datatypes;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class NucleicAcid extends Molecule {

    private final List<NucleicChain> chains = new ArrayList<NucleicChain>();

    public NucleicAcid(String name) {
        super(name);
    }

    public List<NucleicChain> getChains() {
        return Collections.unmodifiableList(chains);
    }

    void addChain(NucleicChain chain) {
        chain.setParent(this);
        chains.add(chain);
    }

    void removeChain(NucleicChain chain) {
        chains.remove(chain);
        List<Atom> removed = new ArrayList<Atom>();
        for (Nucleotide n : chain.getNucleotides()) {
            removed.addAll(n.getAtoms());
        }
        removeAtoms(removed);
    }

    /** True unless a nucleotide is a ribonucleotide (A, C, G, U rather than DA, DC, DG, DT). */
    public boolean isDNA() {
        for (NucleicChain c : chains) {
            for (Nucleotide n : c.getNucleotides()) {
                if (!n.isDeoxy()) {
                    return false;
                }
            }
        }
        return true;
    }

    @Override
    public List<NucleicChain> getProjectItemChildren() {
        return getChains();
    }

    @Override
    public NucleicAcid copy(String suffix) {
        NucleicAcid na = new NucleicAcid(getName() + suffix);
        copyInto(na);
        for (NucleicChain c : chains) {
            NucleicChain c2 = new NucleicChain(c.getIdentifier() + suffix);
            c2.setVisualizationID(c.getVisualizationID());
            for (Nucleotide n : c.getNucleotides()) {
                Nucleotide n2 = new Nucleotide(n.getName(), n.getSequenceIdentifier(), n.getInsertionCode());
                for (Atom a : n.getAtoms()) {
                    n2.addAtom(na.getAtoms().get(a.getIndex()));
                }
                c2.addNucleotide(n2);
            }
            na.addChain(c2);
        }
        return na;
    }
}
