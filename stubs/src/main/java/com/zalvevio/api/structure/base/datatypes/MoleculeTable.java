// Stand-in for the workbench host: a table of (small) molecules with their data; no tool here creates one.
package com.zalvevio.api.structure.base.datatypes;

import com.zalvevio.api.free.datatypes.ClcObject;

public class MoleculeTable extends ClcObject {

    public MoleculeTable(String name) {
        super(name);
    }
}
