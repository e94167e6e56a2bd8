/*
 * Links one selected protein chain of a structure to amino acid sequences chosen in the navigation
 * area. appliesToContext accepts a single non-guest protein chain and remembers the enclosed
 * objects, which openAlignment reads later, so it must have returned true before execute runs.
 * execute asks the user for target sequences in a modal selector. If a single target already
 * contains the chain's sequence, that sequence is used directly; otherwise the chain sequence and
 * the targets are aligned under a busy dialog and the alignment is opened in a split editor. In
 * both paths a listener built for the chain and the viewer is subscribed to the matched sequence.
 */
package com.zalvevio.structure.viewer.actions;

import com.zalvevio.api.base.process.Activity;
import com.zalvevio.api.base.process.ProgressMeasurer;
import com.zalvevio.api.base.tools.SequenceTools;
import com.zalvevio.api.clc.plugins.editors.graphics.sequence.sidepanel.FeatureColorMap;
import com.zalvevio.api.free.datatypes.ClcObject;
import com.zalvevio.api.free.datatypes.bioinformatics.sequence.Sequence;
import com.zalvevio.api.free.datatypes.bioinformatics.sequence.SequenceSource;
import com.zalvevio.api.free.datatypes.bioinformatics.sequence.alignment.Alignment;
import com.zalvevio.api.free.datatypes.bioinformatics.sequence.feature.FeatureTypes;
import com.zalvevio.api.free.datatypes.framework.listener.ObjectListener;
import com.zalvevio.api.free.editors.framework.AreaSplitType;
import com.zalvevio.api.free.editors.framework.Editor;
import com.zalvevio.api.free.gui.components.MultiSelectClassRestrictor;
import com.zalvevio.api.free.gui.components.ObjectSelectorDialog;
import com.zalvevio.api.free.gui.dialog.BusyDialog;
import com.zalvevio.api.free.gui.icon.ClcIcon;
import com.zalvevio.api.free.gui.icon.DefaultClcIcon;
import com.zalvevio.api.free.workbench.WorkbenchManager;
import com.zalvevio.api.structure.base.datatypes.Chain;
import com.zalvevio.api.structure.base.datatypes.Project;
import com.zalvevio.api.structure.base.datatypes.Protein;
import com.zalvevio.api.structure.base.utils.Logger;
import com.zalvevio.api.structure.viewer.actions.AbstractProjectTreeAction;
import com.zalvevio.api.structure.viewer.actions.ProjectTreeAction;
import com.zalvevio.api.structure.viewer.editors.ProjectTree;
import com.zalvevio.api.structure.viewer.objects.Molecule3D;
import com.zalvevio.api.structure.viewer.objects.Object3D;
import com.zalvevio.api.structure.viewer.objects.ProteinChain3D;
import com.zalvevio.structure.viewer.editors.ProjectEditor;

import java.awt.Color;
import java.awt.event.ActionEvent;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.swing.SwingUtilities;

/**
 * Project action to link a chain in a structure to an amino acid sequence.
 */
public class AlignToSequenceProjectTreeAction extends AbstractProjectTreeAction implements ProjectEditorAction {

    private static final long serialVersionUID = 1L;

    /**
     * Written only by appliesToContext when it returns true; openAlignment expects exactly one
     * entry, a ProteinChain3D.
     */
    private List<Object3D> objects;

    /**
     * Set only through setContext; every path after the dialog uses its panel's viewer and its
     * sequence listener subscriptions.
     */
    private ProjectEditor editor;

    public final static String ID = "com.zalvevio.structure.viewer.actions.AlignToSequenceProjectTreeAction";
    public static final String PLUGIN_GROUP = "progene";

    
    public final static String ACTION_NAME = "Align to Existing Sequence";
    @Override
    public void init(WorkbenchManager wm) {
        super.init(wm);
        wm.getActionManager().findActionGroup("com.zalvevio.api.structure.viewer.actions.ProjectTreeActionGroup").addAction(this);
    }

    /**
     * The copy is initialized without registering, so per-tree copies are not added to the action
     * group again as init would do.
     */
    public ProjectTreeAction createCopyWithContext(WorkbenchManager wm, Project p, ProjectTree pt) {
        AlignToSequenceProjectTreeAction a = new AlignToSequenceProjectTreeAction();
        a.initWithoutRegistering(wm);
        a.setContext(p, pt);
        return a;
    }


    /**
     * Also returned by getPreferredMenuLocation, so the menu order follows this value.
     */
    public int getPosition() {
        return 15;
    }

    public boolean showAsButton() {
        return true;
    }

    public void setContext(ProjectEditor pe, Project pi) {
        this.project = pi;
        this.editor = pe;
    }

    public void initNoRegister(WorkbenchManager wm) {
        super.init(wm);
    }

    public String getName() {
        return ACTION_NAME;
    }
    
