// Stand-in for the workbench host: a helix, sheet strand or coil between two residues of a protein.
package com.zalvevio.api.structure.base.datatypes;

public class SecondaryStructureItem {

    public enum SecondaryStructureType {
        HELIX, SHEET, COIL
    }

    private final SecondaryStructureType type;
    private final Residue from;
    private final Residue to;

    public SecondaryStructureItem(SecondaryStructureType type, Residue from, Residue to) {
        this.type = type;
        this.from = from;
        this.to = to;
    }

    public SecondaryStructureType getType() {
        return type;
    }

    public Residue getFrom() {
        return from;
    }

    public Residue getTo() {
        return to;
    }
}
