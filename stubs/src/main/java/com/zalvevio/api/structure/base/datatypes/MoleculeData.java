// Stand-in for the workbench host: the data (property values) of a molecule with their column names.
package com.zalvevio.api.structure.base.datatypes;

import java.util.ArrayList;
import java.util.List;

public class MoleculeData {

    private final List<Object> data;
    private final DataHeader header;

    public MoleculeData(List<Object> data, DataHeader header) {
        this.data = data;
        this.header = header;
    }

    /** The values, one per header column; changes to the list change the data. */
    public List<Object> getData() {
        return data;
    }

    public DataHeader getHeader() {
        return header;
    }

    public MoleculeData createDeepCopy() {
        return new MoleculeData(new ArrayList<Object>(data), new DataHeader(new ArrayList<String>(header.getHeaders())));
    }
}
