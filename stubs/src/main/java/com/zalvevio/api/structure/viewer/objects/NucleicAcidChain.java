// Stand-in for the workbench host: the 3D object of a nucleic acid chain.
package com.zalvevio.api.structure.viewer.objects;

import com.zalvevio.api.structure.base.datatypes.Atom;
import com.zalvevio.api.structure.base.datatypes.NucleicChain;
import com.zalvevio.api.structure.base.datatypes.Nucleotide;

import java.util.ArrayList;
import java.util.List;

public class NucleicAcidChain extends Molecule3D {

    private final NucleicChain chain;

    public NucleicAcidChain(NucleicChain chain) {
        super(chain.getParent().getName() + " Chain " + chain.getIdentifier(), chain, chain.getParent(),
            atomsOf(chain), false);
        this.chain = chain;
    }

    private static List<Atom> atomsOf(NucleicChain chain) {
        List<Atom> atoms = new ArrayList<Atom>();
        for (Nucleotide n : chain.getNucleotides()) {
            atoms.addAll(n.getAtoms());
        }
        return atoms;
    }

    public NucleicChain getNucleicChain() {
        return chain;
    }
}
