// Stand-in for the workbench host: a protein chain as listed by its project.
package com.zalvevio.api.structure.base.datatypes;

public class ProteinChain {

    private final Chain chain;

    public ProteinChain(Chain chain) {
        this.chain = chain;
    }

    public Chain getChain() {
        return chain;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof ProteinChain && ((ProteinChain) o).chain == chain;
    }

    @Override
    public int hashCode() {
        return System.identityHashCode(chain);
    }

    @Override
    public String toString() {
        return chain.getSequenceName();
    }
}
