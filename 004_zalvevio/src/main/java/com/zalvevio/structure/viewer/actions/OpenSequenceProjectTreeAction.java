/*
 * Adds a project-tree action that turns the selected protein or nucleic-acid chains of a molecule
 * project into sequence objects and opens them in editors split below the current area.
 * appliesToContext accepts a selection only when its molecules are all of one kind, and it stores
 * the selected objects. execute later reads those objects through openSequenceListViewers, so a
 * successful appliesToContext must come before execute. Each chain becomes a sequence carrying
 * "PDB numbering" features and a listener that maps sequence positions back to atoms in the
 * structure viewer. That listener is registered with the ProjectEditor and unsubscribed when the
 * opened editor is cleaned up.
 */
package com.zalvevio.structure.viewer.actions;

import com.zalvevio.api.base.session.FactoryManager;
import com.zalvevio.api.clc.plugins.editors.graphics.sequence.sidepanel.FeatureColorMap;
import com.zalvevio.api.free.datatypes.ClcObject;
import com.zalvevio.api.free.datatypes.bioinformatics.sequence.Sequence;
import com.zalvevio.api.free.datatypes.bioinformatics.sequence.SequenceFactory;
import com.zalvevio.api.free.datatypes.bioinformatics.sequence.alphabet.AlphabetTools;
import com.zalvevio.api.free.datatypes.bioinformatics.sequence.feature.Feature;
import com.zalvevio.api.free.datatypes.bioinformatics.sequence.feature.FeatureTypes;
import com.zalvevio.api.free.datatypes.bioinformatics.sequence.list.SequenceList;
import com.zalvevio.api.free.datatypes.bioinformatics.sequence.list.SequenceListBuilder;
import com.zalvevio.api.free.datatypes.bioinformatics.sequence.region.Region;
import com.zalvevio.api.free.datatypes.framework.history.HistoryEntry;
import com.zalvevio.api.free.datatypes.framework.listener.ObjectListener;
import com.zalvevio.api.free.editors.framework.AreaSplitType;
import com.zalvevio.api.free.editors.framework.Editor;
import com.zalvevio.api.free.gui.icon.ClcIcon;
import com.zalvevio.api.free.gui.icon.DefaultClcIcon;
import com.zalvevio.api.free.workbench.WorkbenchManager;
import com.zalvevio.api.structure.base.datatypes.Atom;
import com.zalvevio.api.structure.base.datatypes.Chain;
import com.zalvevio.api.structure.base.datatypes.Molecule;
import com.zalvevio.api.structure.base.datatypes.NucleicAcid;
import com.zalvevio.api.structure.base.datatypes.NucleicChain;
import com.zalvevio.api.structure.base.datatypes.Nucleotide;
import com.zalvevio.api.structure.base.datatypes.Project;
import com.zalvevio.api.structure.base.datatypes.Protein;
import com.zalvevio.api.structure.base.datatypes.Residue;
import com.zalvevio.api.structure.base.datatypes.SelectableAtom;
import com.zalvevio.api.structure.viewer.actions.AbstractProjectTreeAction;
import com.zalvevio.api.structure.viewer.actions.ProjectTreeAction;
import com.zalvevio.api.structure.viewer.editors.ProjectTree;
import com.zalvevio.api.structure.viewer.editors.StructureViewer;
import com.zalvevio.api.structure.viewer.objects.Molecule3D;
import com.zalvevio.api.structure.viewer.objects.NucleicAcidChain;
import com.zalvevio.api.structure.viewer.objects.Object3D;
import com.zalvevio.api.structure.viewer.objects.ProteinChain3D;
import com.zalvevio.structure.viewer.editors.ProjectEditor;

import java.awt.Color;
import java.awt.event.ActionEvent;
import java.util.ArrayList;
import java.util.List;

public class OpenSequenceProjectTreeAction extends AbstractProjectTreeAction implements ProjectEditorAction {

    public static final String ACTION_NAME = "Show Sequence";
    public static final String ID = "com.zalvevio.structure.viewer.actions.OpenSequenceProjectTreeAction";
    public static final String PLUGIN_GROUP = "free";
    private static final long serialVersionUID = 1L;
    /**
     * Selected tree objects stored by the last appliesToContext call that returned true; execute
     * reads them, so this is null until such a call succeeds.
     */
    private List<Object3D> objects;
    /**
     * Project editor supplied by setContext; the sequence-building and editor-spawning methods
     * read its viewer and listener registry, so setContext must run before execute.
     */
    private ProjectEditor editor;

    @Override
    public void init(WorkbenchManager manager) {
        super.init(manager);
        // Adds this instance to the project tree action group by its id; copies made by
        // createCopyWithContext skip this step, so they are not added to the group.
        manager.getActionManager().findActionGroup("com.zalvevio.api.structure.viewer.actions.ProjectTreeActionGroup").addAction(this);
    }

