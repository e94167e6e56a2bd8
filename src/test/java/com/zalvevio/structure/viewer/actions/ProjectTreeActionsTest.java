package com.zalvevio.structure.viewer.actions;

import static com.zalvevio.structure.viewer.StructureTests.*;
import static org.junit.jupiter.api.Assertions.*;

import com.zalvevio.api.clc.plugins.editors.sequence.SequenceTextEditor;
import com.zalvevio.api.free.actions.framework.ClcAction;
import com.zalvevio.api.free.datatypes.bioinformatics.sequence.Sequence;
import com.zalvevio.api.free.datatypes.bioinformatics.sequence.alignment.Alignment;
import com.zalvevio.api.free.datatypes.bioinformatics.sequence.alphabet.AlphabetTools;
import com.zalvevio.api.free.datatypes.bioinformatics.sequence.feature.Feature;
import com.zalvevio.api.free.editors.framework.Editor;
import com.zalvevio.api.free.gui.components.ObjectSelectorDialog;
import com.zalvevio.api.free.gui.dialog.ClcMessages;
import com.zalvevio.api.structure.base.datatypes.Atom;
import com.zalvevio.api.structure.base.datatypes.AtomGroup;
import com.zalvevio.api.structure.base.datatypes.Chain;
import com.zalvevio.api.structure.base.datatypes.MoleculeAtom;
import com.zalvevio.api.structure.base.datatypes.Project;
import com.zalvevio.api.structure.base.datatypes.Residue;
import com.zalvevio.api.structure.base.datatypes.SelectableAtom;
import com.zalvevio.api.structure.viewer.editors.ProjectTree;
import com.zalvevio.api.structure.viewer.objects.AtomGroup3D;
import com.zalvevio.api.structure.viewer.objects.Molecule3D;
import com.zalvevio.api.structure.viewer.objects.NucleicAcidChain;
import com.zalvevio.api.structure.viewer.objects.Object3D;
import com.zalvevio.api.structure.viewer.objects.ProteinChain3D;
import com.zalvevio.structure.viewer.editors.ProjectEditor;
import com.zalvevio.structure.viewer.editors.sidepanels.ProjectTreeHolderView;

import java.awt.Dialog;
import java.awt.Rectangle;
import java.awt.Window;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import javax.swing.AbstractButton;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.MenuSelectionManager;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;

class ProjectTreeActionsTest {

    /** A biological unit of chain A: the chain where it is and, for a dimer, moved 20 along x. */
    static String unit(String chains, boolean dimer) {
        StringBuilder sb = new StringBuilder("REMARK 350 BIOMOLECULE: 1\nREMARK 350 AUTHOR DETERMINED BIOLOGICAL UNIT: "
            + (dimer ? "DIMERIC" : "MONOMERIC") + "\nREMARK 350 APPLY THE FOLLOWING TO CHAINS: " + chains + "\n");
        for (int m = 1; m <= (dimer ? 2 : 1); m++) {
            for (int row = 1; row <= 3; row++) {
                sb.append(String.format("REMARK 350   BIOMT%d %3d %9.6f %9.6f %9.6f %14.5f%n", row, m, row == 1 ? 1.0 : 0,
                    row == 2 ? 1.0 : 0, row == 3 ? 1.0 : 0, row == 1 ? 20.0 * (m - 1) : 0));
            }
        }
        return sb.toString();
    }

    static Chain chain(Project p, int protein) {
        return p.getProteins().get(protein).getChains().get(0);
    }

    static ClcAction treeAction(ProjectEditor pe, String name) {
        return pe.getProjectTreePanel().getActionHandler().getProjectTreeActions().stream()
            .filter(a -> a.getName().equals(name)).findFirst().orElseThrow();
    }

