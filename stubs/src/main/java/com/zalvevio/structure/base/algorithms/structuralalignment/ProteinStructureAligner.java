// Stand-in for the workbench host: a plain structural aligner of protein chains: the chains are paired in the
// given order, each pair's sequences aligned (BLOSUM62), the C-alpha atoms of the aligned residue pairs
// superposed (least squares, Kabsch/Horn) and the fit scored (RMSD, TM-score, identity).
package com.zalvevio.structure.base.algorithms.structuralalignment;

import com.zalvevio.api.base.session.FactoryManager;
import com.zalvevio.api.free.datatypes.bioinformatics.dotplot.Blosum62Matrix;
import com.zalvevio.api.free.datatypes.bioinformatics.sequence.Sequence;
import com.zalvevio.api.free.datatypes.bioinformatics.sequence.SequenceFactory;
import com.zalvevio.api.free.datatypes.bioinformatics.sequence.SequenceSource;
import com.zalvevio.api.free.datatypes.bioinformatics.sequence.alignment.Alignment;
import com.zalvevio.api.free.datatypes.bioinformatics.sequence.alphabet.AlphabetTools;
import com.zalvevio.api.structure.base.datatypes.Chain;
import com.zalvevio.api.structure.base.datatypes.Residue;
import com.zalvevio.api.structure.base.math.MutableMatrix4;
import com.zalvevio.api.structure.base.math.Vector3;
import com.zalvevio.base.algo.alignment.multi.MultiAligner;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;

public class ProteinStructureAligner {

    private final List<Alignment> chainAlignments = new ArrayList<Alignment>();
    private final List<Residue> matchedFromPositions = new ArrayList<Residue>();
    private final List<Vector3> fromPoints = new ArrayList<Vector3>();
    private final List<Vector3> toPoints = new ArrayList<Vector3>();
    private int alignedPositions;
    private int identicalPositions;
    private MutableMatrix4 rotationAndTranslation = MutableMatrix4.createIdentity();
    private double rmsd;
    private double tmScore;

    private ProteinStructureAligner() {
    }

    /**
     * Aligns fromChains[i] onto toChains[i] for each i both lists have. With a custom selection, only reference
     * residues in it are superposed.
     */
    public static ProteinStructureAligner alignOrder(List<Chain> fromChains, List<Chain> toChains, Set<Residue> customSelection) {
        ProteinStructureAligner result = new ProteinStructureAligner();
        int referenceLength = 0;
        for (Chain c : toChains) {
            referenceLength += c.getResidues().size();
        }
        if (!customSelection.isEmpty()) {
            referenceLength = customSelection.size();
        }
        for (int i = 0; i < Math.min(fromChains.size(), toChains.size()); i++) {
            result.matchChains(fromChains.get(i), toChains.get(i), customSelection);
        }
        result.superpose(referenceLength);
        return result;
    }

    private void matchChains(Chain from, Chain to, Set<Residue> customSelection) {
        SequenceFactory factory = FactoryManager.getInstance().getSequenceFactory();
        Sequence fromSequence = factory.createSequence(from.getSequenceName(), from.getSequenceString(), AlphabetTools.PROTEINTYPE);
        Sequence toSequence = factory.createSequence(to.getSequenceName(), to.getSequenceString(), AlphabetTools.PROTEINTYPE);
        List<SequenceSource> pair = new ArrayList<SequenceSource>();
        pair.add(fromSequence);
        pair.add(toSequence);
        Alignment alignment = aligner().align(pair, false);
        alignment.setName(from.getSequenceName() + " aligned to " + to.getSequenceName());
        chainAlignments.add(alignment);

        String fromRow = alignment.getRow(0);
        String toRow = alignment.getRow(1);
        int f = 0;
        int t = 0;
        for (int c = 0; c < fromRow.length(); c++) {
            boolean fromResidue = fromRow.charAt(c) != '-';
            boolean toResidue = toRow.charAt(c) != '-';
            if (fromResidue && toResidue) {
                alignedPositions++;
                if (fromRow.charAt(c) == toRow.charAt(c)) {
                    identicalPositions++;
                }
                Residue rf = from.getResidues().get(f);
                Residue rt = to.getResidues().get(t);
                if (rf.getBackboneCA() != null && rt.getBackboneCA() != null
                        && (customSelection.isEmpty() || customSelection.contains(rt))) {
                    matchedFromPositions.add(rf);
                    fromPoints.add(rf.getBackboneCA().getPosition());
                    toPoints.add(rt.getBackboneCA().getPosition());
                }
            }
            if (fromResidue) {
                f++;
            }
            if (toResidue) {
                t++;
            }
        }
    }

    private static MultiAligner aligner() {
        int[][] scores = new int[21][21];
        for (int i = 0; i < 20; i++) {
            for (int j = 0; j < 20; j++) {
                scores[i][j] = (int) (Blosum62Matrix.getMatrix().getEntry(i, j) * 10);
            }
        }
        return new MultiAligner(scores, -100, -10, 0, true, null);
    }

    private void superpose(int referenceLength) {
        int n = fromPoints.size();
        if (n >= 3) {
            rotationAndTranslation = Superposition.fit(fromPoints, toPoints);
        }
        double sum = 0;
        double tm = 0;
        double d0 = Math.max(0.5, 1.24 * Math.cbrt(referenceLength - 15) - 1.8);
        for (int i = 0; i < n; i++) {
            double d = MutableMatrix4.multiply(rotationAndTranslation, fromPoints.get(i)).subtractBy(toPoints.get(i)).length();
            sum += d * d;
            tm += 1 / (1 + (d / d0) * (d / d0));
        }
        rmsd = n == 0 ? 0 : Math.sqrt(sum / n);
        tmScore = referenceLength == 0 ? 0 : tm / referenceLength;
    }

    /** The sequence alignment of each chain pair (sequence 0 from the moving chain, 1 from the reference). */
    public List<Alignment> getChainAlignments() {
        return Collections.unmodifiableList(chainAlignments);
    }

    /** The residues of the moving chains whose C-alpha atoms were superposed. */
    public List<Residue> getMatchedFromPositions() {
        return Collections.unmodifiableList(matchedFromPositions);
    }

    public int getMatchedPositionsCount() {
        return matchedFromPositions.size();
    }

    /** The root mean square distance (Angstrom) of the superposed C-alpha atoms. */
    public double getRmsd() {
        return rmsd;
    }

    /** The TM-score (0..1) of the superposition, normalised by the reference length. */
    public double getTMScore() {
        return tmScore;
    }

    /** Identical residues in percent of the aligned residue pairs. */
    public double getPercentageIdentity() {
        return alignedPositions == 0 ? 0 : 100.0 * identicalPositions / alignedPositions;
    }

    /** The transformation moving the moving chains onto the reference (identity with fewer than 3 matches). */
    public MutableMatrix4 getRotationAndTranslationMatrix() {
        return rotationAndTranslation;
    }
}
