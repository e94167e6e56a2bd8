// Stand-in for the workbench host: the selected region of a sequence; a change is announced to the sequence.
package com.zalvevio.api.free.datatypes.bioinformatics.sequence.ui;

import com.zalvevio.api.free.datatypes.bioinformatics.sequence.region.Region;

public class SequenceSelection {

    private final Runnable changed;
    private Region region;

    /** A selection that runs changed after each change. */
    public SequenceSelection(Runnable changed) {
        this.changed = changed;
    }

    /** The selected region, or null when nothing is selected. */
    public Region getRegion() {
        return region;
    }

    public void setRegion(Region region) {
        this.region = region;
        changed.run();
    }

    public void clear() {
        this.region = null;
        changed.run();
    }
}