    /** Selects the tree row and returns the tool button, enabled or not for that selection. */
    static AbstractButton toolButton(ProjectEditor pe, String treeRow, String button) throws Exception {
        ProjectTree tree = pe.getProjectTreePanel().getProjectTree();
        edt(() -> {
            for (int r = 0; r < tree.getRowCount(); r++) {
                if (tree.getPathForRow(r).getLastPathComponent().toString().equals(treeRow)) {
                    tree.setSelectionRow(r);
                }
            }
        });
        edt(() -> { });
        return button(find(pe.getComponent(), ProjectTreeHolderView.class).get(0), button);
    }

    /** Right-clicks the tree row and returns the menu that shows. */
    static JPopupMenu treeMenu(ProjectEditor pe, String treeRow) throws Exception {
        ProjectTree tree = pe.getProjectTreePanel().getProjectTree();
        edt(() -> {
            for (int r = 0; r < tree.getRowCount(); r++) {
                if (tree.getPathForRow(r).getLastPathComponent().toString().equals(treeRow)) {
                    Rectangle row = tree.getRowBounds(r);
                    tree.dispatchEvent(new MouseEvent(tree, MouseEvent.MOUSE_PRESSED, 0, InputEvent.BUTTON3_DOWN_MASK,
                        row.x + 5, row.y + 5, 1, true, MouseEvent.BUTTON3));
                }
            }
        });
        return (JPopupMenu) MenuSelectionManager.defaultManager().getSelectedPath()[0];
    }

    static void clickButton(ProjectEditor pe, String treeRow, String button) throws Exception {
        AbstractButton b = toolButton(pe, treeRow, button);
        edt(b::doClick);
    }

    static Editor lastEditor() throws Exception {
        List<Editor> editors = workspace().getEditors();
        return editors.get(editors.size() - 1);
    }

    @Test
    void showSequenceOpensALinkedSequenceWhoseSelectionSelectsAtoms() throws Exception {
        Project p = project("show", chains("AB", 4, 0));
        ProjectEditor pe = open(p);
        Chain a = chain(p, 0);
        clickButton(pe, "show A Chain A", "Show Sequence");
        assertTrue(find(manager().getMainFrame(), JLabel.class).stream().noneMatch(l -> "Working...".equals(l.getText())), "the status is cleared");
        Sequence s = pe.getProjectItemSequenceListeners().get(a);
        SequenceTextEditor view = (SequenceTextEditor) lastEditor();
        assertSame(s, view.getEditingObjects(false)[0]);
        JTextField residues = find(view.getComponent(), JTextField.class).get(0);
        assertEquals("AAAA", residues.getText());
        edt(() -> residues.select(1, 3));
        List<Atom> expected = new ArrayList<>(a.getResidues().get(1).getBackboneAtoms());
        expected.addAll(a.getResidues().get(2).getBackboneAtoms());
        List<Atom> selected = new ArrayList<>();
        for (SelectableAtom sa : pe.getStructureViewer().getCurrentSelection()) {
            selected.add(sa.getAtom());
        }
        assertEquals(expected, selected);
        close(view);
        assertTrue(pe.getProjectItemSequenceListeners().isEmpty(), "closing the sequence view drops the link");

        Thread.sleep(1100); // the button takes no second click within a second
        clickButton(pe, "Proteins", "Show Sequence");
        assertEquals(List.of("show A", "show B"), find(lastEditor().getComponent(), JTextField.class).stream()
            .map(JTextField::getName).collect(java.util.stream.Collectors.toList()), "a list of both chains");
        assertEquals(2, pe.getProjectItemSequenceListeners().size());
        close(lastEditor());
        close(pe);
    }

