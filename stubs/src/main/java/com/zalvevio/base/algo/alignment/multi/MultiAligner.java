// Stand-in for the workbench host: a plain progressive multiple aligner of amino acid sequences: the inputs are
// added one by one (in the given order) by a global profile-to-profile alignment with affine gap costs.
package com.zalvevio.base.algo.alignment.multi;

import com.zalvevio.api.base.process.Activity;
import com.zalvevio.api.base.session.FactoryManager;
import com.zalvevio.api.free.datatypes.bioinformatics.dotplot.Blosum62Matrix;
import com.zalvevio.api.free.datatypes.bioinformatics.sequence.Sequence;
import com.zalvevio.api.free.datatypes.bioinformatics.sequence.SequenceSource;
import com.zalvevio.api.free.datatypes.bioinformatics.sequence.alignment.Alignment;
import com.zalvevio.api.free.datatypes.bioinformatics.sequence.list.SequenceList;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

public class MultiAligner {

    /** The letters of rows/columns 0..19 of the score matrix (the BLOSUM62 order); other letters use 20. */
    private static final String LETTERS = Blosum62Matrix.ORDER.substring(0, 20);
    private static final double NONE = Double.NEGATIVE_INFINITY;

    private final int[][] scoreMatrix;
    private final int gapOpenCost;
    private final int gapExtensionCost;
    private final boolean endGapsAreExtensions;
    private Activity activity;

    /**
     * @param scoreMatrix 21x21 scores (added; higher is better)
     * @param gapOpenCost added once for each gap (negative)
     * @param gapExtensionCost added for each gap position (negative)
     * @param maxEndGap not used: this plain aligner scores all end gaps alike
     * @param endGapsAreExtensions whether gaps at the ends cost only their extension
     * @param executor not used: this plain aligner runs in the calling thread
     */
    public MultiAligner(int[][] scoreMatrix, int gapOpenCost, int gapExtensionCost, int maxEndGap,
            boolean endGapsAreExtensions, Executor executor) {
        this.scoreMatrix = scoreMatrix;
        this.gapOpenCost = gapOpenCost;
        this.gapExtensionCost = gapExtensionCost;
        this.endGapsAreExtensions = endGapsAreExtensions;
    }

    // This plain aligner has a single (fast) method, so these settings change nothing.
    public void setFastDistances(boolean fast) {
    }

    public void setFastTree(boolean fast) {
    }

