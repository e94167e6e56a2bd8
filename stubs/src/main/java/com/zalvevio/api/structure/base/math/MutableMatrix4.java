// Stand-in for the workbench host: a 4x4 affine transformation matrix (row-major).
package com.zalvevio.api.structure.base.math;

import java.util.Arrays;

public class MutableMatrix4 {

    private final double[] m = new double[16];

    /** A matrix from its 16 entries, row by row. */
    public MutableMatrix4(double[] rowMajor) {
        System.arraycopy(rowMajor, 0, m, 0, 16);
    }

    public static MutableMatrix4 createIdentity() {
        MutableMatrix4 r = new MutableMatrix4(new double[16]);
        r.m[0] = r.m[5] = r.m[10] = r.m[15] = 1;
        return r;
    }

    public double[] asDoubleArray() {
        return m.clone();
    }

    /** The point v transformed by the matrix (rotation, then translation). */
    public static Vector3 multiply(MutableMatrix4 t, Vector3 v) {
        double[] a = t.m;
        return new Vector3(
                a[0] * v.getX() + a[1] * v.getY() + a[2] * v.getZ() + a[3],
                a[4] * v.getX() + a[5] * v.getY() + a[6] * v.getZ() + a[7],
                a[8] * v.getX() + a[9] * v.getY() + a[10] * v.getZ() + a[11]);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof MutableMatrix4 && Arrays.equals(m, ((MutableMatrix4) o).m);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(m);
    }

    @Override
    public String toString() {
        return Arrays.toString(m);
    }
}