    @Test
    void alignToExistingSequenceLinksTheChainToItsRowInANewAlignment() throws Exception {
        Project p = project("align", chains("A", 4, 0));
        ProjectEditor pe = open(p);
        Chain a = chain(p, 0);
        Sequence target = new Sequence("target", "MAAAAK".getBytes(), AlphabetTools.PROTEINTYPE);
        Editor targetView = open(target);
        edt(() -> ((JTabbedPane) pe.getComponent().getParent()).setSelectedComponent(pe.getComponent()));
        JPopupMenu menu = treeMenu(pe, "align A Chain A");
        List<String> enabled = new ArrayList<>();
        for (JMenuItem item : find(menu, JMenuItem.class)) {
            if (item.isEnabled()) {
                enabled.add(item.getText());
            }
        }
        assertEquals(List.of("Show Sequence", "Align to Existing Sequence", "Align Protein Structure"), enabled);
        // the action asks for the sequences in a modal dialog: answered here, off the event thread
        System.setProperty("clc.test.noninteractive", "false");
        try {
            SwingUtilities.invokeLater(() -> {
                menu.setVisible(false);
                find(menu, JMenuItem.class).stream().filter(i -> i.getText().equals("Align to Existing Sequence"))
                    .findFirst().orElseThrow().doClick();
            });
            ObjectSelectorDialog selector = dialog(ObjectSelectorDialog.class);
            edt(() -> {
                JList<?> list = find(selector, JList.class).get(0);
                for (int i = 0; i < list.getModel().getSize(); i++) {
                    if (list.getModel().getElementAt(i) == target) {
                        list.setSelectedIndex(i);
                    }
                }
                selector.getConfirmButton().doClick();
            });
            await(() -> pe.getProjectItemSequenceListeners().containsKey(a), "the chain's link");
        } finally {
            System.setProperty("clc.test.noninteractive", "true");
            edt(() -> {
                for (Window w : Window.getWindows()) {
                    if (w instanceof Dialog && ((Dialog) w).isModal() && w.isShowing()) {
                        w.dispose();
                    }
                }
            });
        }
        Editor view = lastEditor();
        assertTrue(pe.getComponent().isShowing() && view.getComponent().isShowing(), "the project and the alignment show");
        Alignment alignment = (Alignment) view.getEditingObjects(false)[0];
        assertEquals("Alignment for align A", alignment.getName());
        assertEquals(2, alignment.getSequenceCount());
        Sequence linked = pe.getProjectItemSequenceListeners().get(a);
        assertTrue(linked == alignment.getSequence(0) || linked == alignment.getSequence(1));
        List<JTextField> rows = find(view.getComponent(), JTextField.class);
        assertEquals(List.of("-AAAA-", "MAAAAK"), rows.stream().map(JTextField::getText).collect(Collectors.toList()));
        edt(() -> rows.get(0).select(1, 3));
        List<Atom> expected = new ArrayList<>(a.getResidues().get(0).getBackboneAtoms());
        expected.addAll(a.getResidues().get(1).getBackboneAtoms());
        assertEquals(expected, pe.getStructureViewer().getCurrentSelection().stream().map(SelectableAtom::getAtom)
            .collect(Collectors.toList()), "the first two residues of the gapped row");
        close(lastEditor());
        close(targetView);
        close(pe);
    }

    @Test
    void transferAnnotationsCopiesBetweenAtomGroupsAndSequenceAnnotations() throws Exception {
        Project p = project("transfer", chains("A", 4, 0));
        Chain a = chain(p, 0);
        List<MoleculeAtom> pocket = new ArrayList<>();
        for (Residue r : a.getResidues().subList(1, 3)) {
            for (Atom at : r.getAtoms()) {
                pocket.add(new MoleculeAtom(a.getParent(), at));
            }
        }
        StructurePresentationHelper.addAtomGroup(p, "pocket", pocket);
        ProjectEditor pe = open(p);
        clickButton(pe, "transfer A Chain A", "Show Sequence");
        Sequence s = pe.getProjectItemSequenceListeners().get(a);
        clickButton(pe, "transfer A Chain A", "Transfer Annotations");
        TransferAnnotationDialog d = dialog(TransferAnnotationDialog.class);
        List<JTable> tables = find(d, JTable.class);
        JTable groups = tables.get(0);
        JTable annotations = tables.get(1);
        assertEquals("pocket", groups.getValueAt(0, 0));
        edt(() -> {
            groups.setRowSelectionInterval(0, 0);
            button(d, "Copy to Annotation").doClick();
        });
        Feature f = s.getFeatures().get(s.getFeatures().size() - 1);
        assertEquals("pocket", f.getName());
        assertEquals("Atom group", f.getType());
        assertEquals(2, f.getRegion().getSize());
        edt(() -> {
            int row = annotations.getSelectedRow();
            assertEquals("pocket", annotations.getValueAt(row, 1), "the new annotation is selected");
            find(d, JCheckBox.class).stream().filter(c -> c.getText().equals("Only backbone")).findFirst().orElseThrow()
                .setSelected(true);
            button(d, "Copy to Atom Group").doClick();
        });
        AtomGroup copy = p.getAtomGroups().get(1);
        assertEquals("pocket", copy.getName());
        assertEquals(2 * a.getResidues().get(1).getBackboneAtoms().size(), copy.getMoleculeAtomList().size());
        edt(() -> button(d, "Close").doClick());
        assertFalse(d.isShowing());
        close(pe);
    }

