// Stand-in for the workbench host: a set of sequence positions made of intervals (each from start to the
// index after its end).
package com.zalvevio.api.free.datatypes.bioinformatics.sequence.region;

import com.zalvevio.api.free.datatypes.bioinformatics.sequence.interval.Interval;
import com.zalvevio.api.free.datatypes.bioinformatics.sequence.interval.SimpleInterval;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class Region {

    // Sorted, non-overlapping [start, stop) pairs.
    private final List<int[]> parts = new ArrayList<int[]>();

    /** The positions from start to the index before stop. */
    public Region(int start, int stop) {
        add(start, stop);
    }

    public Region(List<Interval> intervals) {
        for (Interval i : intervals) {
            add(i.getFirstPos().getMin(), i.getLastPos().getMax());
        }
    }

    private Region() {
    }

    private void add(int start, int stop) {
        if (stop <= start) {
            return;
        }
        List<int[]> merged = new ArrayList<int[]>();
        int[] n = {start, stop};
        for (int[] p : parts) {
            if (p[1] < n[0] || n[1] < p[0]) {
                merged.add(p);
            } else {
                n = new int[] {Math.min(p[0], n[0]), Math.max(p[1], n[1])};
            }
        }
        merged.add(n);
        merged.sort((a, b) -> Integer.compare(a[0], b[0]));
        parts.clear();
        parts.addAll(merged);
    }

    public Iterator<Interval> getIntervalIterator() {
        List<Interval> intervals = new ArrayList<Interval>();
        for (int[] p : parts) {
            intervals.add(new SimpleInterval(p[0], p[1]));
        }
        return intervals.iterator();
    }

    public Region getUnion(Region other) {
        Region r = new Region();
        for (int[] p : parts) {
            r.add(p[0], p[1]);
        }
        for (int[] p : other.parts) {
            r.add(p[0], p[1]);
        }
        return r;
    }

    /** The number of positions. */
    public int getSize() {
        int n = 0;
        for (int[] p : parts) {
            n += p[1] - p[0];
        }
        return n;
    }

    /** Whether the position is in the region; with includeEnd, also the position just after an interval. */
    public boolean isInRegion(int position, boolean includeEnd) {
        for (int[] p : parts) {
            if (position >= p[0] && (position < p[1] || (includeEnd && position == p[1]))) {
                return true;
            }
        }
        return false;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        for (int[] p : parts) {
            sb.append(sb.length() == 0 ? "" : ",").append(p[0]).append("..").append(p[1]);
        }
        return sb.toString();
    }
}
