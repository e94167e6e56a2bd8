// Stand-in for the workbench host: the positions from start (inclusive) to stop (exclusive).
package com.zalvevio.api.free.datatypes.bioinformatics.sequence.interval;

public class SimpleInterval implements Interval {

    private final int start;
    private final int stop;

    public SimpleInterval(int start, int stop) {
        this.start = start;
        this.stop = stop;
    }

    @Override
    public Position getFirstPos() {
        return new Position(start, start + 1);
    }

    @Override
    public Position getLastPos() {
        return new Position(stop - 1, stop);
    }

    @Override
    public String toString() {
        return start + ".." + stop;
    }
}
