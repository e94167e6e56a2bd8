/*
 * Lists a project's unique biological units in a single-selection table and warns in red about
 * chains the selected unit needs but the project lacks. On OK it runs the generator behind a busy
 * dialog with progress. If the result has molecules, it gives the result one history entry and
 * per-chain colors and styles, then opens it in the current workspace. The constructor builds the
 * layout and fills the table, and init, run by create, rejects projects with nothing to generate.
 * OK, Cancel, window closing and init failures all end in cleanup, which disposes the dialog.
 */
package com.zalvevio.structure.viewer.actions;

import com.zalvevio.api.base.process.Activity;
import com.zalvevio.api.base.process.ProgressMeasurer;
import com.zalvevio.api.base.util.StringTools;
import com.zalvevio.api.free.datatypes.ClcObject;
import com.zalvevio.api.free.datatypes.framework.history.HistoryEntry;
import com.zalvevio.api.free.datatypes.framework.permission.PermissionController;
import com.zalvevio.api.free.framework.help.HelpFetcher;
import com.zalvevio.api.free.gui.dialog.BusyDialog;
import com.zalvevio.api.free.gui.dialog.ConfirmButtonPanel;
import com.zalvevio.api.free.workbench.WorkbenchManager;
import com.zalvevio.api.structure.base.ProjectFacade;
import com.zalvevio.api.structure.base.datatypes.BiologicalUnitTransformation;
import com.zalvevio.api.structure.base.datatypes.Chain;
import com.zalvevio.api.structure.base.datatypes.NucleicAcid;
import com.zalvevio.api.structure.base.datatypes.NucleicChain;
import com.zalvevio.api.structure.base.datatypes.Project;
import com.zalvevio.api.structure.base.datatypes.ProjectItem;
import com.zalvevio.api.structure.base.datatypes.ProteinChain;
import com.zalvevio.api.structure.base.datatypes.events.EventListener;
import com.zalvevio.api.structure.base.math.Vector3;
import com.zalvevio.api.structure.base.utils.BiologicalUnitTransformationUtils;
import com.zalvevio.api.structure.base.utils.Logger;
import com.zalvevio.api.structure.viewer.editors.ColorScheme;
import com.zalvevio.api.structure.viewer.editors.ProjectItemState;
import com.zalvevio.api.structure.viewer.editors.Warnings;
import com.zalvevio.api.structure.viewer.objects.Object3D;
import com.zalvevio.structure.base.algorithms.biomolecule.BiomoleculeGenerator;
import com.zalvevio.structure.viewer.editors.ProjectEditor;
import com.zalvevio.structure.viewer.editors.project.ProjectEditorDialog;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.help.HelpBroker;
import javax.swing.BoxLayout;
import javax.swing.DefaultListSelectionModel;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.table.AbstractTableModel;

/**
 * A dialog for biomolecule input
 */

