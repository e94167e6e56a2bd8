// Stand-in for the workbench host: the 3D object of a protein chain.
package com.zalvevio.api.structure.viewer.objects;

import com.zalvevio.api.structure.base.datatypes.Chain;

public class ProteinChain3D extends Molecule3D {

    private final Chain chain;

    public ProteinChain3D(Chain chain) {
        super(chain.getParent().getName() + " Chain " + chain.getIdentifier(), chain, chain.getParent(),
            chain.getAtomsCached(), false);
        this.chain = chain;
    }

    public Chain getProteinChain() {
        return chain;
    }
}