    public String getToolTip() {
        return "Aligns the selected protein chain to a sequence or alignment from the navigation area";
    }
    
    
    public String getClassKey() {
        return ID;
    }

    public ClcIcon createIcon() {
        return new DefaultClcIcon("actions/link_sequence");
    }

    /**
     * Returns true if exactly one protein chain that is not a guest object is selected and all enclosed objects are molecules.
     */
    @Override
    public boolean appliesToContext(List<Molecule3D> selectedObjectList, List<Object3D> enclosedObjectList, boolean fromMenu) {
        if (selectedObjectList.isEmpty()) {
            return false;
        }
        // A single enclosed non-molecule object, such as an atom group, rejects the context.
        for (Object3D o : enclosedObjectList) {
            if (!(o instanceof Molecule3D)) {
                return false;
            }
        }
        // Every selected molecule that passes the check increments the count, so the count equals
        // the selection size and the test below requires exactly one selected object; two selected
        // chains give 2 and return false.
        int proteinChainsFound = 0;
        for (Molecule3D m3d : selectedObjectList) {
            if (!m3d.isGuestObject() && (m3d instanceof ProteinChain3D)) {
                // should we test that there are in fact amino acid residues in this object?
                proteinChainsFound++;
            } else {
                return false;
            }
        }
        if (proteinChainsFound != 1) {
            return false;
        }
        // Remembered as a side effect so openAlignment can find the chain after the user has
        // picked sequences.
        this.objects = enclosedObjectList;
        return true;
    }

    /**
     * Open a dialog so that the user can select a sequence to use.
     */
    protected void execute(ActionEvent arg0) throws Exception {
        // An empty list, from Cancel or from a confirm without sequence sources, leaves the
        // structure and its listeners untouched.
        List<SequenceSource> targetSequences = getTargetSequences();
        if (!targetSequences.isEmpty()) {
            openAlignment(targetSequences);
        }
    }

    /**
     * Opens an object selector dialog so that the user can identify one or more sequences to use as target for an alignment.
     */
    private List<SequenceSource> getTargetSequences() {
        // Final so the dialog's confirm handler can fill it; it stays empty unless OK is pressed.
        final List<SequenceSource> sequences = new ArrayList<SequenceSource>();
        MultiSelectClassRestrictor msr = new MultiSelectClassRestrictor(new Class[] {SequenceSource.class}, "Select one or more amino acid sequences") {

            @Override
            public boolean canAddObject(ClcObject[] currentSelectedObjects, ClcObject candidateObject) {
                // The base restrictor's class rules apply first, and on top of them any nucleotide
                // sequence source is refused, so only amino acid sources can be picked.
                if (!super.canAddObject(currentSelectedObjects, candidateObject)) {
                    return false;
                }
                if (candidateObject instanceof SequenceSource) {
                    SequenceSource ss = (SequenceSource)candidateObject;
                    if (SequenceTools.isNucleotide(ss)) {
                        return false;
                    }
                }
                return true;
            }                
        };
        ObjectSelectorDialog osd = new ObjectSelectorDialog(
                manager.getCurrentMainFrame(), "OK", "Cancel", 
                manager, msr) 
                {
                private static final long serialVersionUID = 1L;

                // Collects only sequence sources among the confirmed objects before the base
                // handler closes the dialog.
                protected void confirmPressed() { 
                    ClcObject[] selectedObjects = getSelectedObjects();
                    for (ClcObject c : selectedObjects) {
                        if (c instanceof SequenceSource) {
                            sequences.add((SequenceSource)c);
                        }
                    }
                    super.confirmPressed(); 
                }                   
            };
            osd.setTitle("Select amino acids sequences or alignments");
            // Being modal, the dialog blocks in setVisible until it closes, so the list returned
            // afterwards already holds the confirmed choices.
            osd.setModal(true);
            osd.setSize( 650, 600 );
            osd.setLocationRelativeTo(manager.getCurrentMainFrame());
            osd.setVisible(true);                   
            return sequences;
    }

    /**
     * Returns the preferred menu location for this action, given by the position
     */
    public int getPreferredMenuLocation() {
        return getPosition();
    }

    public boolean isInToolBar() {
        return false;
    }

    /**
     * Return true
     */
    public boolean isInMenu() {
        return true;
    }


    public boolean invokesDialog() {
        return true;
    }


    public boolean appliesTo(Class<?>[] typeList) {
        return true;
    }

