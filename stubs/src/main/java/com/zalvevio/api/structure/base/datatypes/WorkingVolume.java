// Stand-in for the workbench host: a sphere (centre and radius) that a docking works in.
package com.zalvevio.api.structure.base.datatypes;

import com.zalvevio.api.structure.base.math.Vector3;

public class WorkingVolume {

    private Vector3 center;
    private double radius;

    public Vector3 getCenter() {
        return center;
    }

    public double getRadius() {
        return radius;
    }
}
