package com.zalvevio.structure.viewer.actions;

import com.zalvevio.api.base.math.matrix.Matrix;
import com.zalvevio.api.base.math.matrix.SimpleMatrix;
import com.zalvevio.api.base.process.Activity;
import com.zalvevio.api.base.session.FactoryManager;
import com.zalvevio.api.base.tools.SequenceTools;
import com.zalvevio.api.free.datatypes.ClcObject;
import com.zalvevio.api.free.datatypes.bioinformatics.dotplot.Blosum62Matrix;
import com.zalvevio.api.free.datatypes.bioinformatics.sequence.Sequence;
import com.zalvevio.api.free.datatypes.bioinformatics.sequence.SequenceFactory;
import com.zalvevio.api.free.datatypes.bioinformatics.sequence.SequenceSource;
import com.zalvevio.api.free.datatypes.bioinformatics.sequence.SequenceType;
import com.zalvevio.api.free.datatypes.bioinformatics.sequence.alignment.Alignment;
import com.zalvevio.api.free.datatypes.bioinformatics.sequence.alphabet.AlphabetTools;
import com.zalvevio.api.free.datatypes.bioinformatics.sequence.feature.Feature;
import com.zalvevio.api.free.datatypes.bioinformatics.sequence.feature.FeatureTypes;
import com.zalvevio.api.free.datatypes.bioinformatics.sequence.list.SequenceList;
import com.zalvevio.api.free.datatypes.bioinformatics.sequence.region.Region;
import com.zalvevio.api.free.datatypes.framework.history.HistoryEntry;
import com.zalvevio.api.free.datatypes.framework.listener.ObjectListener;
import com.zalvevio.api.free.editors.framework.AreaSplitType;
import com.zalvevio.api.free.editors.framework.Editor;
import com.zalvevio.api.free.workbench.WorkbenchManager;
import com.zalvevio.api.structure.base.datatypes.Atom;
import com.zalvevio.api.structure.base.datatypes.Chain;
import com.zalvevio.api.structure.base.datatypes.Protein;
import com.zalvevio.api.structure.base.datatypes.Residue;
import com.zalvevio.api.structure.base.datatypes.SecondaryStructureItem;
import com.zalvevio.api.structure.base.datatypes.SelectableAtom;
import com.zalvevio.api.structure.base.utils.Logger;
import com.zalvevio.api.structure.viewer.editors.StructureViewer;
import com.zalvevio.base.algo.alignment.multi.MultiAligner;
import com.zalvevio.structure.viewer.editors.ProjectEditor;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Static helpers that turn structure chains into protein sequences, align them, and link alignment
 * positions back to residues in the 3D viewer.
 */
public final class StructureSequenceHelper {
    public static final String PDB_NUMBERING_FEATURE_TYPE = "PDB numbering";

    private StructureSequenceHelper() {
    }

    /**
     * Sequence lists are expanded but alignments are kept whole for the aligner. Throws
     * IllegalArgumentException if any input is nucleotide. Returns null when the activity is
     * stopped, so callers must handle null.
     */
    public static Alignment getAlignment(String name, List<SequenceSource> input, Activity activity) {
        input = expandSequenceSources(input, false);

        // The check runs after expansion so that members of sequence lists are checked one by one.
        if (!isInputAllProtein(input)) {
            throw new IllegalArgumentException("All sequences must be amino acid sequences." );
        }

        MultiAligner aligner = getAligner(); //Create instance of Aligner and set parameters accordingly.
        aligner.setActivity(activity);

        Alignment alignment = aligner.align(input, false); //Perform calculation.
        // A stopped calculation gives no usable result, so nothing is named or recorded.
        if (activity.shouldStop()) {
            return null;
        }

        //The alignment must be marked as a new alignment. In addition, we add the history step describing the transformation performed.
        alignment.getUndoManager().discardAllEdits();
        // The name and history changes go inside a no-undo block so they do not become undoable
        // steps on the new alignment.
        alignment.startNoUndoBlock();
        HistoryEntry entry = new HistoryEntry("Align to Existing Sequence", WorkbenchManager.getSharedInstance());
        alignment.addHistory(entry);
        alignment.setName(name);
        alignment.endNoUndoBlock();

        return alignment; //Return the result of the calculation.
    }

