// Stand-in for the workbench host: how one project item is shown (visible, styles, colours), saved in view states.
package com.zalvevio.api.structure.viewer.editors;

import com.zalvevio.api.base.util.State;
import com.zalvevio.api.structure.viewer.objects.Object3D;

import java.util.EnumSet;
import java.util.Set;

public class ProjectItemState {

    private static final String ID_KEY = "VisualizationID";
    private static final String VISIBLE_KEY = "Visible";
    private static final String STYLES_KEY = "Styles";
    private static final String ATOM_COLOR_KEY = "AtomColor";
    private static final String BACKBONE_COLOR_KEY = "BackboneColor";
    private static final String SURFACE_COLOR_KEY = "SurfaceColor";
    private static final String LABEL_COLOR_KEY = "LabelColor";

    private final int visualizationID;
    private boolean visible;
    private final Set<Object3D.QuickStyle> styles = EnumSet.noneOf(Object3D.QuickStyle.class);
    private ColorScheme atomColor = ColorScheme.ELEMENT;
    private ColorScheme backboneColor = ColorScheme.ELEMENT;
    private ColorScheme surfaceColor = ColorScheme.ELEMENT;
    private ColorScheme labelColor = ColorScheme.ELEMENT;

    public ProjectItemState(int visualizationID, boolean visible, Set<Object3D.QuickStyle> styles) {
        this.visualizationID = visualizationID;
        this.visible = visible;
        this.styles.addAll(styles);
    }

    /** A state saved by {@link #asState()}. */
    public ProjectItemState(State s) {
        Integer id = s.get(ID_KEY, Integer.class);
        if (id == null) {
            throw new IllegalArgumentException("No visualization id in " + s);
        }
        this.visualizationID = id;
        this.visible = s.get(VISIBLE_KEY, Boolean.class, true);
        for (String style : s.get(STYLES_KEY, String.class, "").split(",")) {
            if (!style.isEmpty()) {
                styles.add(Object3D.QuickStyle.valueOf(style));
            }
        }
        atomColor = ColorScheme.fromString(s.get(ATOM_COLOR_KEY, String.class, atomColor.asString()));
        backboneColor = ColorScheme.fromString(s.get(BACKBONE_COLOR_KEY, String.class, backboneColor.asString()));
        surfaceColor = ColorScheme.fromString(s.get(SURFACE_COLOR_KEY, String.class, surfaceColor.asString()));
        labelColor = ColorScheme.fromString(s.get(LABEL_COLOR_KEY, String.class, labelColor.asString()));
    }

    public State asState() {
        State s = new State();
        s.put(ID_KEY, visualizationID);
        s.put(VISIBLE_KEY, visible);
        StringBuilder sb = new StringBuilder();
        for (Object3D.QuickStyle style : styles) {
            sb.append(sb.length() == 0 ? "" : ",").append(style.name());
        }
        s.put(STYLES_KEY, sb.toString());
        s.put(ATOM_COLOR_KEY, atomColor.asString());
        s.put(BACKBONE_COLOR_KEY, backboneColor.asString());
        s.put(SURFACE_COLOR_KEY, surfaceColor.asString());
        s.put(LABEL_COLOR_KEY, labelColor.asString());
        return s;
    }

    public int getVisualizationID() {
        return visualizationID;
    }

    public boolean isVisible() {
        return visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public Set<Object3D.QuickStyle> getStyles() {
        return styles;
    }

    public ColorScheme getAtomColor() {
        return atomColor;
    }

    public ProjectItemState setAtomColor(ColorScheme c) {
        this.atomColor = c;
        return this;
    }

    public ColorScheme getBackboneColor() {
        return backboneColor;
    }

    public ProjectItemState setBackboneColor(ColorScheme c) {
        this.backboneColor = c;
        return this;
    }

    public ColorScheme getSurfaceColor() {
        return surfaceColor;
    }

    public ProjectItemState setSurfaceColor(ColorScheme c) {
        this.surfaceColor = c;
        return this;
    }

    public ColorScheme getLabelColor() {
        return labelColor;
    }

    public ProjectItemState setLabelColor(ColorScheme c) {
        this.labelColor = c;
        return this;
    }
}
