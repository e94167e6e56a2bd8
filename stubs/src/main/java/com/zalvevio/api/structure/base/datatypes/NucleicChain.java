// Stand-in for the workbench host: a DNA or RNA chain (its nucleotides in order).
package com.zalvevio.api.structure.base.datatypes;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class NucleicChain extends ProjectItem {

    private final String identifier;
    private final List<Nucleotide> nucleotides = new ArrayList<Nucleotide>();
    private NucleicAcid parent;

    public NucleicChain(String identifier) {
        this.identifier = identifier;
    }

    public String getIdentifier() {
        return identifier;
    }

    @Override
    public String getName() {
        return identifier;
    }

    /** The chain's bases as letters. */
    public String getSequenceString() {
        StringBuilder sb = new StringBuilder(nucleotides.size());
        for (Nucleotide n : nucleotides) {
            sb.append(n.getBaseLetter());
        }
        return sb.toString();
    }

    public List<Nucleotide> getNucleotides() {
        return Collections.unmodifiableList(nucleotides);
    }

    /** The same as {@link #getNucleotides()}: the chain's residues. */
    public List<Nucleotide> getResidues() {
        return getNucleotides();
    }

    void addNucleotide(Nucleotide n) {
        nucleotides.add(n);
    }

    public NucleicAcid getParent() {
        return parent;
    }

    void setParent(NucleicAcid parent) {
        this.parent = parent;
    }
}
