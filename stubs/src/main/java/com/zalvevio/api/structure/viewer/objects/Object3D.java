// Stand-in for the workbench host: something shown in the 3D view (a molecule, chain, atom group or a category of
// them), with its visibility, drawing styles and colours.
package com.zalvevio.api.structure.viewer.objects;

import com.zalvevio.api.structure.base.datatypes.Atom;
import com.zalvevio.api.structure.base.math.BoundingBox;
import com.zalvevio.api.structure.viewer.editors.ColorScheme;

import java.util.EnumSet;
import java.util.List;
import java.util.Set;

public abstract class Object3D {

    public enum QuickStyle {
        WIREFRAME, BALL_AND_STICK, BACKBONE
    }

    private final String name;
    private boolean visible = true;
    private final Set<QuickStyle> styles = EnumSet.noneOf(QuickStyle.class);
    private ColorScheme colorScheme = ColorScheme.ELEMENT;

    protected Object3D(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    /** The atoms the object draws. */
    public abstract List<Atom> getAtoms();

    public boolean isVisible() {
        return visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public Set<QuickStyle> getStyles() {
        return styles;
    }

    public void setStyles(Set<QuickStyle> newStyles) {
        styles.clear();
        styles.addAll(newStyles);
    }

    public ColorScheme getColorScheme() {
        return colorScheme;
    }

    public void setColorScheme(ColorScheme colorScheme) {
        this.colorScheme = colorScheme;
    }

    /** The box around the object's atoms; empty for a hidden object unless hidden ones are included. */
    public BoundingBox getBoundingBox(boolean includeHidden) {
        BoundingBox bb = new BoundingBox();
        if (visible || includeHidden) {
            for (Atom a : getAtoms()) {
                bb.expandBoundingBox(a.getPosition());
            }
        }
        return bb;
    }

    @Override
    public String toString() {
        return name;
    }
}
