// Stand-in for the workbench host: the global drawing settings of a 3D structure viewer (the plain viewer draws the
// background colour and hides hydrogens as set; fog, clipping and projection are kept, not drawn).
package com.zalvevio.api.structure.viewer.editors;

import com.zalvevio.api.structure.base.math.Vector3;

public class VisualizationSettings {

    public enum ClippingMode {
        NO_CLIPPING_MODE, SURFACE_CLIPPING_MODE, SURFACE_AND_MACROMOLECULES_CLIPPING_MODE
    }

    private Vector3 backgroundColor = Vector3.ZERO;
    private boolean fogEnabled = true;
    private float fogStrength = 50f;
    private ClippingMode clippingMode = ClippingMode.NO_CLIPPING_MODE;
    private float clippingDistance = 50f;
    private boolean orthographicProjectionEnabled;
    private double perspectiveAngle = 22.0;
    private boolean showAllHydrogens = true;
    private boolean showPolarHydrogens;

    public Vector3 getBackgroundColor() {
        return backgroundColor;
    }

    public void setBackgroundColor(Vector3 backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

    public void setFogEnabled(boolean fogEnabled) {
        this.fogEnabled = fogEnabled;
    }

    public void setFogStrength(float fogStrength) {
        this.fogStrength = fogStrength;
    }

    public void setClippingMode(ClippingMode clippingMode) {
        this.clippingMode = clippingMode;
    }

    public void setClippingDistance(float clippingDistance) {
        this.clippingDistance = clippingDistance;
    }

    public void setOrthographicProjectionEnabled(boolean enabled) {
        this.orthographicProjectionEnabled = enabled;
    }

    public void setPerspectiveAngle(double perspectiveAngle) {
        this.perspectiveAngle = perspectiveAngle;
    }

    public boolean isShowAllHydrogens() {
        return showAllHydrogens;
    }

    public void setShowAllHydrogens(boolean showAllHydrogens) {
        this.showAllHydrogens = showAllHydrogens;
    }

    public boolean isShowPolarHydrogens() {
        return showPolarHydrogens;
    }

    public void setShowPolarHydrogens(boolean showPolarHydrogens) {
        this.showPolarHydrogens = showPolarHydrogens;
    }
}
