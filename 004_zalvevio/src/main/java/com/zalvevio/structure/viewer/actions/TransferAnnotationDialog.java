/*
 * Lets the user copy annotations in both directions between one protein chain of a 3D structure
 * project and the sequence connected to that chain. The left table lists the project's atom groups
 * that touch the chain, and the right table lists the sequence's features. Copying an atom group
 * turns the indices of its residues into an annotation region on the sequence. Copying annotations
 * gathers the atoms of the residues they cover into a new atom group. Both directions treat a
 * residue's position in the chain's residue list as its position on the sequence. create builds
 * the dialog and must call init after the constructor; the Close button, closing the window and
 * disconnecting the chain all end in cleanup.
 */
package com.zalvevio.structure.viewer.actions;

import com.zalvevio.api.base.util.NoRemovalIterator;
import com.zalvevio.api.clc.plugins.editors.graphics.sequence.sidepanel.FeatureColorMap;
import com.zalvevio.api.free.datatypes.ClcKeyValue;
import com.zalvevio.api.free.datatypes.ClcObject;
import com.zalvevio.api.free.datatypes.bioinformatics.sequence.Sequence;
import com.zalvevio.api.free.datatypes.bioinformatics.sequence.alignment.Alignment;
import com.zalvevio.api.free.datatypes.bioinformatics.sequence.feature.Feature;
import com.zalvevio.api.free.datatypes.bioinformatics.sequence.interval.Interval;
import com.zalvevio.api.free.datatypes.bioinformatics.sequence.interval.SimpleInterval;
import com.zalvevio.api.free.datatypes.bioinformatics.sequence.region.Region;
import com.zalvevio.api.free.datatypes.framework.history.HistoryEntry;
import com.zalvevio.api.free.datatypes.framework.permission.PermissionController;
import com.zalvevio.api.free.datatypes.framework.permission.PermissionToolsBasic;
import com.zalvevio.api.free.framework.help.HelpFetcher;
import com.zalvevio.api.free.gui.dialog.ClcMessages;
import com.zalvevio.api.free.gui.dialog.ConfirmButtonPanel;
import com.zalvevio.api.free.gui.icon.DefaultClcIcon;
import com.zalvevio.api.free.workbench.WorkbenchManager;
import com.zalvevio.api.structure.base.AbstractFacade;
import com.zalvevio.api.structure.base.ProjectFacade;
import com.zalvevio.api.structure.base.datatypes.Atom;
import com.zalvevio.api.structure.base.datatypes.AtomGroup;
import com.zalvevio.api.structure.base.datatypes.Chain;
import com.zalvevio.api.structure.base.datatypes.MoleculeAtom;
import com.zalvevio.api.structure.base.datatypes.Project;
import com.zalvevio.api.structure.base.datatypes.ProjectItem;
import com.zalvevio.api.structure.base.datatypes.Protein;
import com.zalvevio.api.structure.base.datatypes.Residue;
import com.zalvevio.api.structure.base.datatypes.events.EventListener;
import com.zalvevio.api.structure.base.utils.Logger;
import com.zalvevio.api.structure.base.utils.StringJoiner;
import com.zalvevio.api.structure.base.utils.TextUtils;
import com.zalvevio.api.structure.viewer.editors.ColorScheme;
import com.zalvevio.api.structure.viewer.editors.Warnings;
import com.zalvevio.api.structure.viewer.objects.ProjectItem3D;
import com.zalvevio.api.structure.viewer.objects.Selection3D;
import com.zalvevio.structure.viewer.editors.ProjectEditor;
import com.zalvevio.structure.viewer.editors.project.ProjectEditorDialog;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.ArrayList;
import java.util.BitSet;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.help.HelpBroker;
import javax.swing.AbstractButton;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.SwingUtilities;
import javax.swing.WindowConstants;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.AbstractTableModel;

/**
 * Registers itself as a PermissionController on the sequence, or on the alignment holding it, for
 * as long as it is open. It also listens to project editor events so it can close when its own
 * chain is disconnected.
 */
public class TransferAnnotationDialog extends ProjectEditorDialog implements EventListener<Object>, PermissionController {

