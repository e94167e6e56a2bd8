// Stand-in for the workbench host: the column names of the data (properties) of molecules.
package com.zalvevio.api.structure.base.datatypes;

import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class DataHeader {

    private static final Set<String> HIDDEN_HEADERS = ConcurrentHashMap.newKeySet();

    private final List<String> headers;

    public DataHeader(List<String> headers) {
        this.headers = headers;
    }

    /** The column names; changes to the list change the header. */
    public List<String> getHeaders() {
        return headers;
    }

    /** The column of the name, or -1. */
    public int getIndexOf(String header) {
        return headers.indexOf(header);
    }

    /** Registers a column that molecule tables keep but do not show. */
    public static void registerHiddenHeader(String header) {
        HIDDEN_HEADERS.add(header);
    }
}
