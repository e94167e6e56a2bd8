// Stand-in for the workbench host: a structure search (at NCBI/PDB) as a workbench object: its search settings.
package com.zalvevio.api.clc.search.ncbi;

import com.zalvevio.api.base.util.State;
import com.zalvevio.api.free.datatypes.ClcObject;

public class NcbiStructureSearchObject extends ClcObject {

    private State searchSettings = new State();

    private NcbiStructureSearchObject(String name) {
        super(name);
    }

    /** A new search object with the default name. */
    public static NcbiStructureSearchObject createNamed() {
        return new NcbiStructureSearchObject("Structure search");
    }

    public State getSearchSettings() {
        return searchSettings;
    }

    public void setSearchSettings(State settings) {
        this.searchSettings = settings;
    }
}
