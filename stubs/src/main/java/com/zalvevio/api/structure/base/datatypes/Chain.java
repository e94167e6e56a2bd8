// Stand-in for the workbench host: a protein chain (its residues in order).
package com.zalvevio.api.structure.base.datatypes;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class Chain extends ProjectItem {

    private final String identifier;
    private final String sequenceName;
    private final List<Residue> residues = new ArrayList<Residue>();
    private Protein parent;
    private List<Atom> atomsCached;

    public Chain(String identifier, String sequenceName) {
        this.identifier = identifier;
        this.sequenceName = sequenceName;
    }

    /** The PDB chain identifier. */
    public String getIdentifier() {
        return identifier;
    }

    @Override
    public String getName() {
        return identifier;
    }

    /** The name of the chain's sequence. */
    public String getSequenceName() {
        return sequenceName;
    }

    /** The chain's residues as one-letter amino acid codes. */
    public String getSequenceString() {
        StringBuilder sb = new StringBuilder(residues.size());
        for (Residue r : residues) {
            sb.append(r.getOneLetterCode());
        }
        return sb.toString();
    }

    public List<Residue> getResidues() {
        return Collections.unmodifiableList(residues);
    }

    void addResidue(Residue r) {
        r.setParentChain(this);
        residues.add(r);
        atomsCached = null;
    }

    public Protein getParent() {
        return parent;
    }

    void setParent(Protein parent) {
        this.parent = parent;
    }

    /** All atoms of the chain's residues. */
    public List<Atom> getAtomsCached() {
        if (atomsCached == null) {
            List<Atom> atoms = new ArrayList<Atom>();
            for (Residue r : residues) {
                atoms.addAll(r.getAtoms());
            }
            atomsCached = Collections.unmodifiableList(atoms);
        }
        return atomsCached;
    }

    /** True when the other chain is this chain or a copy of it (same identifier, name and residues). */
    public boolean equalTo(Chain other) {
        if (other == this) {
            return true;
        }
        if (other == null || !identifier.equals(other.identifier) || !sequenceName.equals(other.sequenceName)
                || residues.size() != other.residues.size()) {
            return false;
        }
        for (int i = 0; i < residues.size(); i++) {
            Residue a = residues.get(i);
            Residue b = other.residues.get(i);
            if (!a.getName().equals(b.getName()) || a.getSequenceIdentifier() != b.getSequenceIdentifier()
                    || !a.getInsertionCode().equals(b.getInsertionCode())) {
                return false;
            }
        }
        return true;
    }
}