    /**
     * Title of the warning shown whenever create gives up; NOT_CONNECTED_WARNING below is used for
     * every such case, including a wrong number of selected chains.
     */
    private static final String COULD_NOT_START_TRANSFER_ANNOTATION_DIALOG = "Could not start Transfer Annotation Dialog";
    private static final String NOT_CONNECTED_WARNING = "Please use 'Show Sequence' or 'Align to Existing Sequence' to get a connected protein sequence view.";
    private static final long serialVersionUID = 1L;
    /**
     * The sequence linked to the chain: its features fill the right table, and autozoom and both
     * copy directions set its selection region.
     */
    private Sequence sequence;
    private AtomGroupTableModel atomGroupTableModel;
    private JTable atomGroupTable;
    private FeatureGroupTableModel featureTableModel;
    private JTable featureTable;
    /**
     * Every atom of the chain, held in a hash set so that filtering and mapping atom groups can
     * test membership quickly.
     */
    private Set<Atom> chainAtoms;
    private Protein protein;
    private Chain chain;
    /**
     * Maps each residue to its zero-based index in chain.getResidues(), and that index is used as
     * the sequence position; for example, the third residue maps to 2 and sets bit 2 when an atom
     * group is mapped.
     */
    private Map<Residue, Integer> residueMap;
    private JCheckBox autoZoom;
    /**
     * While one of these flags is false, that table's selection listener returns at once, so
     * clearing one table from the other table's handler does not in turn clear the first.
     */
    private boolean atomGroupTableSendEvents = true;
    private boolean featureTableSendEvents = true;
    private JCheckBox onlyBackboneCheckbox;
    /**
     * The object the controller was registered on in init, either the sequence or its alignment;
     * cleanup removes it from this same object.
     */
    private ClcObject permissionTarget;
    private ProjectEditor projectEditor;
    /**
     * updateButtons enables or disables the two copy buttons to match the current table
     * selections.
     */
    private JButton toFeatureButton;
    private JButton toAtomGroupButton;
    /**
     * Items just created by a copy; updateTables selects and scrolls to them once and then empties
     * these lists.
     */
    private List<AtomGroup> newlyAddedAtomGroups = new ArrayList<AtomGroup>();
    private List<Feature> newlyAddedFeatures = new ArrayList<Feature>();

