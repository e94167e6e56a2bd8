/*
 * Drives the molecule project editors through their Swing components. Each test builds a project
 * from generated PDB text, opens it in an editor through the shared StructureTests helpers and
 * finds components in the editor's component tree. It then asserts on the viewer, the project
 * tree, tables, glass-pane notifications or the workspace's editor list. Every test closes the
 * editors it opened, and some assertions check what closing clears. GAP is appended to a chain so
 * that import records exactly one issue, which both the issue list test and the notification test
 * count on.
 */
package com.zalvevio.structure.viewer.editors;

import static com.zalvevio.structure.viewer.StructureTests.*;
import static org.junit.jupiter.api.Assertions.*;

import com.zalvevio.api.clc.datatypes.bioinformatics.structure.threedimensions.StructureInfo;
import com.zalvevio.api.clc.print.PrintSetting;
import com.zalvevio.api.free.datatypes.ClcObject;
import com.zalvevio.api.free.editors.framework.Editor;
import com.zalvevio.api.free.framework.workspace.Workspace;
import com.zalvevio.api.free.datatypes.bioinformatics.sequence.Sequence;
import com.zalvevio.api.free.datatypes.bioinformatics.sequence.alphabet.AlphabetTools;
import com.zalvevio.api.free.workbench.WorkbenchManager;
import com.zalvevio.api.structure.base.ProjectFacade;
import com.zalvevio.api.structure.base.datatypes.Atom;
import com.zalvevio.api.structure.base.datatypes.Chain;
import com.zalvevio.api.structure.base.datatypes.Project;
import com.zalvevio.api.structure.base.datatypes.SelectableAtom;
import com.zalvevio.api.structure.viewer.objects.Category;
import com.zalvevio.framework.general.MessageRectangle;
import com.zalvevio.structure.viewer.actions.AbstractProjectEditorAction;
import com.zalvevio.structure.viewer.actions.ProjectEditorActionGroup;
import com.zalvevio.structure.viewer.editors.sidepanels.PropertiesView;

import java.awt.event.ActionEvent;
import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.JTextPane;

import org.junit.jupiter.api.Test;

class EditorsTest {

    /** A chain C with one residue of only its N: the reader reports a missing C-alpha. */
    static final String GAP = atom("ATOM", "N", "ALA", "C", 1, 0, 11.4, 0, "N");

    @Test
    void moleculeProjectEditorShowsTheProjectInViewerAndTree() throws Exception {
        Project p = project("two", chains("AB", 3, 0, LIGAND_AND_WATER));
        ProjectEditor pe = open(p);
        edt(() -> {
            List<String> categories = pe.getStructureViewer().getWorld().getCategories().stream()
                .map(Category::getName).collect(Collectors.toList());
            assertEquals(List.of("Proteins", "Ligands", "Water"), categories);
            // root, 3 categories, 2 chains, ligand, water
            assertEquals(8, pe.getProjectTreePanel().getProjectTree().getRowCount());
            assertEquals("two", pe.getDisplayName());
            // Renders the editor and counts pixels whose colour differs from the corner pixel at
            // (0,0). A uniform image gives drawn = 0 and fails, so any atom drawn over the
            // background passes.
            BufferedImage image = pe.getImage(new PrintSetting(), 1, null);
            int drawn = 0;
            for (int x = 0; x < image.getWidth(); x++) {
                for (int y = 0; y < image.getHeight(); y++) {
                    drawn += image.getRGB(x, y) == image.getRGB(0, 0) ? 0 : 1;
                }
            }
            assertTrue(drawn > 0, "atoms are drawn");
        });
        close(pe);
        // Closing the editor releases its project, so getProject returns null afterwards.
        assertNull(pe.getProject());
    }

    /**
     * An editor action that records which editor it ran for. The editor field is not declared
     * here, so it is inherited from AbstractProjectEditorAction. editor() exposes that field so
     * the test can see it reset on close. appliesTo accepts any types.
     */
    static class RecordingAction extends AbstractProjectEditorAction {
        private static final long serialVersionUID = 1L;
        /**
         * Set only by execute, so it stays null until the menu item is clicked, and it keeps its
         * value after the editor closes.
         */
        ProjectEditor ran;

