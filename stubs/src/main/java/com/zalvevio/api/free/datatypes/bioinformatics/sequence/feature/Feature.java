// Stand-in for the workbench host: an annotation (feature) on a sequence: name, type, region and key-value notes.
package com.zalvevio.api.free.datatypes.bioinformatics.sequence.feature;

import com.zalvevio.api.base.util.NoRemovalIterator;
import com.zalvevio.api.free.datatypes.ClcKeyValue;
import com.zalvevio.api.free.datatypes.bioinformatics.sequence.region.Region;

import java.util.ArrayList;
import java.util.List;

public class Feature {

    private final String name;
    private final Region region;
    private final String type;
    private final List<ClcKeyValue> annotations = new ArrayList<ClcKeyValue>();

    public Feature(String name, Region region, String type) {
        this.name = name;
        this.region = region;
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public Region getRegion() {
        return region;
    }

    public String getType() {
        return type;
    }

    /** The feature's notes (none unless read with the feature from a file). */
    public NoRemovalIterator<ClcKeyValue> getAnnotationIterator() {
        return new NoRemovalIterator<ClcKeyValue>(annotations.iterator());
    }

    @Override
    public String toString() {
        return type + " " + name + " " + region;
    }
}
