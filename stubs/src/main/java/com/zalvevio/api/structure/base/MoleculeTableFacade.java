// Stand-in for the workbench host: changes molecules of a molecule table after checking that nothing holds it.
package com.zalvevio.api.structure.base;

import com.zalvevio.api.free.workbench.WorkbenchManager;
import com.zalvevio.api.structure.base.datatypes.MoleculeTable;

public class MoleculeTableFacade extends AbstractFacade {

    public MoleculeTableFacade(MoleculeTable table, WorkbenchManager manager) {
        super(table, manager, null);
    }
}
