// Stand-in for the workbench host: one change to a molecule, carried out by a facade.
package com.zalvevio.api.structure.base;

import com.zalvevio.api.structure.base.datatypes.BindingSiteSetup;

public interface MoleculeModification {

    /** True when the change removes something the binding site setup needs, so that the setup must go. */
    boolean needsToBeDeleted(BindingSiteSetup setup);

    /** Carries out the change. */
    void apply();
}
