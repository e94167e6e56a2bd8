/*
 * Runs a structural alignment through its dialog. Two projects are built from the same
 * sixteen-atom helix, one rotated 90 degrees around z and moved 30 along x. The reference's tree
 * action opens the dialog, the moved project is chosen in the object selector, sequence alignments
 * are requested and OK is pressed. The test then checks that the copies are superimposed within
 * 1e-3, that the alignments open beside the result, and that the result's history reports the fit.
 * Every editor it opened is closed at the end.
 */
package com.zalvevio.structure.viewer.editors.project.structuralalignment;

import static com.zalvevio.structure.viewer.StructureTests.*;
import static org.junit.jupiter.api.Assertions.*;

import com.zalvevio.api.clc.plugins.editors.history.HistoryEditor;
import com.zalvevio.api.free.datatypes.bioinformatics.sequence.alignment.Alignment;
import com.zalvevio.api.free.editors.framework.Editor;
import com.zalvevio.api.free.gui.components.ObjectSelectorDialog;
import com.zalvevio.api.free.workbench.WorkbenchManager;
import com.zalvevio.api.structure.base.datatypes.Atom;
import com.zalvevio.api.structure.base.datatypes.Project;
import com.zalvevio.api.structure.base.datatypes.Protein;
import com.zalvevio.structure.viewer.editors.ProjectEditor;

import java.util.List;

import javax.swing.JList;
import javax.swing.JTextArea;

import org.junit.jupiter.api.Test;

class StructuralAlignmentDialogTest {

    /** Chains A and B of eight alanine C-alphas each along a helix, turned by the angle around z and moved along x. */
    static String helix(double angle, double dx) {
        StringBuilder sb = new StringBuilder();
        // Sixteen points on a circle of radius 2.3, 100 degrees apart and rising 1.5 per step.
        // Indexes below 8 form chain A and the rest form chain B, and i % 8 + 1 restarts residue
        // numbers at 1: i = 9 is chain B residue 2 at z = 13.5.
        for (int i = 0; i < 16; i++) {
            double x = 2.3 * Math.cos(Math.toRadians(100 * i));
            double y = 2.3 * Math.sin(Math.toRadians(100 * i));
            // c and s rotate (x, y) about z to (c·x − s·y, s·x + c·y) before dx shifts x. At angle
            // 90, c is about 0 and s is 1, so (x, y) becomes (−y + dx, x).
            double c = Math.cos(Math.toRadians(angle));
            double s = Math.sin(Math.toRadians(angle));
            sb.append(atom("ATOM", "CA", "ALA", i < 8 ? "A" : "B", i % 8 + 1, c * x - s * y + dx, s * x + c * y, 1.5 * i,
                "C"));
        }
        return sb.toString();
    }

    @Test
    void alignProteinStructureMovesTheChosenProjectOntoTheReference() throws Exception {
        Project reference = project("reference", helix(0, 0));
        ProjectEditor pe = open(reference);
        Editor movedView = open(project("moved", helix(90, 30)));
        edt(() -> pe.getProjectTreePanel().getActionHandler().getProjectTreeActions().stream()
            .filter(a -> a.getName().equals("Align Protein Structure")).findFirst().orElseThrow().actionPerformed(null));
        StructuralAlignmentDialog d = dialog(StructuralAlignmentDialog.class);
        edt(() -> button(d, "Select Molecule Projects...").doClick());
        ObjectSelectorDialog selector = dialog(ObjectSelectorDialog.class);
        edt(() -> {
            JList<?> list = find(selector, JList.class).get(0);
            // Picks the row by its label, so the list's order does not matter.
            for (int i = 0; i < list.getModel().getSize(); i++) {
                if (list.getModel().getElementAt(i).toString().equals("moved")) {
                    list.setSelectedIndex(i);
                }
            }
            selector.getConfirmButton().doClick();
            button(d, "Show corresponding sequence alignments").doClick();
        });
        // The count is taken before OK, so the editors opened by the alignment form the tail of
        // the workspace list.
        int editors = workspace().getEditors().size();
        edt(() -> button(d, "OK").doClick());
        List<Editor> opened = workspace().getEditors().subList(editors, workspace().getEditors().size());
        assertEquals(3, opened.size(), "the aligned molecules and a sequence alignment per chain");
        ProjectEditor resultView = (ProjectEditor) opened.get(0);
        assertTrue(resultView.getComponent().isShowing() && opened.get(2).getComponent().isShowing(),
            "the alignments open beside the aligned molecules");
        Project result = resultView.getProject();
        assertEquals("Structural Alignment Result", result.getName());
        List<Protein> proteins = result.getProteins();
        // The loop maps i to protein i / 8 and atom i % 8 and pairs reference proteins 0 and 1
        // with moved proteins 2 and 3. For example, i = 11 compares atom 3 of proteins 1 and 3.
        assertEquals(4, proteins.size());
        for (int i = 0; i < 16; i++) {
            Atom ref = proteins.get(i / 8).getAtoms().get(i % 8);
            Atom moved = proteins.get(2 + i / 8).getAtoms().get(i % 8);
            assertEquals(0, ref.getPosition().subtractBy(moved.getPosition()).length(), 1e-3);
        }
        // Each opened alignment pairs the corresponding chains of the two structures, so it holds
        // two sequences.
        assertEquals(2, ((Alignment) opened.get(2).getEditingObjects(false)[0]).getSequenceCount());
        assertFalse(d.isShowing());
        // the result's history, in the host's history view, holds the fit
        WorkbenchManager manager = manager();
        edt(() -> manager.getEditorManager().setCurrentEditor(resultView));
        // The history action works on the current editor, which is why the result view is made
        // current first. The action is looked up as "host.open_with." followed by HistoryEditor's
        // class name.
        edt(() -> manager.getActionManager().getAction("host.open_with." + HistoryEditor.class.getName())
            .actionPerformed(null));
        Editor history = workspace().getEditors().get(workspace().getEditors().size() - 1);
        assertTrue(find(history.getComponent(), JTextArea.class).get(0).getText()
            .contains("RMSD: 0.000 (16 matched residues)"));
        close(history);
        for (Editor e : opened) {
            close(e);
        }
        close(movedView);
        close(pe);
    }
}
