// Stand-in for the workbench host: a biological unit of a structure (PDB REMARK 350): chains and the
// transformations to apply to them.
package com.zalvevio.api.structure.base.datatypes;

import com.zalvevio.api.structure.base.math.MutableMatrix4;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class BiologicalUnitTransformation {

    private final String multimer;
    private final boolean author;
    private final List<String> chainList;
    private final List<MutableMatrix4> matrices;

    public BiologicalUnitTransformation(String multimer, boolean author, List<String> chainList, List<MutableMatrix4> matrices) {
        this.multimer = multimer;
        this.author = author;
        this.chainList = new ArrayList<String>(chainList);
        this.matrices = new ArrayList<MutableMatrix4>(matrices);
    }

    /** The kind of multimer, e.g. "DIMERIC". */
    public String getMultimer() {
        return multimer;
    }

    /** True when the authors gave the unit; false when software determined it. */
    public boolean isAuthor() {
        return author;
    }

    /** The identifiers of the chains the transformations apply to. */
    public List<String> getChainList() {
        return Collections.unmodifiableList(chainList);
    }

    public List<MutableMatrix4> getMutableMatrixList() {
        return Collections.unmodifiableList(matrices);
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof BiologicalUnitTransformation)) {
            return false;
        }
        BiologicalUnitTransformation b = (BiologicalUnitTransformation) o;
        return multimer.equals(b.multimer) && author == b.author && chainList.equals(b.chainList) && matrices.equals(b.matrices);
    }

    @Override
    public int hashCode() {
        return (multimer.hashCode() * 31 + chainList.hashCode()) * 31 + matrices.hashCode();
    }

    @Override
    public String toString() {
        return multimer + (author ? " (author assigned)" : "") + ", chains " + String.join(" ", chainList)
                + ", " + matrices.size() + " transformation(s)";
    }
}