    public ProjectTreeAction createCopyWithContext(WorkbenchManager manager, Project project, ProjectTree tree) {
        // Builds a fresh instance bound to the given project and tree through the base class's
        // initWithoutRegistering and setContext, leaving this instance unchanged.
        OpenSequenceProjectTreeAction a = new OpenSequenceProjectTreeAction();
        a.initWithoutRegistering(manager);
        a.setContext(project, tree);
        return a;
    }

    public int getPosition() {
        // Also returned by getPreferredMenuLocation, so the menu order and the tree position share
        // the value 10.
        return 10;
    }

    @Override
    public boolean showAsButton() {
        return true;
    }

    @Override
    public void setContext(ProjectEditor editor, Project project) {
        // project is the field inherited from the base class; both values must be set before
        // execute, because the spawn methods read the project name and the editor's viewer.
        this.project = project;
        this.editor = editor;

    }

    /**
     * Runs the base initialisation without adding this action to the project tree action group,
     * unlike init.
     */
    public void initNoRegister(WorkbenchManager manager) {
        super.init(manager);
    }

    @Override
    public String getName() {
        return "Show Sequence";
    }

    @Override
    public String getToolTip() {
        return "Show sequences of proteins or nucleic acids selected in Project Tree";
    }

    public String getClassKey() {
        return ID;

    }

    public ClcIcon createIcon() {
        return new DefaultClcIcon("clcobjects/protein");
    }

    @Override
    public boolean appliesToContext(List<Molecule3D> molecules, List<Object3D> objects, boolean fromMenu) {
        // An empty molecule list rejects the action outright.
        if (molecules.isEmpty()) {
            return false;
        }
        // Any selected object that is not a Molecule3D also rejects the selection, even if the
        // molecule list is acceptable.
        for (Object3D o : objects) {
            if (!(o instanceof Molecule3D)) {
                return false;
            }
        }

        // All molecules must be of one kind: only proteins, only DNA or only RNA.
        boolean dnaFound = false;
        boolean rnaFound = false;
        boolean proteinsFound = false;
        // Guest objects, and molecules that are neither proteins nor nucleic acids, reject the
        // selection. Each kind flag is checked against the other two, so for a protein followed by
        // a DNA molecule the DNA step sees proteinsFound true and returns false.
        for (final Molecule3D m3d : molecules) {
            if (m3d.isGuestObject() || !(m3d.getMolecule() instanceof Protein
                    || m3d.getMolecule() instanceof NucleicAcid)) {
                return false;
            } else {
                final Molecule m = m3d.getMolecule();

                if (m instanceof Protein) {
                    if (dnaFound || rnaFound) {
                        return false;
                    }
                    proteinsFound = true;
                }
                if (m instanceof NucleicAcid) {
                    if (((NucleicAcid) m).isDNA()) {
                        if (proteinsFound || rnaFound) {
                            return false;
                        }
                        dnaFound = true;
                    } else {
                        if (proteinsFound || dnaFound) {
                            return false;
                        }
                        rnaFound = true;
                    }
                }
            }
        }

        // The selection is stored only on acceptance, so a rejected call leaves the objects from
        // the previous accepted call in place.
        this.objects = objects;
        return true;

    }

    /**
     * Builds and opens the sequence editors for the objects stored by appliesToContext.
     */
    protected void execute(ActionEvent e) throws Exception {
        openSequenceListViewers();
    }

    public int getPreferredMenuLocation() {
        return getPosition();
    }

    public boolean isInToolBar() {
        return false;
    }

    public boolean isInMenu() {
        return true;
    }

    public boolean invokesDialog() {
        return true;
    }

    /**
     * Accepts any type list; the filtering is done by appliesToContext.
     */
    public boolean appliesTo(Class<?>[] typeList) {
        return true;

    }

    private void spawnSequenceListEditor(String categoryTitle, SequenceList sequences) {
        // Registers white as the colour for the PDB numbering feature type before the editor
        // opens.
        FeatureColorMap.addColorMapEntry("PDB numbering", Color.WHITE);

        // Captured before the editor opens so that the cleanup hook can unsubscribe the listener
        // of each sequence in the list.
        final List<Sequence> sequenceList = sequences.asListOfSequences();
        // edit takes an array of objects, so the list is wrapped in a one-element array.
        final ClcObject[] clcObject = new ClcObject[1];

        // The rename and the history entry are made inside a no-undo block, so they are not
        // recorded as undoable edits.
        sequences.startNoUndoBlock();
        // For a project named 1ABC and the title "protein", the list is named "1ABC protein
        // sequences".
        sequences.setName(project.getName() + " " + categoryTitle + " sequences");
        sequences.addHistory(new HistoryEntry(
                "Created sequences from " + project.getName() + " (Molecule Project)",
                manager));
        sequences.endNoUndoBlock();

        clcObject[0] = sequences;

        // The viewer is marked busy while the workspace opens the new editor and splits the
        // current area to place it at the bottom.
        editor.getProjectEditorPanel().getViewer().setBusy();
        final Editor newEditor = manager.getWorkspaceManager().getCurrentWorkspace().edit(clcObject);
        manager.getWorkspaceManager().getCurrentWorkspace().splitCurrentArea(newEditor,
                AreaSplitType.BOTTOMSPLIT);

        // When the new editor is cleaned up, this hook removes the listeners that
        // makeSequenceListener or makeNucleicSequenceListener registered with the project editor.
        newEditor.addCleanupHook(new Runnable() {

            @Override
            public void run() {
                editor.unsubscribeSequenceListeners(sequenceList);
            }
        });

        editor.getProjectEditorPanel().getViewer().unsetBusy();
    }

