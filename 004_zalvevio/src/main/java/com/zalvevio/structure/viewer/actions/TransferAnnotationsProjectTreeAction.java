/*
 * An action for the structure viewer's project tree that opens an annotation transfer dialog when
 * exactly one protein chain is selected. appliesToContext checks the selection and stores the
 * chosen chains in proteinChains, and execute later hands that list to the dialog, so the check
 * must run before execute. The editor and project come from setContext. createCopyWithContext
 * builds copies bound to a project and tree without adding them to the action group again.
 */
package com.zalvevio.structure.viewer.actions;

import com.zalvevio.api.free.gui.icon.ClcIcon;
import com.zalvevio.api.free.gui.icon.DefaultClcIcon;
import com.zalvevio.api.free.workbench.WorkbenchManager;
import com.zalvevio.api.structure.base.datatypes.Chain;
import com.zalvevio.api.structure.base.datatypes.Project;
import com.zalvevio.api.structure.viewer.actions.AbstractProjectTreeAction;
import com.zalvevio.api.structure.viewer.actions.ProjectTreeAction;
import com.zalvevio.api.structure.viewer.editors.ProjectTree;
import com.zalvevio.api.structure.viewer.objects.Molecule3D;
import com.zalvevio.api.structure.viewer.objects.Object3D;
import com.zalvevio.api.structure.viewer.objects.ProteinChain3D;
import com.zalvevio.structure.viewer.editors.ProjectEditor;

import java.awt.event.ActionEvent;
import java.util.ArrayList;
import java.util.List;

public class TransferAnnotationsProjectTreeAction extends AbstractProjectTreeAction implements ProjectEditorAction {
    
    public static final String ACTION_NAME = "Transfer Annotations";
    public static final String ID = "com.zalvevio.structure.viewer.actions.TransferAnnotationsProjectTreeAction";
    public static final String PLUGIN_GROUP = "progene";
    private static final long serialVersionUID = 1L;
    private ProjectEditor editor;
    private List<Chain> proteinChains;

    @Override
    public void init(WorkbenchManager manager) {
        super.init(manager);
        // Adds this instance to the project tree action group looked up by its id, which puts it
        // among the tree's actions.
        manager.getActionManager().findActionGroup("com.zalvevio.api.structure.viewer.actions.ProjectTreeActionGroup").addAction(this);
    }

	public ProjectTreeAction createCopyWithContext(WorkbenchManager manager, Project project, ProjectTree tree)
	{
	    TransferAnnotationsProjectTreeAction action = new TransferAnnotationsProjectTreeAction();
	    // Uses initWithoutRegistering so that each context-bound copy is not added to the action
	    // group a second time.
	    action.initWithoutRegistering(manager);
	    action.setContext(project, tree);
	    return action;
	}

	public int getPosition() {
		return 20;
	}

    @Override
    public boolean showAsButton() {
        return true;
    }
    
    @Override
    public void setContext(ProjectEditor editor, Project project) {
        // project is an inherited field; execute passes it, together with editor, to the dialog.
        this.project = project;
        this.editor = editor;
    }    
    
    public void initNoRegister(WorkbenchManager manager)
    {
        // Runs the base initialisation only, skipping the group registration done in init.
        super.init(manager);
    }
    
	@Override
	public String getName() {
        return ACTION_NAME;
	}

	@Override
	public String getToolTip() {
		return "Select a single protein chain to transfer annotations";
	}

	public String getClassKey() {
		return ID;
	}

	public ClcIcon createIcon() {
        return new DefaultClcIcon("actions/transfer_annotation");
	}

    @Override
    public boolean appliesToContext(List<Molecule3D> molecules, List<Object3D> objects, boolean fromMenu) {
        // Returns false when invoked from the menu, when nothing is selected, when any selected
        // object is not a Molecule3D, or when any molecule is a guest object or not a
        // ProteinChain3D. For example, selecting two chains fills proteinChains with two entries,
        // so the size check below rejects it.
        if (fromMenu) {
            return false;
        }
    	if (molecules.isEmpty()) {
    		return false;
    	}
        for (Object3D o : objects) {
            if(!(o instanceof Molecule3D)) {
            	return false;
            }
        }
        // The list is rebuilt on every check, so execute sees the chains from the most recent
        // call.
        proteinChains = new ArrayList<Chain>();
        for (Molecule3D m3d  : molecules) {
			if(!(m3d.isGuestObject()) && m3d instanceof ProteinChain3D) {
				proteinChains.add((((ProteinChain3D) m3d).getProteinChain()));
			} else {
                return false;
            }
        }

        //Only allow one protein chain to be selected
        if (proteinChains.size() != 1) {
            return false;
        }
        return true;
    }

    protected void execute(ActionEvent e) throws Exception {
    	TransferAnnotationDialog tad = TransferAnnotationDialog.create(WorkbenchManager.getSharedInstance(), editor, project, proteinChains);
        // create may return null, and in that case no dialog is shown.
        if (tad != null) {
            tad.setLocationRelativeTo(getManager().getCurrentMainFrame());
            tad.setVisible(true);
        }
	}

	public int getPreferredMenuLocation() {
		// Uses the same value as getPosition, so the menu location is 20.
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

	public boolean appliesTo(Class<?>[] typeList) {
		return true;
	}

	@Override
    public ProjectTreeGroup getSubGroup() {
        return ProjectTreeGroup.SEQUENCE_TOOLS;
    }
}
