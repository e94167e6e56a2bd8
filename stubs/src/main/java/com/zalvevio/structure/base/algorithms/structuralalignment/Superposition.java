// Stand-in for the workbench host: least-squares superposition of matched points (Horn's quaternion method).
package com.zalvevio.structure.base.algorithms.structuralalignment;

import com.zalvevio.api.structure.base.math.MutableMatrix4;
import com.zalvevio.api.structure.base.math.Vector3;

import java.util.List;

final class Superposition {

    /** The rotation and translation that move the points p closest (least squares) onto the points q. */
    static MutableMatrix4 fit(List<Vector3> p, List<Vector3> q) {
        int n = p.size();
        double[] pc = centroid(p);
        double[] qc = centroid(q);
        double[][] s = new double[3][3];
        for (int k = 0; k < n; k++) {
            double[] a = {p.get(k).getX() - pc[0], p.get(k).getY() - pc[1], p.get(k).getZ() - pc[2]};
            double[] b = {q.get(k).getX() - qc[0], q.get(k).getY() - qc[1], q.get(k).getZ() - qc[2]};
            for (int i = 0; i < 3; i++) {
                for (int j = 0; j < 3; j++) {
                    s[i][j] += a[i] * b[j];
                }
            }
        }
        double[][] nm = {
            {s[0][0] + s[1][1] + s[2][2], s[1][2] - s[2][1], s[2][0] - s[0][2], s[0][1] - s[1][0]},
            {s[1][2] - s[2][1], s[0][0] - s[1][1] - s[2][2], s[0][1] + s[1][0], s[2][0] + s[0][2]},
            {s[2][0] - s[0][2], s[0][1] + s[1][0], -s[0][0] + s[1][1] - s[2][2], s[1][2] + s[2][1]},
            {s[0][1] - s[1][0], s[2][0] + s[0][2], s[1][2] + s[2][1], -s[0][0] - s[1][1] + s[2][2]},
        };
        double[] qt = largestEigenvector(nm);
        double w = qt[0], x = qt[1], y = qt[2], z = qt[3];
        double[][] r = {
            {w * w + x * x - y * y - z * z, 2 * (x * y - w * z), 2 * (x * z + w * y)},
            {2 * (x * y + w * z), w * w - x * x + y * y - z * z, 2 * (y * z - w * x)},
            {2 * (x * z - w * y), 2 * (y * z + w * x), w * w - x * x - y * y + z * z},
        };
        double[] m = new double[16];
        for (int i = 0; i < 3; i++) {
            m[4 * i] = r[i][0];
            m[4 * i + 1] = r[i][1];
            m[4 * i + 2] = r[i][2];
            m[4 * i + 3] = qc[i] - (r[i][0] * pc[0] + r[i][1] * pc[1] + r[i][2] * pc[2]);
        }
        m[15] = 1;
        return new MutableMatrix4(m);
    }

    private static double[] centroid(List<Vector3> points) {
        double[] c = new double[3];
        for (Vector3 v : points) {
            c[0] += v.getX() / points.size();
            c[1] += v.getY() / points.size();
            c[2] += v.getZ() / points.size();
        }
        return c;
    }

    /** The unit eigenvector of the largest eigenvalue of the symmetric 4x4 matrix (Jacobi rotations). */
    private static double[] largestEigenvector(double[][] matrix) {
        double[][] a = new double[4][];
        for (int i = 0; i < 4; i++) {
            a[i] = matrix[i].clone();
        }
        double[][] v = new double[4][4];
        for (int i = 0; i < 4; i++) {
            v[i][i] = 1;
        }
        for (int sweep = 0; sweep < 50; sweep++) {
            double off = 0;
            for (int i = 0; i < 4; i++) {
                for (int j = i + 1; j < 4; j++) {
                    off += a[i][j] * a[i][j];
                }
            }
            if (off < 1e-22) {
                break;
            }
            for (int p = 0; p < 4; p++) {
                for (int q = p + 1; q < 4; q++) {
                    if (Math.abs(a[p][q]) < 1e-300) {
                        continue;
                    }
                    double theta = (a[q][q] - a[p][p]) / (2 * a[p][q]);
                    double t = Math.signum(theta) / (Math.abs(theta) + Math.sqrt(theta * theta + 1));
                    if (theta == 0) {
                        t = 1;
                    }
                    double c = 1 / Math.sqrt(t * t + 1);
                    double s = t * c;
                    for (int k = 0; k < 4; k++) {
                        double akp = a[k][p];
                        double akq = a[k][q];
                        a[k][p] = c * akp - s * akq;
                        a[k][q] = s * akp + c * akq;
                    }
                    for (int k = 0; k < 4; k++) {
                        double apk = a[p][k];
                        double aqk = a[q][k];
                        a[p][k] = c * apk - s * aqk;
                        a[q][k] = s * apk + c * aqk;
                    }
                    for (int k = 0; k < 4; k++) {
                        double vkp = v[k][p];
                        double vkq = v[k][q];
                        v[k][p] = c * vkp - s * vkq;
                        v[k][q] = s * vkp + c * vkq;
                    }
                }
            }
        }
        int best = 0;
        for (int i = 1; i < 4; i++) {
            if (a[i][i] > a[best][best]) {
                best = i;
            }
        }
        double[] e = {v[0][best], v[1][best], v[2][best], v[3][best]};
        double len = Math.sqrt(e[0] * e[0] + e[1] * e[1] + e[2] * e[2] + e[3] * e[3]);
        for (int i = 0; i < 4; i++) {
            e[i] /= len;
        }
        return e;
    }
}
