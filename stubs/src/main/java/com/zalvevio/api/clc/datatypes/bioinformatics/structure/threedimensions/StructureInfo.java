// Stand-in for the workbench host: a 3D structure object of the old format, known by its PDB id.
package com.zalvevio.api.clc.datatypes.bioinformatics.structure.threedimensions;

import com.zalvevio.api.free.datatypes.ClcObject;

public class StructureInfo extends ClcObject {

    private final String structureId;

    public StructureInfo(String name, String structureId) {
        super(name);
        this.structureId = structureId;
    }

    /** The PDB id of the structure. */
    public String getStructureId() {
        return structureId;
    }
}