        public String getName() {
            return "Recording";
        }

        public String getClassKey() {
            return "test.recording";
        }

        public double getVersion() {
            return 1;
        }

        public boolean appliesTo(Class<?>[] types) {
            return true;
        }

        protected void execute(ActionEvent e) {
            ran = editor;
        }

        ProjectEditor editor() {
            return editor;
        }
    }

    @Test
    void contextMenuHoldsTheEditorActionsSetToTheEditor() throws Exception {
        WorkbenchManager manager = manager();
        RecordingAction action = new RecordingAction();
        action.init(manager);
        // The action is added to the editor action group before the editor opens, so the popup
        // built below can list it.
        manager.getActionManager().findActionGroup(ProjectEditorActionGroup.ID).addAction(action);
        ProjectEditor pe = open(project("menu", chains("A", 2, 0)));
        JPopupMenu popup = onEdt(() -> pe.getContextGroup().getPopup());
        // Matches the item by its text, which comes from getName. orElseThrow fails the test if
        // the action never reached the popup.
        JMenuItem item = find(popup, JMenuItem.class).stream().filter(i -> "Recording".equals(i.getText())).findFirst()
            .orElseThrow();
        edt(item::doClick);
        assertSame(pe, action.ran);
        close(pe);
        // ran still holds pe here, but the inherited editor field read by editor() must be null
        // once the editor has closed.
        assertNull(action.editor(), "closing the editor cleans up its editor actions");
    }

    @Test
    void propertyViewerShowsTheSelectedAtomAndTheDistanceOfTwo() throws Exception {
        Project p = project("props", chains("A", 2, 0));
        ProjectEditor pe = open(p);
        Chain a = p.getProteins().get(0).getChains().get(0);
        Atom ca1 = a.getResidues().get(0).getBackboneCA();
        Atom ca2 = a.getResidues().get(1).getBackboneCA();
        JTextPane text = find(find(pe.getComponent(), PropertiesView.class).get(0), JTextPane.class).get(0);
        // Selecting one C-alpha fills the properties text with the atom name and its element, as
        // "CA (C)".
        edt(() -> pe.getStructureViewer().addToSelection(List.of(new SelectableAtom(ca1, a.getParent()))));
        assertTrue(text.getText().contains("CA (C)"), text.getText());
        // The pane's parent must be at least as tall as the pane's preferred height, so no line of
        // the text is cut off.
        edt(() -> assertTrue(text.getParent().getHeight() >= text.getPreferredSize().height, "the whole text shows"));
        // A second selected atom makes the view report the distance between the two, which must
        // print as 3.80.
        edt(() -> pe.getStructureViewer().addToSelection(List.of(new SelectableAtom(ca2, a.getParent()))));
        assertTrue(text.getText().contains("Distance") && text.getText().contains("3.80"), text.getText());
        close(pe);
    }

    @Test
    void issueListEditorSelectsTheIssueAtomsAndDeletesIssues() throws Exception {
        WorkbenchManager manager = manager();
        // Appending GAP to chain A yields exactly one import issue, hence one table row of kind
        // "Missing atoms".
        Project p = project("gap", chains("A", 3, 0, GAP));
        ProjectEditor pe = open(p);
        Workspace workspace = workspace();
        IssueListEditor issues = onEdt(() -> {
            IssueListEditor e = new IssueListEditor();
            // The issue editor is given the same project object that the open project editor
            // shows, so row selection can reach that editor's viewer.
            e.initEditor(manager, new ClcObject[] {p}, workspace);
            return e;
        });
        JTable table = find(issues.getComponent(), JTable.class).get(0);
        assertEquals(1, table.getRowCount());
        assertEquals("Missing atoms", table.getValueAt(0, 0));
        // Selecting the issue row selects its atoms in the project editor. GAP's residue holds
        // only its N, so the selection has one atom.
        edt(() -> table.setRowSelectionInterval(0, 0));
        assertEquals(1, pe.getStructureViewer().getCurrentSelection().size(), "the N of chain C");
        // Deleting empties both the table and the project's own issue list.
        edt(issues::deleteSelection);
        assertEquals(0, table.getRowCount());
        assertTrue(p.getIssueList().getIssues().isEmpty());
        close(pe);
    }

