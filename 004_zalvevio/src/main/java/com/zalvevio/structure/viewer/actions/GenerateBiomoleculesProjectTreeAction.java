/*
 * Adds a button to the structure project tree that opens the Generate Biomolecule dialog for the
 * project and editor given through setContext. Normal init registers the action in the project
 * tree action group, and createCopyWithContext builds an unregistered copy bound to a project and
 * tree. execute refuses projects that have no protein or nucleic acid chains. It then scans the
 * project's permission controllers: an open dialog of this editor makes it do nothing, and one of
 * another editor makes it show a notice. Otherwise it creates the dialog and shows it centered on
 * the main frame.
 */
package com.zalvevio.structure.viewer.actions;

import com.zalvevio.api.free.datatypes.framework.permission.PermissionController;
import com.zalvevio.api.free.gui.dialog.ClcMessages;
import com.zalvevio.api.free.gui.icon.ClcIcon;
import com.zalvevio.api.free.gui.icon.DefaultClcIcon;
import com.zalvevio.api.free.workbench.WorkbenchManager;
import com.zalvevio.api.structure.base.datatypes.Project;
import com.zalvevio.api.structure.viewer.actions.AbstractProjectTreeAction;
import com.zalvevio.api.structure.viewer.actions.ProjectTreeAction;
import com.zalvevio.api.structure.viewer.editors.ProjectTree;
import com.zalvevio.api.structure.viewer.objects.Molecule3D;
import com.zalvevio.api.structure.viewer.objects.Object3D;
import com.zalvevio.structure.viewer.editors.ProjectEditor;

import java.awt.event.ActionEvent;
import java.util.List;

public class GenerateBiomoleculesProjectTreeAction extends AbstractProjectTreeAction
    implements ProjectEditorAction {

    private static final long serialVersionUID = 1L;

    /**
     * Identifier : "com.zalvevio.structure.viewer.actions.GenerateBiomoleculesProjectTreeAction".
     */
    public static final String ID = "com.zalvevio.structure.viewer.actions.GenerateBiomoleculesProjectTreeAction";

    /**
     * Plug-in group: "free".
     */
    public static final String PLUGIN_GROUP = "free";

    private ProjectEditor editor;

	@Override
	public void init(WorkbenchManager manager) {
		super.init(manager);
		// Only this init adds the action to the group; initNoRegister calls the same superclass
		// init without adding it.
		manager.getActionManager().findActionGroup("com.zalvevio.api.structure.viewer.actions.ProjectTreeActionGroup")
				.addAction(this);
	}

	public ProjectTreeAction createCopyWithContext(final WorkbenchManager manager, final Project project, final ProjectTree tree) {
	    GenerateBiomoleculesProjectTreeAction action = new GenerateBiomoleculesProjectTreeAction();
	    action.initWithoutRegistering(manager);
	    action.setContext(project, tree);
	    return action;
	}

    @Override
	public boolean showAsButton() {
		return true;
	}

    public int getPosition() {
        return 10;
    }

	@Override
	public void setContext(ProjectEditor ed, Project project) {
		this.project = project;
		this.editor = ed;
	}

	public void initNoRegister(WorkbenchManager manager) {
		super.init(manager);
	}


	@Override
    public String getName() {
		return "Generate Biomolecule";
    }

	public String getClassKey() {
        return ID;
    }

	public ClcIcon createIcon() {
        return new DefaultClcIcon("actions/structure/generate_biomolecules");
    }

    /**
     * Ignores the molecule and object lists and only rejects calls that come from the menu.
     */
    @Override
	public boolean appliesToContext(List<Molecule3D> molecules, List<Object3D> objects, boolean fromMenu) {

        if(fromMenu) {
            return false;
        }
        return true;
    }

	protected void execute(ActionEvent e) throws Exception {
		assert getManager() != null;
		// The sum is below 1 only when the project has neither protein chains nor nucleic acid
		// chains.
		if (project.getProteinChainCount() + project.getNucleicAcidChainCount() < 1) {
            ClcMessages.showWarning(getManager().getCurrentMainFrame(), "Could not generate protein biomolecules since project does not contain any chains!", "Warning");
            return;
        }

		// instead of just checking there's no dialog open, check if the dialog belongs to this editor -> if it is this is okay
		for(PermissionController pc : project.getPermissionControllers()){
			// Stops at the first open dialog of this type, whichever editor it belongs to.
			if (pc instanceof GenerateBiomoleculesDialog) {
				GenerateBiomoleculesDialog gbd = (GenerateBiomoleculesDialog)pc;
				if(gbd.getParentEditor() == this.editor) {
					// attempting to open a dialog for an editor that already has a dialog open -> ignore
					return;
				}
				// the system is already busy and locked to a dialog that does not belong to the same editor -> show a dialog and quit
				ClcMessages.showInformation(getManager().getCurrentMainFrame(), "A Generate Biomolecule dialog is already open in another editor", "Could not open dialog");
				return;
			}
		}


		// create and set up dialog
		GenerateBiomoleculesDialog gbd = GenerateBiomoleculesDialog.create(getManager(), editor, project);
		if (gbd != null) {
            gbd.setLocationRelativeTo(getManager().getCurrentMainFrame());
			gbd.setVisible(true);
		}
    }

    public int getPreferredMenuLocation() {
        // Menu placement reuses the position value of 10.
        return getPosition();
    }

    public boolean isInToolBar() {
		return false;
	}

    public boolean isInMenu() {
		return true;
	}

	@Override
	public String getToolTip() {
		return getName();
	}

	public boolean invokesDialog() {
		return true;
	}

    public boolean appliesTo(Class<?>[] typeList) {
        return true;
    }
}
