// Stand-in for the workbench host: an axis-aligned box around a set of points (invalid while empty).
package com.zalvevio.api.structure.base.math;

import com.zalvevio.api.structure.base.datatypes.Atom;

import java.util.List;

public class BoundingBox {

    private double minX = Double.POSITIVE_INFINITY, minY = Double.POSITIVE_INFINITY, minZ = Double.POSITIVE_INFINITY;
    private double maxX = Double.NEGATIVE_INFINITY, maxY = Double.NEGATIVE_INFINITY, maxZ = Double.NEGATIVE_INFINITY;

    public static BoundingBox createFromAtomList(List<Atom> atoms) {
        BoundingBox bb = new BoundingBox();
        for (Atom a : atoms) {
            bb.expandBoundingBox(a.getPosition());
        }
        return bb;
    }

    public void expandBoundingBox(Vector3 p) {
        minX = Math.min(minX, p.getX());
        minY = Math.min(minY, p.getY());
        minZ = Math.min(minZ, p.getZ());
        maxX = Math.max(maxX, p.getX());
        maxY = Math.max(maxY, p.getY());
        maxZ = Math.max(maxZ, p.getZ());
    }

    public boolean isValid() {
        return minX <= maxX;
    }

    public Vector3 getMin() {
        return new Vector3(minX, minY, minZ);
    }

    public Vector3 getMax() {
        return new Vector3(maxX, maxY, maxZ);
    }

    @Override
    public String toString() {
        return isValid() ? "[" + getMin() + " - " + getMax() + "]" : "[empty]";
    }
}