    /**
     * Follows the same steps as spawnSequenceListEditor for a single sequence, except that the
     * sequence keeps its own name and only its own listener is unsubscribed on cleanup.
     */
    private void spawnSequenceEditor(final Sequence sequence) {
        FeatureColorMap.addColorMapEntry("PDB numbering", Color.WHITE);

        final ClcObject[] clcObject = new ClcObject[1];

        sequence.startNoUndoBlock();
        sequence.addHistory(
                new HistoryEntry("Created sequence from " + project.getName()
                + " (Molecule Project)",
                manager));
        sequence.endNoUndoBlock();

        clcObject[0] = sequence;

        editor.getProjectEditorPanel().getViewer().setBusy();
        final Editor newEditor = manager.getWorkspaceManager().getCurrentWorkspace().edit(clcObject);
        manager.getWorkspaceManager().getCurrentWorkspace().splitCurrentArea(newEditor,
                AreaSplitType.BOTTOMSPLIT);

        newEditor.addCleanupHook(new Runnable() {

            @Override
            public void run() {
                editor.unsubscribeSequenceListener(sequence);
            }
        });

        editor.getProjectEditorPanel().getViewer().unsetBusy();
    }

    private void openSequenceListViewers() {

        // Sorts the stored objects into protein, DNA and RNA sequences; objects that are neither
        // protein chains nor nucleic acid chains are skipped.
        final SequenceFactory sequenceFactory = FactoryManager.getInstance().getSequenceFactory();
        final List<Sequence> dna = new ArrayList<Sequence>();
        final List<Sequence> rna = new ArrayList<Sequence>();
        final List<Sequence> protein = new ArrayList<Sequence>();

        for (final Object3D o : objects) {
            if (o instanceof ProteinChain3D) {
                final Chain c = ((ProteinChain3D) o).getProteinChain();
                final Protein p = c.getParent();


                final Sequence sequence = createProteinSequence(p, c);
                protein.add(sequence);

            } else if (o instanceof NucleicAcidChain) {
                final NucleicChain c = ((NucleicAcidChain) o).getNucleicChain();
                final NucleicAcid n = c.getParent();
                // The parent's isDNA flag picks the alphabet and also decides which list receives
                // the sequence.
                final String type = n.isDNA() ? AlphabetTools.DNATYPE : AlphabetTools.RNATYPE;
                final Sequence sequence = createNucleicAcidSequence(sequenceFactory, n, c, type);

                if (type.equals(AlphabetTools.DNATYPE)) {
                    dna.add(sequence);
                } else {
                    rna.add(sequence);
                }
            }
        }

        // Makes PDB numbering features visible by default before any editor opens.
        FeatureTypes.setIsShownByDefault("PDB numbering", true);
        // Each kind opens one list editor when it has two or more sequences, a single sequence
        // editor when it has exactly one, and nothing when it is empty. Three protein chains
        // therefore give one list named after the project, while one DNA chain opens on its own.
        if (protein.size() > 1) {
            final SequenceListBuilder proteinBuilder = FactoryManager.getInstance().getSequenceListFactory().createBuilder();
            for (Sequence s : protein) {
                proteinBuilder.addSequence(s);
            }

            final SequenceList proteinSequences = proteinBuilder.finish();
            spawnSequenceListEditor("protein", proteinSequences);
        } else if (protein.size() == 1) {
            spawnSequenceEditor(protein.get(0));
        }

        if (dna.size() > 1) {
            final SequenceListBuilder dnaBuilder = FactoryManager.getInstance().getSequenceListFactory().createBuilder();
            for (Sequence s : dna) {
                dnaBuilder.addSequence(s);
            }

            final SequenceList dnaSequences = dnaBuilder.finish();
            spawnSequenceListEditor("DNA", dnaSequences);
        } else if (dna.size() == 1) {
            spawnSequenceEditor(dna.get(0));
        }

        if (rna.size() > 1) {
            final SequenceListBuilder rnaBuilder = FactoryManager.getInstance().getSequenceListFactory().createBuilder();
            for (Sequence s : rna) {
                rnaBuilder.addSequence(s);
            }

            final SequenceList rnaSequences = rnaBuilder.finish();
            spawnSequenceListEditor("RNA", rnaSequences);
        } else if (rna.size() == 1) {
            spawnSequenceEditor(rna.get(0));
        }
    }

