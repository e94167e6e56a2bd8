// Stand-in for the workbench host: a residue slot of a sequence, from min (inclusive) to max (exclusive).
package com.zalvevio.api.free.datatypes.bioinformatics.sequence.interval;

public final class Position {

    private final int min;
    private final int max;

    public Position(int min, int max) {
        this.min = min;
        this.max = max;
    }

    public int getMin() {
        return min;
    }

    public int getMax() {
        return max;
    }
}