    public void setFastMultiAlignment(boolean fast) {
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    /**
     * Aligns the input: sequences, the sequences of sequence lists and alignments; an alignment keeps its columns
     * unless realignAlignments. The result holds copies of the sequences in input order; null when stopped.
     */
    public Alignment align(List<SequenceSource> input, boolean realignAlignments) {
        List<List<Sequence>> blockSequences = new ArrayList<List<Sequence>>();
        List<List<String>> blockRows = new ArrayList<List<String>>();
        for (SequenceSource source : input) {
            if (source instanceof Alignment && !realignAlignments) {
                Alignment a = (Alignment) source;
                List<Sequence> seqs = new ArrayList<Sequence>();
                List<String> rows = new ArrayList<String>();
                for (int i = 0; i < a.getSequenceCount(); i++) {
                    seqs.add(copy(a.getSequence(i)));
                    rows.add(a.getRow(i));
                }
                blockSequences.add(seqs);
                blockRows.add(rows);
            } else {
                List<Sequence> seqs = source instanceof SequenceList ? ((SequenceList) source).asListOfSequences()
                        : source instanceof Alignment ? alignmentSequences((Alignment) source)
                        : List.of((Sequence) source);
                for (Sequence s : seqs) {
                    blockSequences.add(List.of(copy(s)));
                    blockRows.add(List.of(new String(s.getSymbols())));
                }
            }
        }
        List<Sequence> sequences = new ArrayList<Sequence>(blockSequences.get(0));
        List<String> rows = new ArrayList<String>(blockRows.get(0));
        for (int b = 1; b < blockRows.size(); b++) {
            if (activity != null) {
                if (activity.shouldStop()) {
                    return null;
                }
                activity.setProgress((double) b / blockRows.size());
            }
            rows = alignProfiles(rows, blockRows.get(b));
            sequences.addAll(blockSequences.get(b));
        }
        return new Alignment(sequences, rows);
    }

    private static List<Sequence> alignmentSequences(Alignment a) {
        List<Sequence> seqs = new ArrayList<Sequence>();
        for (int i = 0; i < a.getSequenceCount(); i++) {
            seqs.add(a.getSequence(i));
        }
        return seqs;
    }

    private static Sequence copy(Sequence s) {
        Sequence c = FactoryManager.getInstance().getSequenceFactory().createBasicSequence(s.getName(), s.getSymbols(), s.getType());
        c.addFeatures(s.getFeatures());
        return c;
    }

    /** The rows of both profiles, gap columns inserted so that their columns line up best. */
    private List<String> alignProfiles(List<String> a, List<String> b) {
        int n = a.get(0).length();
        int m = b.get(0).length();
        double[][] profileA = profile(a, n);
        double[][] weightedB = new double[m][];
        double[][] profileB = profile(b, m);
        for (int j = 0; j < m; j++) {
            weightedB[j] = new double[21];
            for (int x = 0; x < 21; x++) {
                for (int y = 0; y < 21; y++) {
                    weightedB[j][x] += profileB[j][y] * scoreMatrix[x][y];
                }
            }
        }
        // Gotoh: M ends with columns i-1 and j-1 matched, X with column i-1 of a against a gap, Y with column j-1 of b.
        double[][] mm = new double[n + 1][m + 1];
        double[][] xx = new double[n + 1][m + 1];
        double[][] yy = new double[n + 1][m + 1];
        byte[][][] from = new byte[3][n + 1][m + 1];
        for (int i = 0; i <= n; i++) {
            for (int j = 0; j <= m; j++) {
                mm[i][j] = (i == 0 && j == 0) ? 0 : NONE;
                xx[i][j] = NONE;
                yy[i][j] = NONE;
                if (i > 0 && j > 0) {
                    double s = 0;
                    for (int x = 0; x < 21; x++) {
                        s += profileA[i - 1][x] * weightedB[j - 1][x];
                    }
                    from[0][i][j] = best(mm[i - 1][j - 1], xx[i - 1][j - 1], yy[i - 1][j - 1]);
                    mm[i][j] = value(from[0][i][j], mm[i - 1][j - 1], xx[i - 1][j - 1], yy[i - 1][j - 1]) + s;
                }
                if (i > 0) {
                    double open = gapCost(j == 0 || j == m);
                    double[] c = {mm[i - 1][j] + open, xx[i - 1][j] + gapExtensionCost, yy[i - 1][j] + open};
                    from[1][i][j] = best(c[0], c[1], c[2]);
                    xx[i][j] = c[from[1][i][j]];
                }
                if (j > 0) {
                    double open = gapCost(i == 0 || i == n);
                    double[] c = {mm[i][j - 1] + open, xx[i][j - 1] + open, yy[i][j - 1] + gapExtensionCost};
                    from[2][i][j] = best(c[0], c[1], c[2]);
                    yy[i][j] = c[from[2][i][j]];
                }
            }
        }
        StringBuilder ops = new StringBuilder();
        int i = n;
        int j = m;
        int state = best(mm[n][m], xx[n][m], yy[n][m]);
        while (i > 0 || j > 0) {
            int previous = from[state][i][j];
            if (state == 0) {
                ops.append('M');
                i--;
                j--;
            } else if (state == 1) {
                ops.append('A');
                i--;
            } else {
                ops.append('B');
                j--;
            }
            state = previous;
        }
        ops.reverse();
        List<String> rows = new ArrayList<String>();
        for (String r : a) {
            rows.add(spread(r, ops, 'B'));
        }
        for (String r : b) {
            rows.add(spread(r, ops, 'A'));
        }
        return rows;
    }

    private double gapCost(boolean atEnd) {
        return atEnd && endGapsAreExtensions ? gapExtensionCost : gapOpenCost + gapExtensionCost;
    }

    /** The row with a gap at each operation that does not take one of its columns. */
    private static String spread(String row, CharSequence ops, char gapOp) {
        StringBuilder sb = new StringBuilder(ops.length());
        int k = 0;
        for (int c = 0; c < ops.length(); c++) {
            sb.append(ops.charAt(c) == gapOp ? '-' : row.charAt(k++));
        }
        return sb.toString();
    }

    /** For each column, the share of the rows holding each letter (gaps count for none). */
    private static double[][] profile(List<String> rows, int length) {
        double[][] p = new double[length][21];
        for (String r : rows) {
            for (int c = 0; c < length; c++) {
                char ch = r.charAt(c);
                if (ch != '-') {
                    int x = LETTERS.indexOf(Character.toUpperCase(ch));
                    p[c][x < 0 ? 20 : x] += 1.0 / rows.size();
                }
            }
        }
        return p;
    }

    private static byte best(double m, double x, double y) {
        return (byte) (m >= x && m >= y ? 0 : x >= y ? 1 : 2);
    }

    private static double value(byte which, double m, double x, double y) {
        return which == 0 ? m : which == 1 ? x : y;
    }
}
