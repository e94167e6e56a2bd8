// Stand-in for the workbench host: the PLANTS docking score function; here only its molecule-data columns.
package com.zalvevio.structure.base.forcefields;

import com.zalvevio.api.structure.base.datatypes.DataHeader;

public final class Plants {

    /** The molecule-data columns of the score terms, kept in tables but not shown. */
    private static final String[] HIDDEN_HEADERS = {"PLANTS score terms", "PLANTS pose rank"};

    public static void registerHiddenHeaders() {
        for (String h : HIDDEN_HEADERS) {
            DataHeader.registerHiddenHeader(h);
        }
    }
}