    @Test
    void transferAnnotationsIsRefusedWhileAnotherDialogHoldsTheProject() throws Exception {
        Project p = project("held", unit("A", true) + chains("A", 4, 0));
        ProjectEditor pe = open(p);
        clickButton(pe, "held A Chain A", "Show Sequence");
        edt(() -> treeAction(pe, "Generate Biomolecule").actionPerformed(null));
        GenerateBiomoleculesDialog held = dialog(GenerateBiomoleculesDialog.class);
        clickButton(pe, "held A Chain A", "Transfer Annotations");
        assertEquals("'held' cannot be changed now.\nPlease close Generate Biomolecule Dialog first.", ClcMessages.getLastMessage());
        assertTrue(java.util.Arrays.stream(Window.getWindows()).noneMatch(w -> w instanceof TransferAnnotationDialog && w.isShowing()));
        edt(() -> button(held, "Cancel").doClick());
        close(pe);
    }

    @Test
    void generateBiomoleculeOpensTheUnitInANewEditor() throws Exception {
        Project p = project("bio", unit("A", true) + chains("A", 3, 0));
        ProjectEditor pe = open(p);
        edt(() -> treeAction(pe, "Generate Biomolecule").actionPerformed(null));
        GenerateBiomoleculesDialog d = dialog(GenerateBiomoleculesDialog.class);
        JTable units = find(d, JTable.class).get(0);
        assertEquals("DIMERIC", units.getValueAt(0, 0));
        assertEquals("(x2) A ", units.getValueAt(0, 2));
        edt(() -> button(d, "OK").doClick());
        ProjectEditor result = (ProjectEditor) lastEditor();
        assertNotSame(pe, result);
        assertEquals(2, result.getProject().getProteinChainCount());
        for (Chain c : List.of(chain(result.getProject(), 0), chain(result.getProject(), 1))) {
            assertTrue(result.getStructureViewer().getAssembler().getProjectItem3D(c).get(0).getColorScheme().asString()
                .startsWith("CUSTOM_CARBON"), "the initial visualization colours each chain");
        }
        close(result);
        close(pe);
    }

    @Test
    void generateBiomoleculeRefusesWhatItCannotGenerate() throws Exception {
        ProjectEditor noChains = open(project("nochains", LIGAND_AND_WATER));
        edt(() -> treeAction(noChains, "Generate Biomolecule").actionPerformed(null));
        assertEquals("Could not generate protein biomolecules since project does not contain any chains!",
            ClcMessages.getLastMessage());
        ProjectEditor noUnit = open(project("nounit", chains("A", 3, 0)));
        edt(() -> treeAction(noUnit, "Generate Biomolecule").actionPerformed(null));
        assertEquals("No biological unit is associated with this Molecule Project.", ClcMessages.getLastMessage());
        ProjectEditor shown = open(project("shown", unit("A", false) + chains("A", 3, 0)));
        edt(() -> treeAction(shown, "Generate Biomolecule").actionPerformed(null));
        assertEquals("The biological unit is already shown.", ClcMessages.getLastMessage());
        for (ProjectEditor pe : List.of(noChains, noUnit, shown)) {
            close(pe);
        }

        ProjectEditor missing = open(project("missing", unit("A, C", true) + chains("A", 3, 0)));
        edt(() -> treeAction(missing, "Generate Biomolecule").actionPerformed(null));
        GenerateBiomoleculesDialog d = dialog(GenerateBiomoleculesDialog.class);
        assertTrue(find(d, JLabel.class).stream().anyMatch(l -> l.getText().contains("Missing 1 chain: C")));
        edt(() -> treeAction(missing, "Generate Biomolecule").actionPerformed(null));
        assertEquals(1, java.util.Arrays.stream(Window.getWindows())
            .filter(w -> w instanceof GenerateBiomoleculesDialog && w.isShowing()).count(), "one dialog per editor");
        edt(() -> button(d, "Cancel").doClick());
        close(missing);
    }

