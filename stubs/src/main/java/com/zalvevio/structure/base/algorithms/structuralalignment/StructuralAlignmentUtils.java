// Stand-in for the workbench host: helpers of the structural alignment.
package com.zalvevio.structure.base.algorithms.structuralalignment;

import com.zalvevio.api.free.datatypes.bioinformatics.sequence.Sequence;
import com.zalvevio.api.free.datatypes.bioinformatics.sequence.alignment.Alignment;

import java.util.ArrayList;
import java.util.List;

public final class StructuralAlignmentUtils {

    /**
     * Adds sequence 0 of the pairwise alignment to the multiple alignment, lining it up by the reference: sequence 1
     * of the pairwise alignment is the same sequence as sequence 0 of the multiple alignment. Gap columns of either
     * are kept.
     */
    public static void addPairwiseAlignmentToMultipleAlignment(Alignment pairwise, Alignment multiple) {
        String ref1 = multiple.getRow(0);
        String ref2 = pairwise.getRow(1);
        String added = pairwise.getRow(0);
        int rowCount = multiple.getSequenceCount();
        List<StringBuilder> rows = new ArrayList<StringBuilder>();
        for (int r = 0; r <= rowCount; r++) {
            rows.add(new StringBuilder());
        }
        int c1 = 0;
        int c2 = 0;
        while (c1 < ref1.length() || c2 < ref2.length()) {
            boolean gap1 = c1 < ref1.length() && ref1.charAt(c1) == '-';
            boolean gap2 = c2 < ref2.length() && ref2.charAt(c2) == '-';
            boolean takeMultiple = gap1 || (!gap2 && c1 < ref1.length());
            boolean takePairwise = !gap1 && (gap2 || c2 < ref2.length());
            for (int r = 0; r < rowCount; r++) {
                rows.get(r).append(takeMultiple ? multiple.getRow(r).charAt(c1) : '-');
            }
            rows.get(rowCount).append(takePairwise ? added.charAt(c2) : '-');
            if (takeMultiple) {
                c1++;
            }
            if (takePairwise) {
                c2++;
            }
        }
        List<Sequence> sequences = new ArrayList<Sequence>();
        List<String> newRows = new ArrayList<String>();
        for (int r = 0; r <= rowCount; r++) {
            sequences.add(r < rowCount ? multiple.getSequence(r) : pairwise.getSequence(0));
            newRows.add(rows.get(r).toString());
        }
        multiple.setContent(sequences, newRows);
    }
}
