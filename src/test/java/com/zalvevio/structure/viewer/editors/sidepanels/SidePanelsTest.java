/*
 * Tests the project editor's side panels. It covers the tree tool buttons and their remembered
 * group expansion, the visualization settings and their effect on the rendered viewer, the save
 * and load round trip of the settings model, and restoring saved editor state. The helper view
 * returns the first panel of a type in the editor's component tree. The helper select chooses a
 * tree row by its label.
 */
package com.zalvevio.structure.viewer.editors.sidepanels;

import static com.zalvevio.structure.viewer.StructureTests.*;
import static org.junit.jupiter.api.Assertions.*;

import com.zalvevio.api.base.util.State;
import com.zalvevio.api.clc.print.PrintSetting;
import com.zalvevio.api.free.editors.framework.sidepanel.SidePanelView;
import com.zalvevio.api.free.gui.components.FlippingTitleComponent;
import com.zalvevio.api.structure.base.datatypes.Atom;
import com.zalvevio.api.structure.base.datatypes.Project;
import com.zalvevio.api.structure.base.math.MutableMatrix4;
import com.zalvevio.api.structure.base.math.Vector3;
import com.zalvevio.api.structure.viewer.actions.AbstractProjectTreeAction.ProjectTreeGroup;
import com.zalvevio.api.structure.viewer.editors.ProjectTree;
import com.zalvevio.api.structure.viewer.editors.StructureViewer;
import com.zalvevio.api.structure.viewer.editors.VisualizationSettings;
import com.zalvevio.api.structure.viewer.editors.VisualizationSettings.ClippingMode;
import com.zalvevio.api.structure.viewer.objects.ProjectItem3D;
import com.zalvevio.structure.viewer.editors.ProjectEditor;
import com.zalvevio.structure.viewer.editors.sidepanels.SidePanelGlobalSettingsModel.HydrogensViewMode;

import java.awt.Color;

import javax.swing.JLabel;

import org.junit.jupiter.api.Test;

class SidePanelsTest {

    static <T extends SidePanelView> T view(ProjectEditor pe, Class<T> type) {
        // Fails with IndexOutOfBoundsException if the editor holds no panel of that type.
        return find(pe.getComponent(), type).get(0);
    }

    /** Selects the tree row of the name and lets the buttons follow. */
    static void select(ProjectTree tree, String name) throws Exception {
        edt(() -> {
            for (int r = 0; r < tree.getRowCount(); r++) {
                // When several rows carry the name, the last one wins, because each match replaces
                // the selection.
                if (tree.getPathForRow(r).getLastPathComponent().toString().equals(name)) {
                    tree.setSelectionRow(r);
                }
            }
        });
        // The empty call gives the button updates triggered by the selection a turn before the
        // caller reads their state.
        edt(() -> { });
    }

    @Test
    void treeToolButtonsFollowTheSelectionAndTheirGroupsAreRemembered() throws Exception {
        ProjectEditor pe = open(project("buttons", chains("AB", 3, 0, LIGAND_AND_WATER)));
        ProjectTreeHolderView view = view(pe, ProjectTreeHolderView.class);
        ProjectTree tree = pe.getProjectTreePanel().getProjectTree();
        // With nothing selected, the sequence button is off while Generate Biomolecule is already
        // on.
        assertFalse(button(view, "Show Sequence").isEnabled());
        assertTrue(button(view, "Generate Biomolecule").isEnabled());
        select(tree, "buttons A Chain A");
        for (String name : new String[] {"Show Sequence", "Align to Existing Sequence", "Transfer Annotations"}) {
            assertTrue(button(view, name).isEnabled(), name);
        }
        // Selecting the ligand row turns the sequence tools off again.
        select(tree, "LIG 101 (A)");
        assertFalse(button(view, "Show Sequence").isEnabled());
        // Finds the collapsible section by its title label. Closing it must set the model's
        // SEQUENCE_TOOLS expansion flag to false.
        FlippingTitleComponent sequenceTools = find(view, FlippingTitleComponent.class).stream()
            .filter(f -> find(f, JLabel.class).get(0).getText().endsWith("Sequence tools")).findFirst().orElseThrow();
        edt(() -> sequenceTools.setOpen(false));
        assertFalse(((ProjectTreeHolderModel) view.getModel()).isProjectTreeGroupExpanded(ProjectTreeGroup.SEQUENCE_TOOLS));
        close(pe);
    }