    /**
     * Checks if all the input sequences are protein sequences.
     */
    private static boolean isInputAllProtein(List<SequenceSource> input) {
        //Only allow protein sequences to be used in the calculation.
        for (SequenceSource seqSource : input) {
            // One nucleotide source rejects the whole input. An empty input passes.
            if (SequenceTools.isNucleotide(seqSource)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Returns a list of the sequence sources in the input list, with sequence lists expanded into their sequences.
     * Alignments are expanded into their sequences only if expandAlignments is true.
     */
    private static List<SequenceSource> expandSequenceSources(List<SequenceSource> input, boolean expandAlignments) {
        // Sources that are not an alignment, a sequence list or a sequence are dropped without
        // notice.
        List<SequenceSource> output = new ArrayList<SequenceSource>();
        for (SequenceSource sequenceSource : input) {
            if (sequenceSource instanceof Alignment) {
                Alignment alignment = (Alignment) sequenceSource;
                if(expandAlignments) {
                    int n = alignment.getSequenceCount();
                    for (int i = 0; i < n; i++) {
                        output.add(alignment.getSequence(i));
                    }
                } else {
                    output.add(alignment);
                }
            } else if (sequenceSource instanceof SequenceList) {
                for (Sequence s : ((SequenceList) sequenceSource).asListOfSequences()) {
                    output.add(s);
                }
            } else if (sequenceSource instanceof Sequence) {
                Sequence s = (Sequence) sequenceSource;
                output.add(s);
            }
        }
        return output;
    }

    public static List<Sequence> getAsSequenceList(List<SequenceSource> input) {
        List<Sequence> output = new ArrayList<Sequence>();
        for (SequenceSource sequenceSource : input) {
            // Unlike expandSequenceSources, alignments are also split into their member sequences
            // here.
            Iterator<Sequence> it = sequenceSource.getBasicSequenceAccessor().getSequenceIterator(SequenceType.REGULAR);
            while (it.hasNext()) {
                output.add(it.next());
            }
        }
        return output;
    }

    /**
     * Returns the BLOSUM62 scoring matrix to be used with the alignment.
     * @return the BLOSUM62 scoring matrix
     */
    private static int[][] getBlosum62Array() {
        SimpleMatrix matrix = Blosum62Matrix.getMatrix();
        // The array is 21x21 but only the first 20 rows and columns are filled, so row and column
        // 20 stay 0. Entries are scaled by 10 to share units with the gap costs in getAligner; for
        // example, a BLOSUM62 score of 4 becomes 40.
        int[][] scoreMatrix = new int[21][21];
        for (int i = 0; i < 20; i++) {
            for (int j = 0; j < 20; j++) {
                scoreMatrix[i][j] = (int) (((Matrix) matrix).getEntry(i, j) * 10.0);
            }
        }
        return scoreMatrix;
    }
    
    public static MultiAligner getAligner() {
    	// Gap costs use the same x10 units as the score matrix, so an opening cost of -100 weighs
    	// like -10 in BLOSUM62 units.
    	int maxEndGap = 0;
        boolean endGapsAreExtensions = true;
        int gapOpenCost = -100;
        int gapExtensionCost = -10;
        MultiAligner aligner = new MultiAligner(
                getBlosum62Array(),
                gapOpenCost,
                gapExtensionCost,
                maxEndGap,
                endGapsAreExtensions,
                WorkbenchManager.getObjectModificationExecutor());
        aligner.setFastDistances(true);
        aligner.setFastTree(true);
        aligner.setFastMultiAlignment(true);
        return aligner;
    }

    public static Sequence createProteinSequence(Protein protein, Chain chain) {
        //Initialize sequence
        SequenceFactory sequenceFactory = FactoryManager.getInstance().getSequenceFactory();

        // Sequence position i corresponds to residue i of the chain. The PDB features and the
        // viewer listener both depend on this mapping.
        Sequence sequence = sequenceFactory.createSequence(chain.getSequenceName(), chain.getSequenceString(), AlphabetTools.PROTEINTYPE);

        Map<Residue, Integer> resMap = new HashMap<Residue, Integer>();

        // Starting at -1 means the first residue is flagged as broken unless its number is 0. In
        // either case the first residue gets a feature.
        int prevSequenceIdentifier = -1; //used to track broken stretches in the protein chain
        for (int i = 0; i < chain.getResidues().size(); i++) {
            resMap.put(chain.getResidues().get(i), i);
        }

        //We add features to the sequences corresponding to PDB numbering to allow us to go from sequence to structure.
        for (int i = 0; i < chain.getResidues().size()-1; i++) {
            Residue r  = chain.getResidues().get(i);
            int sequenceIdentifier = r.getSequenceIdentifier();
            int nextSequenceIdentifier = chain.getResidues().get(i + 1).getSequenceIdentifier();
            // For example, with numbers 5, 6, 7, 9, residue 5 starts a stretch and residue 7 ends
            // one, so both are marked. Residue 6 is not marked.
            boolean brokenSequence = sequenceIdentifier != prevSequenceIdentifier + 1 || nextSequenceIdentifier != sequenceIdentifier + 1;
            //Only residues whose PDB number is a multiple of 10, or that begin or end a stretch of
            //consecutively numbered residues, get a PDB numbering feature.
            if (sequenceIdentifier % 10 == 0 || brokenSequence) {
                // The label is the PDB number followed by the insertion code, such as "52A". The
                // region covers the single position i.
                sequence.addFeature(new Feature(String.format("%s%s", sequenceIdentifier, r.getInsertionCode()), new Region(i, i + 1), PDB_NUMBERING_FEATURE_TYPE));
            }
            prevSequenceIdentifier = sequenceIdentifier;
        }

        //Then find secondary structure.
        for (SecondaryStructureItem item : protein.getSecondaryStructure()) {
            // Items whose start or end residue is not in this chain are skipped. This leaves out
            // secondary structure belonging to other chains.
            if (resMap.containsKey(item.getFrom()) && resMap.containsKey(item.getTo())) {
                // Secondary structure types other than helix, coil and sheet get no feature.
                if (item.getType() == SecondaryStructureItem.SecondaryStructureType.HELIX) {
                    Feature f = new Feature("Helix", new Region(resMap.get(item.getFrom()), resMap.get(item.getTo())), FeatureTypes.ALPHA_HELIX);
                    sequence.addFeature(f);
                } else if (item.getType() == SecondaryStructureItem.SecondaryStructureType.COIL) {
                    Feature f = new Feature("Coil", new Region(resMap.get(item.getFrom()), resMap.get(item.getTo())), FeatureTypes.TURN);
                    sequence.addFeature(f);
                } else if (item.getType() == SecondaryStructureItem.SecondaryStructureType.SHEET) {
                    Feature f = new Feature("Strand", new Region(resMap.get(item.getFrom()), resMap.get(item.getTo())), FeatureTypes.BETA_STRAND);
                    sequence.addFeature(f);
                }
            }
        }
        return sequence;
    }

    static void spawnAlignmentEditorLinkedToViewer(ProjectEditor editor, WorkbenchManager manager, Chain chain, SequenceSource alignment, Sequence structureSequence) {
        StructureViewer structureViewer = editor.getStructureViewer();
        //The assumption is that the sequence is identical to the chain sequence
        //Get sequence source from alignment
        Sequence sequenceInAlignment = findStructureSequence(getAsSequenceList(Collections.singletonList(alignment)), structureSequence);
        //Register listener on this sequence in the editor
        if (sequenceInAlignment != null) {
            ObjectListener listener = createSequenceListener(chain, structureViewer);
            // Existing sequence listeners are removed first so that only this sequence drives the
            // viewer.
            editor.unsubscribeSequenceListeners();
            editor.addSequenceListener(sequenceInAlignment, chain, listener);
        } else {
            Logger.clcError("Did not identify the structure sequence: " + structureSequence + " in alignment");
        }

        //Open alignment in new editor
        spawnEditorForExistingObject(editor, manager, alignment, Collections.singletonList(sequenceInAlignment));
    }

    /**
     * Return the sequence from the alignment whose name and symbols are identical to those of the given protein sequence.
     * Presumably, the constructed sequence will be identical to the chain sequence, but the assumption is not
     * hardcoded below
     * @param alignment the alignment, where we want to search for the structure sequence
     * @param proteinSequence the sequence to search for
     * @return the matching sequence, or null if none is found
     */
    public static Sequence findStructureSequence(Alignment alignment, Sequence proteinSequence) {
        int n = alignment.getSequenceCount();
        for (int i = 0; i < n; i++) {
            Sequence s = alignment.getSequence(i);
            if (areSequencesIdentical(proteinSequence, s)) {
                return s;
            }
        }
        return null;
    }

    static Sequence findStructureSequence(List<Sequence> sources, Sequence proteinSequence) {
        for (Sequence s : sources) {
            if (areSequencesIdentical(proteinSequence, s)) {
                return s;
            }
        }
        return null;
    }

    static boolean areSequencesIdentical(Sequence proteinSequence, Sequence s) {
        // The cheaper name comparison runs before the symbol arrays are compared.
        if (s.getName().equals(proteinSequence.getName())) {
            return areSequenceSymbolsIdentical(proteinSequence.getSymbols(), s.getSymbols());
        } else {
            return false;
        }
    }

    /**
     * Compares byte by byte. Arrays of different lengths are never identical.
     */
    private static boolean areSequenceSymbolsIdentical(byte[] symbols1, byte[] symbols2) {
        if (symbols1.length != symbols2.length) {
            return false;
        }
        for (int i = 0; i < symbols1.length; i++) {
            if (symbols1[i] != symbols2[i]) {
                return false;
            }
        }
        return true;
    }

    static void spawnEditorForExistingObject(final ProjectEditor editor, WorkbenchManager manager, ClcObject object, final List<Sequence> linkedSequences) {
        //Open Object in new sequence editor
        editor.getProjectEditorPanel().getViewer().setBusy();
        ClcObject[] clcObject = {object};
        Editor newEditor = manager.getWorkspaceManager().getCurrentWorkspace().edit(clcObject);
        manager.getWorkspaceManager().getCurrentWorkspace().splitCurrentArea(newEditor, AreaSplitType.BOTTOMSPLIT);
        // When the new editor closes, the hook removes the listeners for the linked sequences so
        // the viewer stops reacting to that editor.
        newEditor.addCleanupHook(new Runnable() {
            @Override
            public void run() {
                editor.unsubscribeSequenceListeners(linkedSequences);
            }
        });
        editor.getProjectEditorPanel().getViewer().unsetBusy();
    }

    public static ObjectListener createSequenceListener(final Chain chain, StructureViewer structureViewer) {
        ObjectListener listener = new AbstractSequenceListener(structureViewer) {
            @Override
            public List<SelectableAtom> getAtomsForSequencePosition(int sequencePosition) {
                // The sequence position is used directly as a residue index. This relies on the
                // one-to-one order set up in createProteinSequence. A position outside the residue
                // list makes List.get throw.
                Residue r  = chain.getResidues().get(sequencePosition);
                List<Atom> atoms = r.getBackboneAtoms();
                List<SelectableAtom> selectables = new ArrayList<SelectableAtom>(atoms.size());
                for (Atom atom : atoms) {
                    // Only backbone atoms are returned, so a sequence selection highlights the
                    // backbone of that residue.
                    selectables.add(new SelectableAtom(atom, chain.getParent()));
                }
                return selectables;
            }
        };
        return listener;
    }
}