    /**
     * Builds the state and the widgets but registers no permission controller; create calls init
     * afterwards for that. The editor listener is added early so that a disconnect of this chain
     * reaches eventReceived.
     */
    public TransferAnnotationDialog(WorkbenchManager manager, Project project, ProjectEditor editor, Sequence sequence, Chain chain) throws ProjectFacade.PermissionException {
        super(manager, project, editor);
        this.project = project;
        this.projectEditor = editor;
        setTitle("Transfer Annotations");
        this.sequence = sequence;
        this.chain = chain;
        this.protein = chain.getParent();
        editor.addProjectEditorEventListener(this);
        assert (null != protein);
        residueMap = new HashMap<Residue, Integer>();
        // Numbers the residues in list order, starting at 0, to match the sequence positions used
        // by both copy directions.
        int counter = 0;
        for (Residue r : chain.getResidues()) {
            residueMap.put(r, counter++);
        }


        setTitle("Transfer Annotations");


        // The title-bar close does nothing by itself; the window listener added below sends it
        // through cleanup so the permission controller is released.
        setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
        getContentPane().setLayout(new GridBagLayout());


        // Close is the confirm button, and pressing it leads through confirmPressed to cleanup.
        ConfirmButtonPanel buttonPanel = new ConfirmButtonPanel("Close", null, "Help") {
            private static final long serialVersionUID = 1L;

            protected void confirmPressed() {
                TransferAnnotationDialog.this.confirmPressed();
            }
        };
        getRootPane().setDefaultButton(buttonPanel.getConfirmButton());


        autoZoom = new JCheckBox("Autozoom");
        // Autozoom starts on; a state change reaches autoZoomChanged, which zooms only when the
        // box ends up ticked.
        autoZoom.setSelected(true);
        autoZoom.addChangeListener(new ChangeListener() {
            public void stateChanged(ChangeEvent e) {
                autoZoomChanged();
            }
        });


        atomGroupTableModel = new AtomGroupTableModel();
        atomGroupTable = new JTable(atomGroupTableModel);
        // With a row sorter, view order can differ from model order, so every row lookup in this
        // class goes through convertRowIndexToModel.
        atomGroupTable.setAutoCreateRowSorter(true);

        // chainAtoms must be filled before updateTables below, which filters the atom groups by
        // it.
        chainAtoms = new HashSet<Atom>(chain.getAtomsCached());
        atomGroupTable.getSelectionModel().addListSelectionListener(new ListSelectionListener() {
            @Override
            public void valueChanged(ListSelectionEvent e) {
                atomGroupSelectionsChanged();
            }
        });

        featureTableModel = new FeatureGroupTableModel();
        featureTable = new JTable(featureTableModel);
        featureTable.setAutoCreateRowSorter(true);

        featureTable.getSelectionModel().addListSelectionListener(new ListSelectionListener() {
            @Override
            public void valueChanged(ListSelectionEvent e) {
                featureSelectionsChanged();
            }
        });


        JPanel contentPane = new JPanel();

        featureTable.setMinimumSize(new Dimension(100, 100));
        atomGroupTable.setMinimumSize(new Dimension(100, 100));

        GridLayout gridLayout = new GridLayout(1, 2);
        gridLayout.setHgap(25);
        contentPane.setLayout(gridLayout);
        setSize(600, 500);
        setMinimumSize(new Dimension(400, 300));

        JPanel leftPanel = new JPanel();
        JLabel leftLabel = new JLabel("Atom groups on structure");
        leftPanel.setLayout(new BoxLayout(leftPanel, BoxLayout.PAGE_AXIS));

        JPanel rightPanel = new JPanel();
        JLabel rightLabel = new JLabel("Annotations on sequence");
        rightPanel.add(rightLabel);
        rightPanel.setLayout(new BoxLayout(rightPanel, BoxLayout.PAGE_AXIS));

        JPanel atomGroupTablePane = new JPanel();
        atomGroupTablePane.setLayout(new BoxLayout(atomGroupTablePane, BoxLayout.PAGE_AXIS));
        atomGroupTablePane.add(leftLabel);
        JScrollPane atomGroupScrollPane = new JScrollPane(atomGroupTable);
        atomGroupTablePane.add(atomGroupScrollPane);

        atomGroupScrollPane.setAlignmentX(JPanel.LEFT_ALIGNMENT);
        leftLabel.setAlignmentX(JPanel.LEFT_ALIGNMENT);

        leftPanel.add(atomGroupTablePane);
        JScrollPane featureTablePane = new JScrollPane(featureTable);
        rightPanel.add(featureTablePane);
        contentPane.add(leftPanel);
        contentPane.add(rightPanel);

        // Fills both tables before the buttons exist; the newly-added lists are empty at this
        // point, so only the models are replaced.
        updateTables();

        toFeatureButton = new JButton("Copy to Annotation", new DefaultClcIcon("buttons/blue_arrow_right"));
        toAtomGroupButton = new JButton("Copy to Atom Group", new DefaultClcIcon("buttons/blue_arrow_left"));

        onlyBackboneCheckbox = new JCheckBox("Only backbone");

        JPanel atomGroupPanel = new JPanel();

        atomGroupPanel.setLayout(new BoxLayout(atomGroupPanel, BoxLayout.X_AXIS));
        atomGroupPanel.add(toAtomGroupButton);
        atomGroupPanel.add(onlyBackboneCheckbox);

        toFeatureButton.setHorizontalTextPosition(AbstractButton.LEFT);
        toAtomGroupButton.setHorizontalTextPosition(AbstractButton.RIGHT);

        toFeatureButton.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                copyToFeature();
            }
        });

        toAtomGroupButton.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                copyToAtomGroup();
            }
        });

        atomGroupTablePane.setAlignmentX(JPanel.RIGHT_ALIGNMENT);
        toFeatureButton.setAlignmentX(JPanel.RIGHT_ALIGNMENT);
        atomGroupPanel.setAlignmentX(JPanel.LEFT_ALIGNMENT);
        featureTablePane.setAlignmentX(JPanel.LEFT_ALIGNMENT);
        rightLabel.setAlignmentX(JPanel.LEFT_ALIGNMENT);

        leftPanel.add(toFeatureButton);
        rightPanel.add(atomGroupPanel);

        leftPanel.add(Box.createRigidArea(new Dimension(5, 25)));
        rightPanel.add(Box.createRigidArea(new Dimension(5, 25)));


        addWindowListener(new WindowAdapter() {
            public void windowClosing(WindowEvent e) {
                windowClosingDown();
            }
        });


        getContentPane().add(autoZoom, new GridBagConstraints(1, 2, 1, 1, 0.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 5, 2, 5), 0, 0));
        getContentPane().add(buttonPanel, new GridBagConstraints(2, 2, 0, 1, 0.0, 0.0, GridBagConstraints.LINE_END, GridBagConstraints.BOTH, new Insets(0, 5, 2, 5), 0, 0));


        JPanel titelPanel = new JPanel();
        titelPanel.setLayout(new BoxLayout(titelPanel, BoxLayout.PAGE_AXIS));
        JLabel titelLabel = new JLabel("Protein chain: " + chain.getSequenceName());
        titelLabel.setAlignmentX(JLabel.LEFT_ALIGNMENT);
        contentPane.setAlignmentX(JPanel.LEFT_ALIGNMENT);
        titelPanel.add(titelLabel);
        titelPanel.add(Box.createRigidArea(new Dimension(5, 10)));
        titelPanel.add(contentPane);

        getContentPane().add(titelPanel, new GridBagConstraints(1, 0, 0, 1, 1.0, 1.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(10, 10, 0, 10), 0, 0));


        HelpBroker broker = manager.getHelpBroker();
        broker.enableHelpOnButton(buttonPanel.getHelpButton(), HelpFetcher.fetchHelpReference("TransferAnnotationsDialog"), broker.getHelpSet());
        // Sets the initial button state: nothing is selected yet, so both copy buttons and the
        // backbone checkbox start disabled.
        updateButtons();
    }

    /**
     * Passes every event to the parent handler first, then reacts only to a DISCONNECTED link
     * event for this dialog's own chain, compared by reference. cleanup is deferred with
     * invokeLater, so the dialog is disposed on the event dispatch thread after the current event
     * has been handled.
     */
    public void eventReceived(Object pee) {
        super.eventReceived(pee);
        if (pee instanceof ProjectEditor.SequenceLinkEvent) {
            ProjectEditor.SequenceLinkEvent event = (ProjectEditor.SequenceLinkEvent) pee;

            if (event.getEventType() == ProjectEditor.SequenceLinkEvent.EventType.DISCONNECTED) {
                if (chain != event.getChain())
                    return;
                SwingUtilities.invokeLater(new Runnable() {
                    public void run() {
                        cleanup();
                    }
                });
            }
        }
    }

    /**
     * Copying to an atom group, and the backbone option, need a feature selection; copying to an
     * annotation needs an atom group selection. Because a selection change in one table clears the
     * other, the two directions are normally not enabled together.
     */
    private void updateButtons() {
        toAtomGroupButton.setEnabled(featureTable.getSelectedRows().length > 0);
        onlyBackboneCheckbox.setEnabled(featureTable.getSelectedRows().length > 0);
        toFeatureButton.setEnabled(atomGroupTable.getSelectedRows().length > 0);
    }

    /**
     * Registers this dialog as permission controller before the parent init runs. If registration
     * is refused, the reason collected in sb becomes the PermissionException message. If the
     * parent init throws, the registration is removed before rethrowing, so a dialog that never
     * opened leaves no controller behind.
     */
    protected void init() throws ProjectFacade.PermissionException {
        StringBuffer sb = new StringBuffer();
        // When the sequence sits inside an alignment, the alignment itself becomes the target, so
        // the whole alignment is covered.
        permissionTarget = sequence;
        if (null != permissionTarget.getContainerObject() && permissionTarget.getContainerObject() instanceof Alignment)
            permissionTarget = permissionTarget.getContainerObject();
        if (!PermissionToolsBasic.addPermissionControllerIfAllowed(permissionTarget, this, sb)) {
            String errorMessage = AbstractFacade.getSimpleMessage(permissionTarget, sb.toString(), this);
            throw new ProjectFacade.PermissionException(errorMessage);
        } else
            try {
                super.init();
            } catch (ProjectFacade.PermissionException pe) {
                permissionTarget.removePermissionController(this);
                throw pe;
            }
    }

    /**
     * Reloads both tables from the project and the sequence. If a copy just added items, it then
     * selects every row holding a new item and scrolls to it. Rows are walked in view order and
     * converted to model indices because both tables are sortable. These selection changes reach
     * the listeners, so the other table is cleared and autozoom shows the new item.
     */
    private void updateTables() {
        // Only groups with at least one atom in this chain are listed.
        atomGroupTableModel.setSelectionList(getAtomGroupsContaining(project.getAtomGroups(), chainAtoms));

        List<Feature> features = sequence.getFeatures();
        featureTableModel.setFeatureList(features);

        if (newlyAddedAtomGroups.size() != 0) {
            atomGroupTable.clearSelection();
            int rows = atomGroupTableModel.getRowCount();
            for (int i = 0; i < rows; i++) {
                AtomGroup s = atomGroupTableModel.getAtomGroups().get(atomGroupTable.convertRowIndexToModel(i));
                if (newlyAddedAtomGroups.contains(s)) {
                    atomGroupTable.addRowSelectionInterval(i, i);
                    Rectangle rect = atomGroupTable.getCellRect(i, 0, true);
                    atomGroupTable.scrollRectToVisible(rect);
                }
            }
            newlyAddedAtomGroups.clear();
        }

        if (newlyAddedFeatures.size() != 0) {

            featureTable.clearSelection();
            int rows = featureTableModel.getRowCount();
            for (int i = 0; i < rows; i++) {
                Feature f = featureTableModel.getFeatures().get(featureTable.convertRowIndexToModel(i));
                if (newlyAddedFeatures.contains(f)) {
                    featureTable.addRowSelectionInterval(i, i);
                    Rectangle rect = featureTable.getCellRect(i, 0, true);
                    featureTable.scrollRectToVisible(rect);
                }
            }
            newlyAddedFeatures.clear();
        }


    }

    /**
     * Features are zoomed first: with no feature selected, that step clears the sequence
     * selection, and the atom-group step can then set its own region. In the reverse order, the
     * clear would wipe the atom-group region.
     */
    protected void autoZoomChanged() {
        if (autoZoom.isSelected()) {
            zoomToSelectedFeatures();
            zoomToSelectedAtomGroups();
        }
    }

    /**
     * Checks the preconditions and, when one fails, shows a warning and returns null instead of
     * throwing. Exactly one chain must be selected, and the editor's link map must hold that very
     * chain object with a connected sequence. The dialog is then constructed and init registers
     * permissions. Permission failures and IllegalArgumentException are also shown in dialogs and
     * yield null.
     */
    public static TransferAnnotationDialog create(WorkbenchManager wm, ProjectEditor editor, Project project, List<Chain> selectedChains) {
        try {
            Map<ProjectItem, Sequence> projectItemSequenceListeners = editor.getProjectItemSequenceListeners();
            if (selectedChains.size() != 1) {
                ClcMessages.showWarning(WorkbenchManager.getSharedInstance().getCurrentMainFrame(), NOT_CONNECTED_WARNING, COULD_NOT_START_TRANSFER_ANNOTATION_DIALOG);
                return null;
            }

            Chain selectedChain = selectedChains.get(0);
            // An editor with no linked items cannot hold the chain, so the dialog stops here
            // without scanning.
            if (projectItemSequenceListeners.size() == 0) {
                ClcMessages.showWarning(WorkbenchManager.getSharedInstance().getCurrentMainFrame(), NOT_CONNECTED_WARNING, COULD_NOT_START_TRANSFER_ANNOTATION_DIALOG);
                return null;
            }


            Iterator<Map.Entry<ProjectItem, Sequence>> it = projectItemSequenceListeners.entrySet().iterator();
            Map.Entry<ProjectItem, Sequence> entry = null;


            // Non-chain items are skipped, and chains are compared by reference, so only the exact
            // object selected in the viewer matches.
            while (it.hasNext()) {
                Map.Entry<ProjectItem, Sequence> e = it.next();
                ProjectItem projectItem = e.getKey();
                if (!(projectItem instanceof Chain))
                    continue;
                Chain chain = (Chain) projectItem;
                if (selectedChain == chain)
                    entry = e;
            }


            if (entry == null) {
                ClcMessages.showWarning(WorkbenchManager.getSharedInstance().getCurrentMainFrame(), NOT_CONNECTED_WARNING, COULD_NOT_START_TRANSFER_ANNOTATION_DIALOG);
                return null;
            }


            // The sequence linked to the chain is taken from the matching map entry.
            TransferAnnotationDialog tad = new TransferAnnotationDialog(wm, project, editor, entry.getValue(), selectedChain);
            tad.init();
            return tad;
        } catch (ProjectFacade.PermissionException e) {
            Warnings.showPermissionExceptionDialog(e);
            return null;
        } catch (IllegalArgumentException e) {
            Warnings.showGeneralExceptionDialog(COULD_NOT_START_TRANSFER_ANNOTATION_DIALOG, e);
            return null;
        }
    }

    /**
     * Turns the union of the selected annotations' regions into a new atom group. Each chain
     * residue whose index lies in that region adds all its atoms, or only its backbone atoms when
     * "Only backbone" is ticked. A feature selection is required, since the region is null without
     * one; the button is enabled only when there is one. For example, a region containing
     * positions 10, 11 and 12, with backbone ticked, adds the backbone atoms of residues 10, 11
     * and 12.
     */
    protected void copyToAtomGroup() {
        Region r = getSelectedFeatures();
        List<MoleculeAtom> atoms = new ArrayList<MoleculeAtom>();
        for (int i = 0; i < chain.getResidues().size(); i++) {
            if (r.isInRegion(i, false)) {
                Residue residue = chain.getResidues().get(i);
                if (onlyBackboneCheckbox.isSelected()) {

                    for (Atom a : residue.getBackboneAtoms()) {
                        atoms.add(new MoleculeAtom(chain.getParent(), a));
                    }
                } else {

                    for (Atom a : residue.getAtoms()) {
                        atoms.add(new MoleculeAtom(chain.getParent(), a));
                    }
                }
            }
        }
        // An empty result, for instance a region lying beyond the chain's residues, gives a
        // warning and adds nothing.
        if (atoms.isEmpty()) {
            ClcMessages.showWarning(WorkbenchManager.getSharedInstance().getCurrentMainFrame(), "Annotation does not cover any atoms", "Copy to Atom Group");
            return;
        }
        StringJoiner sj = new StringJoiner();

        // The name joins the names of selected annotations that have a non-empty region, cut to 30
        // characters with an ellipsis.
        sj.append(getSelectedFeatureNames());

        String name = TextUtils.ellipsis(sj.toString(), 30);
        AtomGroup s = new AtomGroup(atoms, name);
        // Copies each key/value annotation of every selected feature onto the group as strings.
        addSelectedFeatureAnnotations(s);
        ProjectFacade pf = new ProjectFacade(project, WorkbenchManager.getSharedInstance(), this);
        try {
            // Adding through ProjectFacade can raise a PermissionException. In that case a warning
            // is shown and the group is not recorded as new, but the tables are still refreshed
            // below.
            pf.addItems(Collections.singletonList((ProjectItem) s));

            // The 3D item for the group is looked up only after adding it. It is recoloured with
            // the first selected feature's type colour only when exactly one Selection3D
            // represents the group.
            List<ProjectItem3D> its = projectEditor.getStructureViewer().getAssembler().getProjectItem3D(s);
            if (its.size() == 1 && its.get(0) instanceof Selection3D) {
                Selection3D s3d = (Selection3D) its.get(0);
                s3d.setColorScheme(ColorScheme.createCustom(getSelectedFeatureColor()));
            }
            newlyAddedAtomGroups.add(s);
        } catch (ProjectFacade.PermissionException e) {
            Warnings.showPermissionExceptionDialog(e);
        }

        updateTables();
    }

    /**
     * Uses the first selected row in view order and falls back to white when nothing is selected.
     */
    private Color getSelectedFeatureColor() {
        int[] rows = featureTable.getSelectedRows();

        if (rows.length > 0) {
            Feature f = featureTableModel.getFeatures().get(featureTable.convertRowIndexToModel(rows[0]));
            return FeatureColorMap.getColor(f.getType());
        }
        return Color.white;
    }

    /**
     * Maps the selected atom groups to residue-index intervals and adds a single annotation of
     * type "Atom group", named after the groups, covering those intervals. If no chain residue is
     * covered, nothing happens. The sequence selection is also set to the new region, so it is
     * shown whether or not autozoom is on.
     */
    protected void copyToFeature() {
        List<Interval> intervals = getIntervalsFromSelectedAtomGroups();
        if (intervals.size() > 0) {
            Region r = new Region(intervals);
            sequence.getSelection().setRegion(r);
            StringJoiner sj = new StringJoiner();
            sj.append(getSelectedAtomGroupNames());
            String featureName = TextUtils.ellipsis(sj.toString(), 30);
            Feature f = new Feature(featureName, r, "Atom group");
            HistoryEntry historyEntry = new HistoryEntry("Added annotations from atom group", WorkbenchManager.getSharedInstance());
            historyEntry.addParameterEntry("Source", project.getName());
            historyEntry.addParameterEntry("Name of atom group", featureName);
            ClcObject parent = sequence.getContainerObject();

            // Inside an alignment, the change is wrapped in an undo/event block so it forms one
            // step. A no-child-histories block keeps the history on the alignment, and that entry
            // records which sequence was modified. The blocks are closed in the reverse order of
            // opening.
            if (parent != null && parent instanceof Alignment) {
                Alignment alignment = (Alignment) parent;
                alignment.startUndoAndEventBlock("Added annotations from atom group");
                alignment.startNoChildHistoriesBlock();
                sequence.addFeature(f);
                HistoryEntry he = new HistoryEntry("Added annotations from atom group", WorkbenchManager.getSharedInstance());
                he.addParameterEntry("Source", project.getName());
                he.addParameterEntry("Modified element", sequence.getName());
                he.addParameterEntry("Name of atom group", featureName);
                alignment.addHistory(he);
                alignment.endNoChildHistoriesBlock();
                alignment.endUndoAndEventBlock();
            } else {

                // A standalone sequence takes the feature together with its own history entry.
                sequence.addFeature(f, historyEntry, featureName);
            }
            // Recording the feature lets updateTables select it and scroll to it in the refreshed
            // table.
            newlyAddedFeatures.add(f);
            updateTables();
        }


    }

    protected void confirmPressed() {
        cleanup();
    }

    /**
     * Cancel and Close both end in the same cleanup.
     */
    protected void cancelPressed() {
        cleanup();
    }

    /**
     * Returns at once while a programmatic clear is running. Otherwise it clears the atom-group
     * selection without that clear calling back into atomGroupSelectionsChanged, zooms if enabled,
     * and refreshes the buttons.
     */
    protected void featureSelectionsChanged() {
        if (!featureTableSendEvents)
            return;
        clearAtomGroupTableSelectionNoUpdates();
        if (autoZoom.isSelected())
            zoomToSelectedFeatures();

        updateButtons();
    }

    /**
     * Swing fires the selection listener during clearSelection, so the flag must be false for the
     * whole call and restored right after.
     */
    private void clearAtomGroupTableSelectionNoUpdates() {
        atomGroupTableSendEvents = false;
        atomGroupTable.clearSelection();
        atomGroupTableSendEvents = true;
    }

    private void clearFeatureTableSelectionNoUpdates() {
        featureTableSendEvents = false;
        featureTable.clearSelection();
        featureTableSendEvents = true;
    }

    /**
     * With no annotation selected the region is null, and the sequence selection is cleared
     * instead of set.
     */
    private void zoomToSelectedFeatures() {
        Region r = getSelectedFeatures();
        if (r != null)
            sequence.getSelection().setRegion(r);
        else
            sequence.getSelection().clear();
    }

    /**
     * Merges the regions of all selected rows with getUnion and returns null when nothing is
     * selected. For example, two selected annotations covering 1 to 5 and 8 to 9 give one Region
     * holding both parts.
     */
    private Region getSelectedFeatures() {
        int[] rows = featureTable.getSelectedRows();
        Region r = null;
        for (int i = 0; i < rows.length; i++) {
            Feature feature = featureTableModel.getFeatures().get(featureTable.convertRowIndexToModel(rows[i]));
            if (r == null)
                r = feature.getRegion();
            else
                r = r.getUnion(feature.getRegion());
        }
        return r;
    }

    /**
     * Annotations whose region has size 0 are left out, so names come only from annotations that
     * cover positions.
     */
    private List<String> getSelectedFeatureNames() {
        List<String> names = new ArrayList<String>();
        int[] rows = featureTable.getSelectedRows();
        for (int i = 0; i < rows.length; i++) {
            Feature feature = featureTableModel.getFeatures().get(featureTable.convertRowIndexToModel(rows[i]));
            if (feature.getRegion().getSize() != 0)
                names.add(feature.getName());
        }
        return names;
    }

    private void addSelectedFeatureAnnotations(AtomGroup s) {

        int[] rows = featureTable.getSelectedRows();
        for (int i = 0; i < rows.length; i++) {
            Feature feature = featureTableModel.getFeatures().get(featureTable.convertRowIndexToModel(rows[i]));
            NoRemovalIterator<ClcKeyValue> it = feature.getAnnotationIterator();
            while (it.hasNext()) {
                ClcKeyValue next = it.next();
                s.addAnnotation(next.getKey().toString(), next.getValue().toString());
            }
        }
    }

    /**
     * The mirror of featureSelectionsChanged: it clears the feature table quietly, zooms if
     * enabled, repaints the table and refreshes the buttons.
     */
    protected void atomGroupSelectionsChanged() {
        if (!atomGroupTableSendEvents)
            return;
        clearFeatureTableSelectionNoUpdates();
        if (autoZoom.isSelected())
            zoomToSelectedAtomGroups();
        atomGroupTable.repaint();
        updateButtons();
    }

    /**
     * Unlike the annotation zoom, an empty result leaves the current sequence selection untouched.
     */
    private void zoomToSelectedAtomGroups() {
        List<Interval> intervals = getIntervalsFromSelectedAtomGroups();
        if (intervals.size() > 0) {
            Region r = new Region(intervals);
            sequence.getSelection().setRegion(r);
        }
    }

    /**
     * Sets one bit per residue index touched by any selected group, in a bitset sized to the
     * residue count, and then merges runs of set bits into intervals. For example, groups touching
     * residues 2, 3, 4 and 7 give the intervals (2,5) and (7,8).
     */
    private List<Interval> getIntervalsFromSelectedAtomGroups() {
        int[] rows = atomGroupTable.getSelectedRows();
        BitSet bs = new BitSet(chain.getResidues().size());
        for (int i = 0; i < rows.length; i++) {
            AtomGroup s = atomGroupTableModel.getAtomGroups().get(atomGroupTable.convertRowIndexToModel(rows[i]));
            getResiduesForAtomGroup(s, bs);
        }
        List<Interval> intervals = convertBitsetToIntervals(bs);
        return intervals;
    }

    private List<String> getSelectedAtomGroupNames() {
        List<String> names = new ArrayList<String>();
        int[] rows = atomGroupTable.getSelectedRows();
        for (int i = 0; i < rows.length; i++) {
            AtomGroup s = atomGroupTableModel.getAtomGroups().get(atomGroupTable.convertRowIndexToModel(rows[i]));
            names.add(s.getName());
        }
        return names;
    }

    // Each run of consecutive set bits becomes one interval from its first index to the index after its last.
    private List<Interval> convertBitsetToIntervals(BitSet bs) {
        // Iteration stops at bs.length(), one past the highest set bit, so an empty bitset yields
        // an empty list.
        List<Interval> intervals = new ArrayList<Interval>();
        int bitsetLength = bs.length();
        for (int i = 0; i < bitsetLength; i++) {
            if (bs.get(i)) {
                int start = i;
                // The condition increments i before testing the bit, so i ends on the first unset
                // index after the run, which is used as the stop; the for loop's own increment
                // then skips that index, which is known to be unset. With bits 2, 3, 4 and 7 set,
                // the first run gives start 2 and stop 5, and the second gives start 7 and stop 8.
                while (i++ < bitsetLength && bs.get(i)) {
                }
                int stop = i;
                intervals.add(new SimpleInterval(start, stop));
            }
        }
        return intervals;
    }

    /**
     * Atoms outside this chain are skipped. Several atoms of one residue set the same bit, so each
     * residue counts once.
     */
    private void getResiduesForAtomGroup(AtomGroup s, BitSet bs) {
        for (MoleculeAtom a : s.getMoleculeAtomList()) {
            if (chainAtoms.contains(a.getAtom())) {
                Residue r = protein.getResidueForAtomCached(a.getAtom());
                bs.set(residueMap.get(r));
            }
        }
    }

    /**
     * Keeps the groups in their original order; break stops at the first atom found in the chain,
     * so each group is added at most once.
     */
    private static List<AtomGroup> getAtomGroupsContaining(List<AtomGroup> selections, Set<Atom> chainAtoms) {
        List<AtomGroup> filteredSelections = new ArrayList<AtomGroup>();
        for (AtomGroup s : selections) {
            for (MoleculeAtom a : s.getMoleculeAtomList()) {
                if (chainAtoms.contains(a.getAtom())) {
                    filteredSelections.add(s);
                    break;
                }
            }
        }
        return filteredSelections;
    }

    protected void windowClosingDown() {
        cleanup();
    }

    /**
     * Removes the controller from the same target init used, runs the parent cleanup, then
     * disposes the window. This relies on init having set permissionTarget.
     */
    public void cleanup() {
        Logger.clcInfo("TransferAnnotationDialog cleanup");
        permissionTarget.removePermissionController(this);
        super.cleanup();
        dispose();
    }

    /**
     * Reason text reported for this dialog's permission controller.
     */
    public String getReason() {
        return "Please close Transfer Annotations Dialog first.";
    }

    /**
     * Single-column "Name" model over the atom groups. It keeps the list it is given, and its row
     * indices are model indices.
     */
    private static class AtomGroupTableModel extends AbstractTableModel {
        private static final long serialVersionUID = 1L;
        private List<AtomGroup> selectionList;

        public AtomGroupTableModel() {
            selectionList = new ArrayList<AtomGroup>();
        }

        public List<AtomGroup> getAtomGroups() {
            return selectionList;
        }

        /**
         * Replacing the list fires a full data change, so the table rereads every row.
         */
        public void setSelectionList(List<AtomGroup> list) {
            selectionList = list;
            fireTableDataChanged();
        }

        /**
         * @see javax.swing.table.TableModel#getRowCount()
         */
        public int getRowCount() {

            return selectionList.size();
        }

        /**
         * @see javax.swing.table.TableModel#getColumnCount()
         */
        public int getColumnCount() {
            return 1;
        }

        /**
         * @see javax.swing.table.TableModel#getValueAt(int, int)
         */
        public String getValueAt(int rowIndex, int columnIndex) {
            switch (columnIndex) {
                case 0:
                    // Column 0 is the only column; any other index trips the assertion and returns
                    // null.
                    return selectionList.get(rowIndex).getName();
                default:
                    assert (false);
                    return null;
            }
        }

        /**
         * @see javax.swing.table.TableModel#getColumnName(int)
         */
        public String getColumnName(int column) {

            return "Name";

        }
    }

    /**
     * Two-column model showing each feature's type and name. It keeps the list passed in, which is
     * the sequence's feature list.
     */
    private static class FeatureGroupTableModel extends AbstractTableModel {
        private static final long serialVersionUID = 1L;
        private List<Feature> featureList;

        public FeatureGroupTableModel() {
            featureList = new ArrayList<Feature>();
        }

        public List<Feature> getFeatures() {
            return featureList;
        }

        /**
         * As with atom groups, a full data change makes the table reread all rows.
         */
        public void setFeatureList(List<Feature> list) {
            featureList = list;
            fireTableDataChanged();
        }

        /**
         * @see javax.swing.table.TableModel#getRowCount()
         */
        public int getRowCount() {

            return featureList.size();
        }

        /**
         * @see javax.swing.table.TableModel#getColumnCount()
         */
        public int getColumnCount() {
            return 2;
        }

        /**
         * @see javax.swing.table.TableModel#getValueAt(int, int)
         */
        public String getValueAt(int rowIndex, int columnIndex) {
            switch (columnIndex) {
                case 0:
                    // Column 0 shows the type and column 1 the name, matching getColumnName.
                    return featureList.get(rowIndex).getType();
                case 1:
                    return featureList.get(rowIndex).getName();
                default:
                    assert (false);
                    return null;
            }
        }

        /**
         * @see javax.swing.table.TableModel#getColumnName(int)
         */
        public String getColumnName(int column) {
            switch (column) {
                case 0:
                    return "Type";
                case 1:
                    return "Name";
                default:
                    assert (false);
                    return null;
            }
        }
    }

}
