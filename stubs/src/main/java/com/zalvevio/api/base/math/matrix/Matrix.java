// Stand-in for the workbench host: a matrix of numbers.
package com.zalvevio.api.base.math.matrix;

public interface Matrix {

    double getEntry(int row, int column);
}