    @Test
    void visualizationSettingsReachTheViewerAndGoBackToDefault() throws Exception {
        Project p = project("visual", chains("A", 2, 0, LIGAND_AND_WATER));
        ProjectEditor pe = open(p);
        SidePanelGlobalSettingsView view = view(pe, SidePanelGlobalSettingsView.class);
        StructureViewer viewer = pe.getStructureViewer();
        VisualizationSettings settings = viewer.getContext3D().getSettings();
        // Atom 1 of the first water molecule is the hydrogen that the visibility checks follow.
        Atom hydrogen = p.getWaterMolecules().get(0).getAtoms().get(1);
        edt(() -> {
            // Both changes are made in one call. The viewer's corner pixel must then be white.
            button(view, "Hide all hydrogens").doClick();
            ((SidePanelGlobalSettingsModel) view.getModel()).setBackgroundColor(Color.WHITE);
        });
        assertFalse(settings.isShowAllHydrogens() || settings.isShowPolarHydrogens());
        assertFalse(viewer.getWorld().isAtomShown(hydrogen));
        assertEquals(Color.WHITE.getRGB(), viewer.getImage().getRGB(0, 0));
        edt(() -> button(view, "Show only polar hydrogens").doClick());
        assertTrue(viewer.getWorld().isAtomShown(hydrogen), "the water hydrogen sits next to its oxygen");
        // Resetting to default shows all hydrogens again and returns to a black background, which
        // is checked on the printed image's corner pixel.
        edt(pe::setEditorStateToDefault);
        assertTrue(settings.isShowAllHydrogens());
        assertTrue(viewer.getWorld().isAtomShown(hydrogen));
        assertEquals(Color.BLACK.getRGB(), pe.getImage(new PrintSetting(), 1, null).getRGB(0, 0));
        close(pe);
    }

    @Test
    void globalSettingsAreSavedAndLoaded() {
        // Every setter moves a value off its default, so each getter on the loaded copy proves
        // that value went through save and load. Fog strength and clipping distance come back as
        // floats, and the angle as a double.
        SidePanelGlobalSettingsModel m = new SidePanelGlobalSettingsModel("Visualization");
        m.setHydrogenMode(HydrogensViewMode.SHOW_POLAR_HYDROGENS);
        m.setBackgroundColor(new Color(10, 20, 30));
        m.setEnableFog(false);
        m.setFogStrength(7);
        m.setClippingMode(ClippingMode.SURFACE_AND_MACROMOLECULES_CLIPPING_MODE);
        m.setClippingDistance(12);
        m.setEnableOrthographicProjection(true);
        m.setPerspectiveAngle(40);
        SidePanelGlobalSettingsModel copy = new SidePanelGlobalSettingsModel("Visualization");
        // A one-element array, because the lambda can only capture effectively final locals.
        int[] events = {0};
        copy.addSidePanelListener((model, e) -> events[0]++);
        copy.load(m.save());
        assertEquals(2, events[0], "one event on adding the listener, one on loading");
        assertEquals(HydrogensViewMode.SHOW_POLAR_HYDROGENS, copy.getHydrogenMode());
        assertEquals(new Color(10, 20, 30), copy.getBackgroundColor());
        assertFalse(copy.isFogEnabled());
        assertEquals(7f, copy.getFogStrength());
        assertEquals(ClippingMode.SURFACE_AND_MACROMOLECULES_CLIPPING_MODE, copy.getClippingMode());
        assertEquals(12f, copy.getClippingDistance());
        assertTrue(copy.isOrthographicProjectionEnabled());
        assertEquals(40.0, copy.getPerspectiveAngle());
    }

    @Test
    void projectViewStateIsRestoredOnlyForItsOwnProject() throws Exception {
        // Both projects use the same PDB text, so each has a ligand and only the project itself
        // differs.
        String pdb = chains("A", 2, 0, LIGAND_AND_WATER);
        Project p = project("state", pdb);
        ProjectEditor pe = open(p);
        StructureViewer viewer = pe.getStructureViewer();
        ProjectItem3D ligand = viewer.getAssembler().getProjectItem3D(p.getLigands().get(0)).get(0);
        ProjectTreeHolderModel model = (ProjectTreeHolderModel) view(pe, ProjectTreeHolderView.class).getModel();
        edt(() -> {
            ligand.setVisible(false);
            model.setProjectTreeGroupExpanded(ProjectTreeGroup.SEQUENCE_TOOLS, false);
        });
        // The saved state holds the hidden ligand, the collapsed sequence group and the current
        // camera scale. All three are then changed before it is restored.
        State saved = onEdt(pe::getEditorState);
        double scale = viewer.getScale();
        edt(() -> {
            ligand.setVisible(true);
            viewer.setCamera(Vector3.ZERO, Vector3.ZERO, MutableMatrix4.createIdentity(), scale * 2);
            model.setProjectTreeGroupExpanded(ProjectTreeGroup.SEQUENCE_TOOLS, true);
            pe.setEditorState(saved);
        });
        assertFalse(ligand.isVisible());
        // The camera was set to double the scale, so getting the old value back shows the camera
        // was restored.
        assertEquals(scale, viewer.getScale());
        assertFalse(model.isProjectTreeGroupExpanded(ProjectTreeGroup.SEQUENCE_TOOLS));

        Project other = project("other", pdb);
        ProjectEditor oe = open(other);
        // On a different project the saved item visibility is not applied, yet the collapsed
        // sequence tools group still carries over.
        edt(() -> oe.setEditorState(saved));
        assertTrue(oe.getStructureViewer().getAssembler().getProjectItem3D(other.getLigands().get(0)).get(0).isVisible(),
            "the item looks belong to the first project");
        assertFalse(((ProjectTreeHolderModel) view(oe, ProjectTreeHolderView.class).getModel())
            .isProjectTreeGroupExpanded(ProjectTreeGroup.SEQUENCE_TOOLS));
        close(pe);
        close(oe);
    }
}