public class GenerateBiomoleculesDialog extends ProjectEditorDialog implements
        EventListener<Object>, PermissionController{


    public final static String DIALOG_NAME = "Generate Biomolecule";

    private static final long serialVersionUID = 1L;
    /**
     * Empty message with OK left enabled, so clearWarning can reset the label and button in one
     * step.
     */
    private static final DialogWarning NO_WARNING = new DialogWarning("",false);


    /**
     * Only assigned through setWarning and clearWarning, each of which then refreshes the label
     * and OK button from it.
     */
    private DialogWarning warning;

    private ConfirmButtonPanel buttonPanel;
    private BiomoleculeTableModel biomoleculeTableModel;
    private JTable biomoleculeTable;
    private JLabel warningsLabel;

    /**
     * Sets up a new GenerateBiomoleculesDialog.
     *
     * @param manager
     * @param project
     * @param ed The project editor
     */
    public GenerateBiomoleculesDialog(WorkbenchManager manager, Project project, ProjectEditor ed) throws ProjectFacade.PermissionException {
        super(manager, project, ed);
        this.project = project;
        setTitle(DIALOG_NAME);
        // Registers this dialog on the editor's event listener list, because it implements
        // EventListener.
        ed.addProjectEditorEventListener(this);

        // Closing is left to the window listener below, so the title bar close goes through
        // cleanup like the Cancel button does.
        super.setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);

        getContentPane().setLayout(new GridBagLayout());

        //create button panel
        buttonPanel = new ConfirmButtonPanel("OK", "Cancel", "Help") {

            private static final long serialVersionUID = 1L;

            @Override
            protected void confirmPressed() {
                GenerateBiomoleculesDialog.this.confirmPressed();
            }

            @Override
            protected void cancelPressed() {
                GenerateBiomoleculesDialog.this.cancelPressed();
            }

        };

        //make default button is OK
        getRootPane().setDefaultButton(buttonPanel.getConfirmButton());

        //create biomolecule table
        biomoleculeTableModel = new BiomoleculeTableModel();
        biomoleculeTable = new JTable(biomoleculeTableModel);
        // With sorting on, view row indices can differ from model indices, so every lookup into
        // the model list goes through convertRowIndexToModel.
        biomoleculeTable.setAutoCreateRowSorter(true);
        // Keeps one row selected at all times once a row has been selected, so confirmPressed and
        // checkForWarnings can read the first selected row.
        biomoleculeTable.setSelectionModel(new ForcedListSelectionModel());
        // Each selection change recomputes the missing-chain warning for the newly selected unit.
        biomoleculeTable.getSelectionModel().addListSelectionListener(e -> biomoleculeSelectionsChanged());
        JPanel contentPane = new JPanel();
        biomoleculeTable.setMinimumSize(new Dimension(400, 150));
        this.setSize(500, 200);
        this.setMinimumSize(new Dimension(400, 150));
        JScrollPane contentScrollPane = new JScrollPane(biomoleculeTable);
        contentPane.add(contentScrollPane);
        contentScrollPane.setAlignmentX(LEFT_ALIGNMENT);
        contentPane.setLayout(new BoxLayout(contentPane, BoxLayout.X_AXIS));



        //close down when top right x is pressed
        addWindowListener(new WindowAdapter() {
            @Override
            public void windowClosing(WindowEvent windowEvent) {
                windowClosingDown();
            }
        });

        //warnings area
        warningsLabel = new JLabel("");
        // A gridwidth of 0 is GridBagConstraints.REMAINDER, so the label fills the rest of grid
        // row 2, between the table in row 0 and the buttons in row 3.
        getContentPane().add(warningsLabel, new GridBagConstraints(1, 2, 0, 1, 0, 0, GridBagConstraints.LINE_END, GridBagConstraints.BOTH, new Insets(5,20,0,0), 0, 0));

        getContentPane().add(buttonPanel, new GridBagConstraints(1, 3, 0, 1, 0.0, 0.0,
                GridBagConstraints.LINE_END, GridBagConstraints.BOTH, new Insets(0, 5, 2, 5), 0, 0));
        JPanel titlePanel = new JPanel();
        titlePanel.setLayout(new BoxLayout(titlePanel, BoxLayout.PAGE_AXIS));
        contentPane.setAlignmentX(LEFT_ALIGNMENT);
        titlePanel.add(contentPane);

        // Only this panel has weights of 1, so it takes all extra space when the dialog is resized
        // while the warning and button rows keep their size.
        getContentPane().add(titlePanel, new GridBagConstraints(1, 0, 0, 1, 1, 1, GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(10, 10, 0, 10), 0, 0));
        HelpBroker broker = manager.getHelpBroker();
        broker.enableHelpOnButton(buttonPanel.getHelpButton(), HelpFetcher.fetchHelpReference("GenerateBiomoleculesDialog"), broker.getHelpSet());
        // Runs last because selecting the first row fires the selection listener, which reads
        // buttonPanel and warningsLabel, so both must already exist.
        populateTable();
    }

    private void clearWarning(){
        warning = NO_WARNING;
        updateWarning();
    }

    private void setWarning(DialogWarning newWarning){
        warning = newWarning;
        updateWarning();
    }

    /**
     * Looks up the chains that the selected unit needs but the project lacks, and joins them with
     * trailing spaces; for missing B and C the label reads "Missing " plus the counted form from
     * StringTools, then "B C ". These warnings never disable OK.
     */
    private void checkForWarnings(){
        // At most we should be able to select one feature
        int[] rows = biomoleculeTable.getSelectedRows();
        // Returning early leaves whatever warning was shown before in place.
        if(rows.length == 0 || biomoleculeTableModel.biomoleculeList.isEmpty()){
            // nothing selected yet, can't do anything
            return;
        }

        StringBuilder chainNames = new StringBuilder();
        List<String> curChainNames = BiologicalUnitTransformationUtils.getMissingChains(project,
                biomoleculeTableModel.biomoleculeList.get(biomoleculeTable.convertRowIndexToModel(rows[0])));

        for(String s : curChainNames){
            chainNames.append(s + " ");
        }

        if(curChainNames.size() > 0) {
            String warningMessage = String.format("<html><font color='red'>Missing %s: %s</font></html>",
                 StringTools.getCountedForm(curChainNames.size(), "chain"),chainNames.toString());
            setWarning(new DialogWarning(warningMessage, false));
        } else {
            clearWarning();
        }
    }

    private void updateWarning(){
        // Re-enables OK on each update so a warning that had disabled it does not stay in force
        // after it is replaced.
        buttonPanel.getConfirmButton().setEnabled(true);
        warningsLabel.setText(" ");
        warningsLabel.setText(warning.getMessage());
        if(warning.disableOKButton()){
            buttonPanel.getConfirmButton().setEnabled(false);
        }
    }

    /**
     * Immutable pair of the label text and whether OK must be disabled while that text is shown.
     */
    private static class DialogWarning{

        private final String message;
        private final boolean disableOKButton;


        public DialogWarning(String message, boolean disableOKButton) {
            this.message = message;
            this.disableOKButton = disableOKButton;
        }

        public boolean disableOKButton(){
            return disableOKButton;
        }

        public String getMessage(){
            return message;
        }

    }

    /**
     * Runs cleanup before each throw so the rejected dialog is disposed; create catches the
     * IllegalArgumentException and shows its message under the dialog name.
     */
    @Override
    protected void init() throws ProjectFacade.PermissionException {
        super.init();
        if(BiologicalUnitTransformationUtils.projectContainsOnlyBiologicalUnit(project)){
            cleanup();
            throw new IllegalArgumentException("The biological unit is already shown.");
        }
        if(biomoleculeTableModel.getBiomolecules().isEmpty()){
            cleanup();
            throw new IllegalArgumentException("No biological unit is associated with this Molecule Project.");
        }
    }

    private void populateTable() {
        // The model keeps this list itself and does not copy it, so init and the row lookups read
        // the same list.
        List<BiologicalUnitTransformation> features = BiologicalUnitTransformationUtils.getUniqueBiologicalUnits(project);
        biomoleculeTableModel.setFeatureList(features);
        // Selects view row 0, which fires the selection listener and so runs the first warning
        // check.
        biomoleculeTable.changeSelection(0, 1, false, false);
    }


    /**
     * Creates and initializes a new dialog.
     *
     * @param wm The workbench manager.
     * @param ed The project editor.
     * @param project The project.
     */
    public static GenerateBiomoleculesDialog create(WorkbenchManager wm, ProjectEditor ed, Project project) {
        try {
            GenerateBiomoleculesDialog gbd = new GenerateBiomoleculesDialog(wm, project, ed);
            gbd.init();
            return gbd;
        } catch (ProjectFacade.PermissionException e) {
            Warnings.showPermissionExceptionDialog(e);
        } catch (IllegalArgumentException e) {
            Warnings.showGeneralExceptionDialog(DIALOG_NAME, e);
        }

        return null;
    }

    /**
     * Triggered when OK button is pressed, generates the selected biomolecule and cleans up dialog
     */
    protected void confirmPressed() {
        // Uses only the first selected row, which exists because the forced selection model never
        // lets the selection empty.
        int[] rows = biomoleculeTable.getSelectedRows();
        BiologicalUnitTransformation feature = biomoleculeTableModel.getBiomolecules()
                .get(biomoleculeTable.convertRowIndexToModel(rows[0]));
        final StringBuilder comments = new StringBuilder();
        comments.append(String.format("Generated biomolecule: %s%n%n", feature));
        HistoryEntry historyEntry = new HistoryEntry("Generated biomolecule", manager);
        historyEntry.setComment(comments.toString());
        // The history entry names the source project, while the entry itself goes into the
        // generated project.
        historyEntry.addReferredObject(getProject());

        BiomoleculeGenerator gbm = new BiomoleculeGenerator(project, feature);
        Project biomoleculeResults = generateBiomolecule(gbm);

        // An empty result is not styled or opened, but the dialog is still cleaned up below either
        // way.
        if(!biomoleculeResults.getMolecules().isEmpty()) {
            // The old history is replaced by this single entry inside a no-undo block, so the
            // replacement is not recorded as undoable.
            biomoleculeResults.startNoUndoBlock();
            biomoleculeResults.clearHistory();
            biomoleculeResults.addHistory(historyEntry);
            biomoleculeResults.endNoUndoBlock();
            setViewState(biomoleculeResults);
            manager.getWorkspaceManager().getCurrentWorkspace().edit(new ClcObject[]{biomoleculeResults});
        }
        cleanup();
    }

    /**
     * The Runnable calls generate with the shared progress object and then marks it "Done" at 1.0,
     * and the output is read from the generator after the busy call returns.
     */
    private Project generateBiomolecule(BiomoleculeGenerator gbm) {
        Activity progressMeasurer = new ProgressMeasurer();
        BusyDialog.showBusyMessageWithProgress("Generating biomolecules...",
                WorkbenchManager.getSharedInstance().getCurrentMainFrame(), progressMeasurer, new Runnable() {

            @Override
            public void run() {
                gbm.generate(progressMeasurer);
                progressMeasurer.setCurrentActivity("Done");
                progressMeasurer.setProgress(1.0);
            }

        });

        return gbm.getOutput();
    }

    /**
     * Colors come from ColorScheme.ID_COLORS starting at index 7 and wrapping with modulo: with a
     * palette of 10 colors, the first chain gets index 7 and the fourth wraps to 0. Nucleic chains
     * are colored before protein chains, and the item states are built in that same order.
     * Wireframe replaces backbone when the count of nucleic acids plus protein chains is above 64.
     */
    private void setViewState(Project biomoleculeResults) {
        Map<String, Color> chainColors = new HashMap<>();
        int i = 7;
        for (NucleicAcid na : biomoleculeResults.getNucleicAcids()) {
            for (NucleicChain item : na.getChains()) {
                chainColors.put(item.getIdentifier(), Vector3.toColor(ColorScheme.ID_COLORS.get(i++ % ColorScheme.ID_COLORS.size())));
            }
        }
        for (ProteinChain pc : biomoleculeResults.getProteinChains()) {
            final Chain item = pc.getChain();
            chainColors.put(item.getIdentifier(), Vector3.toColor(ColorScheme.ID_COLORS.get(i++ % ColorScheme.ID_COLORS.size())));
        }
        List<ProjectItemState> itemStates = new ArrayList<ProjectItemState>();
        int macroMolecules = biomoleculeResults.getNucleicAcids().size() + biomoleculeResults.getProteinChains().size();
        final boolean wireframe = macroMolecules > 64;
        for (NucleicAcid na : biomoleculeResults.getNucleicAcids()) {
            for (NucleicChain item : na.getChains()) {
                final Color c = getColor(item.getIdentifier(), chainColors);
                itemStates.add(getChainItemState(item, c, wireframe));
            }
        }
        for (ProteinChain pc : biomoleculeResults.getProteinChains()) {
            final Chain item = pc.getChain();
            final Color c = getColor(item.getIdentifier(), chainColors);
            itemStates.add(getChainItemState(item, c, wireframe));
        }
        StructurePresentationHelper.setState(biomoleculeResults, "Initial visualization", itemStates, null, 0.0);
    }

    /**
     * Falls back to red when an identifier has no entry; chains sharing an identifier share the
     * last color stored for it.
     */
    private Color getColor(String item, Map<String, Color> chainColors) {
        final Color chainColor = chainColors.get(item);
        return chainColor == null ? Color.RED : chainColor;
    }

    /**
     * @return The state of this chain item.
     */
    private ProjectItemState getChainItemState(ProjectItem chain, Color color, boolean wireframe) {
        final Set<Object3D.QuickStyle> styles = new HashSet<>();
        if (wireframe) {
            styles.add(Object3D.QuickStyle.WIREFRAME);
        } else {
            styles.add(Object3D.QuickStyle.BACKBONE);
        }

        final ColorScheme customColorScheme = ColorScheme.createCustomCarbon(color);

        final ProjectItemState newItem = new ProjectItemState(chain.getVisualizationID(), true, styles);
        newItem.setAtomColor(customColorScheme).
                setBackboneColor(customColorScheme).
                setSurfaceColor(customColorScheme).setLabelColor(customColorScheme);
        return newItem;
    }

    /**
     * Triggered when Cancel button is pressed, cleans up dialog
     */
    protected void cancelPressed() {
        cleanup();
    }

    /**
     * Called by the table's selection listener after each selection change.
     */
    protected void biomoleculeSelectionsChanged() {
        checkForWarnings();
    }

    /**
     * Triggered when window is closed - runs cleanup
     */
    protected void windowClosingDown() {
        cleanup();
    }

    /**
     * Reached from OK, Cancel, the window close button and failed init; the superclass cleanup
     * runs before the window is disposed.
     */
    @Override
    public void cleanup() {
        Logger.clcInfo("GenerateBiomoleculesDialog cleanup");
        super.cleanup();
        dispose();
    }

    /**
     * Single-selection model whose clear and remove operations do nothing, so a selection can move
     * to another row but can never become empty.
     */
    private static class ForcedListSelectionModel extends DefaultListSelectionModel {

        private static final long serialVersionUID = 1L;

        private ForcedListSelectionModel()
        {
            this.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        }

        @Override
        public void clearSelection()
        {
            // Do nothing
        }

        @Override
        public void removeSelectionInterval(final int index0, final int index1)
        {
            // Do nothing
        }

    }

    /**
     * Three read-only columns: the multimer, whether the unit is author assigned as Yes or No, and
     * the chain summary.
     */
    private static class BiomoleculeTableModel extends AbstractTableModel {
        private static final long serialVersionUID = 1L;
        private List<BiologicalUnitTransformation> biomoleculeList = new ArrayList<>();

        public BiomoleculeTableModel() {
        }

        public List<BiologicalUnitTransformation> getBiomolecules() {
           return biomoleculeList;
        }

        public void setFeatureList(List<BiologicalUnitTransformation> list) {

            // Keeps the caller's list reference and then tells the table to reload all rows.
            biomoleculeList = list;

            fireTableDataChanged();

        }

        @Override
        public int getRowCount() {
            return biomoleculeList.size();
        }

        @Override
        public int getColumnCount() {
            return 3;
        }

        @Override
        public String getValueAt(final int rowIndex, final int columnIndex) {
            switch (columnIndex) {
            case 0: return biomoleculeList.get(rowIndex).getMultimer();
            case 1: return biomoleculeList.get(rowIndex).isAuthor() ? "Yes" : "No";
            case 2:{
                StringBuilder sb = new StringBuilder();
                // A unit with three matrices and chains A and B is shown as "(x3) A B ".
                sb.append(String.format("(x%d) ", biomoleculeList.get(rowIndex).getMutableMatrixList().size()));
                for(String chainIdentifier : biomoleculeList.get(rowIndex).getChainList()){
                    sb.append(chainIdentifier + " ");
                }
                return sb.toString();
                }
            default:
                assert false;
                return null;
            }
        }

        @Override
        public String getColumnName(final int column) {
            switch (column) {
            case 0: return "Multimer";
            case 1: return "Author assigned";
            case 2: return "Chains";
            default:
                assert false;
                return null;
            }
        }
    }

    /**
     * Message given as this permission controller's reason while the dialog is registered with the
     * project.
     */
    public String getReason() {
        return "Please close Generate Biomolecule Dialog first.";
    }
}
