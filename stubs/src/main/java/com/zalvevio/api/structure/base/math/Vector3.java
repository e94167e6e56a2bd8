// Stand-in for the workbench host: an immutable 3D vector (positions, directions, RGB colours).
package com.zalvevio.api.structure.base.math;

import java.awt.Color;

public final class Vector3 {

    public static final Vector3 ZERO = new Vector3(0, 0, 0);

    private final double x;
    private final double y;
    private final double z;

    public Vector3(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public Vector3(double[] xyz) {
        this(xyz[0], xyz[1], xyz[2]);
    }

    public double getX() {
        return x;
    }

    public double getY() {
        return y;
    }

    public double getZ() {
        return z;
    }

    public Vector3 subtractBy(Vector3 v) {
        return new Vector3(x - v.x, y - v.y, z - v.z);
    }

    public double length() {
        return Math.sqrt(x * x + y * y + z * z);
    }

    public double[] asDoubleArray() {
        return new double[] {x, y, z};
    }

    /** The colour whose red, green and blue (0..1) are the x, y and z of the vector. */
    public static Color toColor(Vector3 v) {
        return new Color(clamp(v.x), clamp(v.y), clamp(v.z));
    }

    private static float clamp(double d) {
        return (float) Math.max(0.0, Math.min(1.0, d));
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof Vector3)) {
            return false;
        }
        Vector3 v = (Vector3) o;
        return x == v.x && y == v.y && z == v.z;
    }

    @Override
    public int hashCode() {
        return Double.hashCode(x) * 31 * 31 + Double.hashCode(y) * 31 + Double.hashCode(z);
    }

    @Override
    public String toString() {
        return "(" + x + ", " + y + ", " + z + ")";
    }
}
