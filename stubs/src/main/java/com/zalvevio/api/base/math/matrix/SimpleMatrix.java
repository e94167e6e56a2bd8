// Stand-in for the workbench host: a matrix held in an array.
package com.zalvevio.api.base.math.matrix;

public class SimpleMatrix implements Matrix {

    private final double[][] entries;

    public SimpleMatrix(double[][] entries) {
        this.entries = entries;
    }

    @Override
    public double getEntry(int row, int column) {
        return entries[row][column];
    }
}
