// Stand-in for the workbench host: the colours in which sequence views draw the annotations of each type.
package com.zalvevio.api.clc.plugins.editors.graphics.sequence.sidepanel;

import java.awt.Color;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class FeatureColorMap {

    private static final Color DEFAULT_COLOR = Color.LIGHT_GRAY;
    private static final Map<String, Color> COLORS = new ConcurrentHashMap<String, Color>();

    /** Sets the colour of the annotation type unless it has one. */
    public static void addColorMapEntry(String type, Color color) {
        COLORS.putIfAbsent(type, color);
    }

    public static Color getColor(String type) {
        return COLORS.getOrDefault(type, DEFAULT_COLOR);
    }
}