    private void openAlignment(final List<SequenceSource> targetSequences) {
        // Turns on default display for the "PDB numbering" feature type before any sequence or
        // alignment editor is opened here.
        FeatureTypes.setIsShownByDefault("PDB numbering", true);
        // Guards the cast below: anything other than one remembered object logs a warning and
        // aborts.
        if (objects.size() != 1) {
            Logger.clcWarn("Expected 1 object in AlignToSequence");
            return;
        }
        final Chain c = ((ProteinChain3D)objects.get(0)).getProteinChain();
        Protein p = c.getParent();
        // The chain's own sequence serves as the reference searched for in the targets or in the
        // alignment.
        final Sequence proteinSequence = StructureSequenceHelper.createProteinSequence(p, c);
        if (targetSequences.size() == 1) {
            // only one sequence was selected, check whether it happens to already contain the protein sequence. 
            // In that case, no need to create an alignment.
            Sequence sequenceInInputObjects = StructureSequenceHelper.findStructureSequence(StructureSequenceHelper.getAsSequenceList(targetSequences), proteinSequence);
            if (sequenceInInputObjects != null) {
                // Same listener wiring as after an alignment, but on the matching sequence inside
                // the chosen object; the editor for that existing object is opened instead of a
                // new alignment.
                final ObjectListener listener = StructureSequenceHelper.createSequenceListener(c, editor.getProjectEditorPanel().getViewer());
                editor.unsubscribeSequenceListeners();
                editor.addSequenceListener(sequenceInInputObjects, c, listener);
                List<Sequence> l = Collections.singletonList(sequenceInInputObjects);
                StructureSequenceHelper.spawnEditorForExistingObject(editor, manager, targetSequences.get(0), l);
                return;
            }
        }
        // The structure sequence goes first, followed by the targets in the order the dialog
        // returned them.
        final List<SequenceSource> input = new ArrayList<SequenceSource>();
        input.add(proteinSequence);
        input.addAll(targetSequences);
        // The same activity drives the busy dialog's progress display and is passed to
        // getAlignment.
        final Activity act = new ProgressMeasurer();
        BusyDialog.showBusyMessageWithProgress( "Aligning...", WorkbenchManager.getSharedInstance().getCurrentMainFrame(), act, new Runnable () {

            @Override
            public void run() {
                try {
                    final Alignment alignment = StructureSequenceHelper.getAlignment("Alignment for " + c.getSequenceName(), input, act);
                    // A null alignment ends the task with nothing opened and no listener changed.
                    if (alignment == null) {
                        return;
                    }
                    final Sequence sequenceInAlignment = StructureSequenceHelper.findStructureSequence(alignment, proteinSequence);
                    // The alignment must contain the structure sequence; otherwise the exception
                    // is handed to the catch below.
                    if (sequenceInAlignment == null) {
                        throw new IllegalStateException("Did not locate structure sequence in alignment");
                    }
                    // Listener changes and editor creation go through invokeLater, so they run on
                    // the Swing event dispatch thread.
                    SwingUtilities.invokeLater(new Runnable() {

                        @Override
                        public void run() {
                            ObjectListener listener = StructureSequenceHelper.createSequenceListener(c, editor.getProjectEditorPanel().getViewer());
                            editor.unsubscribeSequenceListeners();
                            editor.addSequenceListener(sequenceInAlignment, c, listener);
                            spawnAlignmentEditor(alignment, Collections.singletonList(sequenceInAlignment));

                        }});
                } catch(final Throwable e) { 
                    // Any failure, including the exception above, is rethrown on the event
                    // dispatch thread so that it surfaces there and not inside the task.
                    SwingUtilities.invokeLater(new Runnable() {
                        @Override
                        public void run() {
                            // rethrow on the event dispatch thread
                            rethrow(e);
                        }});
                }
            }});
    }

    /**
     * Throws the given throwable without requiring it to be declared.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> void rethrow(Throwable thrown) throws T {
        // The unchecked cast is erased at run time, so the original throwable is thrown unchanged,
        // while the caller's inferred type lets checked exceptions pass undeclared.
        throw (T) thrown;
    }

    private void spawnAlignmentEditor(Alignment alignment, final List<Sequence> sequencesWithListeners) {
        // create color maps
        FeatureColorMap.addColorMapEntry("PDB numbering", Color.WHITE);
        // The viewer is marked busy while the alignment editor is created and placed below the
        // current area, and is unmarked afterwards.
        editor.getProjectEditorPanel().getViewer().setBusy();
        ClcObject[] clcObject = new ClcObject[]{alignment};
        Editor newEditor = manager.getWorkspaceManager().getCurrentWorkspace().edit(clcObject);
        manager.getWorkspaceManager().getCurrentWorkspace().splitCurrentArea(newEditor, AreaSplitType.BOTTOMSPLIT);
        // Closing the alignment editor unsubscribes only the listeners on the given sequences.
        newEditor.addCleanupHook(new Runnable () {

            @Override
            public void run() {
                editor.unsubscribeSequenceListeners(sequencesWithListeners);
                
            }});
        editor.getProjectEditorPanel().getViewer().unsetBusy();
    }
    
    
    /**
     * Places the action in the sequence tools subgroup of the project tree.
     */
    public ProjectTreeGroup getSubGroup() {
        return ProjectTreeGroup.SEQUENCE_TOOLS;
    }


}