    /**
     * Builds a sequence named from the molecule and chain names, using the chain's sequence
     * string, then adds PDB numbering labels and attaches a selection listener.
     */
    private Sequence createNucleicAcidSequence(SequenceFactory sequenceFactory, NucleicAcid n, NucleicChain c, String type) {
        final Sequence sequence = sequenceFactory.createSequence(n.getName() + " " + c.getName(),
                c.getSequenceString(),
                type);

        // Label every tenth position and every break in the PDB numbering
        int prevSequenceIdentifier = -1;
        // prevSequenceIdentifier starts at -1, so the first position is a break for any identifier
        // other than 0. The last residue is never visited, because each step reads the identifier
        // at i + 1. For identifiers 8, 9, 10, 11, 15, 16, labels go on 8 (break from -1), 10
        // (multiple of ten), 11 (next jumps to 15) and 15 (previous is 11), while 9 gets none.
        for (int i = 0; i < c.getResidues().size() - 1; i++) {
            Nucleotide r = (Nucleotide) c.getNucleotides().get(i);
            int sequenceIdentifier = r.getSequenceIdentifier();
            int nextSequenceIdentifier = ((Nucleotide) c.getResidues().get(i + 1)).getSequenceIdentifier();
            boolean brokenSequence = (((sequenceIdentifier != prevSequenceIdentifier + 1) || (nextSequenceIdentifier != sequenceIdentifier + 1)));
            if ((sequenceIdentifier % 10) == 0 || brokenSequence) {
                // The label is the identifier followed by the insertion code, placed on the region
                // from i to i + 1.
                sequence.addFeature(new Feature(
                        String.format("%s%s", sequenceIdentifier, r.getInsertionCode()),
                        new Region(i, i + 1),
                        "PDB numbering"));
            }
            prevSequenceIdentifier = sequenceIdentifier;
        }
        // The listener is created and registered with the editor here, before the sequence is
        // returned for grouping.
        sequence.addListener(makeNucleicSequenceListener(sequence, c, editor.getProjectEditorPanel().getViewer()));
        return sequence;
    }

    private Sequence createProteinSequence(Protein protein, Chain chain) {
        // StructureSequenceHelper builds the sequence; only the selection listener is added here.
        Sequence sequence = StructureSequenceHelper.createProteinSequence(protein, chain);
        sequence.addListener(makeSequenceListener(sequence, chain, editor.getProjectEditorPanel().getViewer()));
        return sequence;
    }

    private ObjectListener makeSequenceListener(Sequence seq, final Chain c, StructureViewer sv) {
        ObjectListener ol = new AbstractSequenceListener(sv) {

            @Override
            public List<SelectableAtom> getAtomsForSequencePosition(int j) {
                // Sequence position j is used directly as the chain's residue index, and the
                // backbone atoms of that residue are wrapped with the chain's parent.
                Residue r = c.getResidues().get(j);
                List<Atom> atoms = r.getBackboneAtoms();
                List<SelectableAtom> selectables = new ArrayList<SelectableAtom>(atoms.size());
                for (Atom a : atoms) {
                    selectables.add(new SelectableAtom(a, c.getParent()));
                }
                return selectables;
            }
        };

        // This registration pairs with the unsubscribe calls in the cleanup hooks of the spawn
        // methods.
        editor.addSequenceListener(seq, c, ol);
        return ol;

    }

    private ObjectListener makeNucleicSequenceListener(Sequence seq, final NucleicChain c, StructureViewer sv) {
        ObjectListener ol = new AbstractSequenceListener(sv) {

            @Override
            public List<SelectableAtom> getAtomsForSequencePosition(int j) {

                // Unlike the protein listener, every atom of the nucleotide is returned, not only
                // the backbone.
                Nucleotide n = c.getNucleotides().get(j);
                List<Atom> atoms = n.getAtoms();
                List<SelectableAtom> selectables = new ArrayList<SelectableAtom>(atoms.size());
                for (Atom a : atoms) {
                    selectables.add(new SelectableAtom(a, c.getParent()));
                }

                return selectables;
            }
        };

        editor.addSequenceListener(seq, c, ol);
        return ol;

    }

    @Override
    public ProjectTreeGroup getSubGroup() {
        // Places the action among the sequence tools of the project tree.
        return ProjectTreeGroup.SEQUENCE_TOOLS;
    }
}
