// Stand-in for the workbench host: the view settings of a 3D structure viewer that are saved in the editor state.
package com.zalvevio.api.structure.viewer.editors;

import com.zalvevio.api.structure.base.math.MutableMatrix4;
import com.zalvevio.api.structure.base.math.Vector3;

import java.util.List;

public interface StructureViewerSettingsProvider {

    /** Identifies the shown project's visualization; saved settings apply only to the same one. */
    String getVisualizationID();

    List<ProjectItemState> getProjectItemState();

    void setProjectItemState(List<ProjectItemState> states);

    Vector3 getCameraPivot();

    Vector3 getCameraTranslation();

    MutableMatrix4 getCameraRotation();

    double getScale();

    /** Sets the camera; null values and a scale of 0 fit the whole structure to the view. */
    void setCamera(Vector3 pivot, Vector3 translation, MutableMatrix4 rotation, double scale);
}