    @Test
    void deprecatedStructureEditorOffersTheDownloadFromPdb() throws Exception {
        // A StructureInfo holding only a name and a PDB id opens in the deprecated editor, whose
        // model view names the id and offers the download.
        DummyStructureEditor e = open(new StructureInfo("old structure", "1ABC"));
        JComponent view = e.getModelView();
        assertTrue(find(view, JLabel.class).stream().anyMatch(l -> l.getText().endsWith("PDB file with id: 1ABC")));
        // The editor count is taken before the click, so the search editor the button opens is
        // found at index open.
        int open = workspace().getEditors().size();
        edt(() -> button(view, "Download from PDB...").doClick());
        assertEquals(open + 1, workspace().getEditors().size());
        Editor search = workspace().getEditors().get(open);
        // The new search editor's first text area must hold the accession query for the same id.
        assertTrue(find(search.getComponent(), JTextArea.class).get(0).getText().contains("PdbAcc: 1ABC"));
        close(search);
        close(e);
    }

    @Test
    void importIssuesAreAnnouncedOnScreen() throws Exception {
        ProjectEditor pe = open(project("announce", chains("A", 3, 0, GAP)));
        // The notification is a MessageRectangle on the main frame's glass pane. It is waited for
        // with await rather than asserted at once.
        JComponent glass = (JComponent) manager().getMainFrame().getGlassPane();
        await(() -> find(glass, MessageRectangle.class).stream()
            .anyMatch(m -> m.getTitle().equals("Issues") && m.getMessage().equals("1 issue found during import.")),
            "the issue notification");
        close(pe);
    }

    @Test
    void sequenceLinksAreAnnouncedReplacedAndDroppedWithTheirChain() throws Exception {
        WorkbenchManager manager = manager();
        Project p = project("links", chains("AB", 3, 0));
        ProjectEditor pe = open(p);
        Chain a = p.getProteins().get(0).getChains().get(0);
        List<String> events = new ArrayList<>();
        // Records each link event as type, sequence name and whether it targets chain A, for
        // example "CONNECTED first true".
        pe.addProjectEditorEventListener(e -> {
            if (e instanceof ProjectEditor.SequenceLinkEvent) {
                ProjectEditor.SequenceLinkEvent l = (ProjectEditor.SequenceLinkEvent) e;
                events.add(l.getEventType() + " " + l.getSequence().getName() + " " + (l.getChain() == a));
            }
        });
        Sequence first = new Sequence("first", "AAA".getBytes(), AlphabetTools.PROTEINTYPE);
        Sequence second = new Sequence("second", "AAA".getBytes(), AlphabetTools.PROTEINTYPE);
        // Linking a second sequence to a chain that is already linked disconnects the first one
        // and then connects the second. The events therefore run connect, disconnect, connect, and
        // the map keeps one entry for the chain.
        edt(() -> pe.addSequenceListener(first, a, e -> { }));
        edt(() -> pe.addSequenceListener(second, a, e -> { }));
        assertEquals(List.of("CONNECTED first true", "DISCONNECTED first true", "CONNECTED second true"), events);
        assertEquals(Map.of(a, second), pe.getProjectItemSequenceListeners());
        JComponent glass = (JComponent) manager.getMainFrame().getGlassPane();
        await(() -> find(glass, MessageRectangle.class).stream().anyMatch(m -> m.getMessage().equals("Replaced link for: first")),
            "the replaced link notification");

        edt(() -> {
            try {
                // removeItems can throw the checked PermissionException, which the lambda rethrows
                // as AssertionError so that a refusal fails the test.
                new ProjectFacade(p, manager).removeItems(List.of(a));
            } catch (ProjectFacade.PermissionException e) {
                throw new AssertionError(e);
            }
        });
        // Index 3 is the fourth event, after the three checked above. Removing the chain must
        // disconnect the second sequence.
        assertEquals("DISCONNECTED second true", events.get(3), "a removed chain loses its link");
        assertTrue(pe.getProjectItemSequenceListeners().isEmpty());
        close(pe);
    }
}
