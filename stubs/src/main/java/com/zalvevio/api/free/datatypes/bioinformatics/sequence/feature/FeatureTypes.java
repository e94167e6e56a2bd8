// Stand-in for the workbench host: feature (annotation) type names and whether each type is shown by default.
package com.zalvevio.api.free.datatypes.bioinformatics.sequence.feature;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class FeatureTypes {

    public static final String ALPHA_HELIX = "Helix";
    public static final String BETA_STRAND = "Strand";
    public static final String TURN = "Turn";

    private static final Map<String, Boolean> SHOWN_BY_DEFAULT = new ConcurrentHashMap<String, Boolean>();

    public static void setIsShownByDefault(String type, boolean shown) {
        SHOWN_BY_DEFAULT.put(type, shown);
    }
}
