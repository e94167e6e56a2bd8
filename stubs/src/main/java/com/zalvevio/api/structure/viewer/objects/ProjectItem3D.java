// Stand-in for the workbench host: the 3D object of a project item; its look is saved as a ProjectItemState.
package com.zalvevio.api.structure.viewer.objects;

import com.zalvevio.api.structure.base.datatypes.ProjectItem;
import com.zalvevio.api.structure.viewer.editors.ColorScheme;
import com.zalvevio.api.structure.viewer.editors.ProjectItemState;

public abstract class ProjectItem3D extends Object3D {

    private final ProjectItem projectItem;
    private ColorScheme backboneColor = ColorScheme.ELEMENT;
    private ColorScheme surfaceColor = ColorScheme.ELEMENT;
    private ColorScheme labelColor = ColorScheme.ELEMENT;

    protected ProjectItem3D(String name, ProjectItem projectItem) {
        super(name);
        this.projectItem = projectItem;
    }

    /** The project item shown, or null for objects that are not part of the project. */
    public ProjectItem getProjectItem() {
        return projectItem;
    }

    public ProjectItemState getState() {
        return new ProjectItemState(projectItem.getVisualizationID(), isVisible(), getStyles())
            .setAtomColor(getColorScheme()).setBackboneColor(backboneColor).setSurfaceColor(surfaceColor)
            .setLabelColor(labelColor);
    }

    public void applyState(ProjectItemState state) {
        setVisible(state.isVisible());
        setStyles(state.getStyles());
        setColorScheme(state.getAtomColor());
        backboneColor = state.getBackboneColor();
        surfaceColor = state.getSurfaceColor();
        labelColor = state.getLabelColor();
    }
}