    @Test
    void treeActionsApplyToTheirKindOfSelection() throws Exception {
        String dna = atom("ATOM", "P", "DA", "D", 1, 30, 0, 0, "P") + atom("ATOM", "P", "DT", "D", 2, 30, 6, 0, "P");
        Project p = project("kinds", chains("AB", 5, 0, dna, LIGAND_AND_WATER));
        Molecule3D a = new ProteinChain3D(chain(p, 0));
        Molecule3D b = new ProteinChain3D(chain(p, 1));
        Molecule3D d = new NucleicAcidChain(p.getNucleicAcids().get(0).getChains().get(0));
        Molecule3D ligand = new Molecule3D(p.getLigands().get(0), false);
        Molecule3D guest = new Molecule3D(chain(p, 0).getParent(), true);
        Object3D fourResidues = group(chain(p, 0), 4);
        Object3D threeResidues = group(chain(p, 0), 3);

        OpenSequenceProjectTreeAction show = new OpenSequenceProjectTreeAction();
        assertTrue(show.appliesToContext(List.of(a, b), List.of(a, b), false));
        assertFalse(show.appliesToContext(List.of(a, d), List.of(a, d), false), "proteins and DNA do not mix");
        assertFalse(show.appliesToContext(List.of(ligand), List.of(ligand), false));
        assertFalse(show.appliesToContext(List.of(guest), List.of(guest), false));
        assertFalse(show.appliesToContext(List.of(a), List.of(a, fourResidues), false));

        AlignToSequenceProjectTreeAction link = new AlignToSequenceProjectTreeAction();
        assertTrue(link.appliesToContext(List.of(a), List.of(a), false));
        assertFalse(link.appliesToContext(List.of(a, b), List.of(a, b), false), "exactly one chain");

        TransferAnnotationsProjectTreeAction transfer = new TransferAnnotationsProjectTreeAction();
        assertTrue(transfer.appliesToContext(List.of(a), List.of(a), false));
        assertFalse(transfer.appliesToContext(List.of(a), List.of(a), true), "not from the menu");

        AlignProteinStructuresProjectTreeAction structures = new AlignProteinStructuresProjectTreeAction();
        assertTrue(structures.appliesToContext(List.of(), List.of(), false), "the button always applies");
        assertTrue(structures.appliesToContext(List.of(), List.of(fourResidues), true));
        assertFalse(structures.appliesToContext(List.of(), List.of(threeResidues), true), "more than three residues");
        assertTrue(structures.appliesToContext(List.of(a, b), List.of(a, b), true));
        assertFalse(structures.appliesToContext(List.of(a, ligand), List.of(a, ligand), true));

        GenerateBiomoleculesProjectTreeAction bio = new GenerateBiomoleculesProjectTreeAction();
        assertTrue(bio.appliesToContext(List.of(), List.of(), false));
        assertFalse(bio.appliesToContext(List.of(a), List.of(a), true));
    }

    static AtomGroup3D group(Chain c, int residues) {
        List<MoleculeAtom> atoms = new ArrayList<>();
        for (Residue r : c.getResidues().subList(0, residues)) {
            for (Atom at : r.getAtoms()) {
                atoms.add(new MoleculeAtom(c.getParent(), at));
            }
        }
        return new AtomGroup3D(new AtomGroup(atoms, residues + " residues"));
    }
}
