// Stand-in for the workbench host: how the atoms of a 3D object are coloured (by element, or one custom colour for
// all atoms or for the carbons only).
package com.zalvevio.api.structure.viewer.editors;

import com.zalvevio.api.structure.base.datatypes.Atom;
import com.zalvevio.api.structure.base.math.Vector3;

import java.awt.Color;
import java.util.List;
import java.util.Map;

public final class ColorScheme {

    public static final ColorScheme ELEMENT = new ColorScheme(Kind.ELEMENT, null);

    /** Distinct colours for telling objects apart (RGB in 0..1). */
    public static final List<Vector3> ID_COLORS = List.of(
        new Vector3(0.9, 0.1, 0.1), new Vector3(0.1, 0.6, 0.1), new Vector3(0.2, 0.3, 0.9),
        new Vector3(0.9, 0.8, 0.1), new Vector3(0.8, 0.2, 0.8), new Vector3(0.1, 0.8, 0.8),
        new Vector3(0.9, 0.5, 0.1), new Vector3(0.6, 0.4, 0.2), new Vector3(0.5, 0.9, 0.3),
        new Vector3(0.4, 0.6, 1.0), new Vector3(1.0, 0.6, 0.7), new Vector3(0.6, 0.6, 0.6));

    private static final Map<String, Color> ELEMENT_COLORS = Map.of(
        "C", Color.GRAY, "N", Color.BLUE, "O", Color.RED, "S", Color.YELLOW, "P", Color.ORANGE, "H", Color.WHITE);

    private enum Kind { ELEMENT, CUSTOM, CUSTOM_CARBON }

    private final Kind kind;
    private final Color color;

    private ColorScheme(Kind kind, Color color) {
        this.kind = kind;
        this.color = color;
    }

    /** All atoms in the colour. */
    public static ColorScheme createCustom(Color color) {
        return new ColorScheme(Kind.CUSTOM, color);
    }

    /** Carbon atoms in the colour, other atoms by element. */
    public static ColorScheme createCustomCarbon(Color color) {
        return new ColorScheme(Kind.CUSTOM_CARBON, color);
    }

    public Color getColor(Atom atom) {
        if (kind == Kind.CUSTOM || (kind == Kind.CUSTOM_CARBON && "C".equalsIgnoreCase(atom.getElement()))) {
            return color;
        }
        Color c = atom.getElement() == null ? null : ELEMENT_COLORS.get(atom.getElement().toUpperCase());
        return c == null ? Color.PINK : c;
    }

    /** The scheme as text, read back by {@link #fromString(String)}. */
    public String asString() {
        return color == null ? kind.name() : kind.name() + ":" + color.getRGB();
    }

    public static ColorScheme fromString(String s) {
        String[] parts = s.split(":");
        Kind kind = Kind.valueOf(parts[0]);
        return kind == Kind.ELEMENT ? ELEMENT : new ColorScheme(kind, new Color(Integer.parseInt(parts[1]), true));
    }
}
