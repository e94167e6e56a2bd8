/*
 * Offers a project tree action that opens the structural alignment dialog for the proteins of a
 * project. init registers the action in the project tree action group, while createCopyWithContext
 * builds unregistered copies bound to one project and tree. setContext additionally binds the
 * project editor that owns the dialog. appliesToContext decides from the current 3D selection
 * whether the action is offered. execute checks that the project has proteins and that no
 * alignment dialog is already listed, then creates and shows one.
 */
package com.zalvevio.structure.viewer.actions;

import com.zalvevio.api.free.datatypes.framework.permission.PermissionController;
import com.zalvevio.api.free.gui.dialog.ClcMessages;
import com.zalvevio.api.free.gui.icon.ClcIcon;
import com.zalvevio.api.free.gui.icon.DefaultClcIcon;
import com.zalvevio.api.free.workbench.WorkbenchManager;
import com.zalvevio.api.structure.base.datatypes.Atom;
import com.zalvevio.api.structure.base.datatypes.Molecule;
import com.zalvevio.api.structure.base.datatypes.Project;
import com.zalvevio.api.structure.base.datatypes.Protein;
import com.zalvevio.api.structure.base.datatypes.Residue;
import com.zalvevio.api.structure.viewer.actions.AbstractProjectTreeAction;
import com.zalvevio.api.structure.viewer.actions.ProjectTreeAction;
import com.zalvevio.api.structure.viewer.editors.ProjectTree;
import com.zalvevio.api.structure.viewer.editors.StructureViewer;
import com.zalvevio.api.structure.viewer.objects.AtomGroup3D;
import com.zalvevio.api.structure.viewer.objects.Molecule3D;
import com.zalvevio.api.structure.viewer.objects.Object3D;
import com.zalvevio.structure.viewer.editors.ProjectEditor;
import com.zalvevio.structure.viewer.editors.project.structuralalignment.StructuralAlignmentDialog;

import java.awt.event.ActionEvent;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Action to align protein structures
 */
public class AlignProteinStructuresProjectTreeAction extends AbstractProjectTreeAction implements ProjectEditorAction{

    private static final long serialVersionUID = 1L;
    /**
     * Set only through setContext; execute reads its panel's viewer and compares it with the
     * editor of any open alignment dialog, so setContext must run before execute.
     */
    private ProjectEditor editor;
    
    public static final String ID = "com.zalvevio.structure.viewer.actions.AlignProteinStructuresProjectTreeAction";
    public static final String PLUGIN_GROUP = "progene";
    

    @Override
    public void init(WorkbenchManager wm){
        super.init(wm);
        wm.getActionManager().findActionGroup("com.zalvevio.api.structure.viewer.actions.ProjectTreeActionGroup").addAction(this);
    }

    /**
     * The copy is initialized without registering, so per-tree copies are not added to the action
     * group again as init would do.
     */
    public ProjectTreeAction createCopyWithContext(WorkbenchManager wm, Project p, ProjectTree pt){
        AlignProteinStructuresProjectTreeAction a = new AlignProteinStructuresProjectTreeAction();
        a.initWithoutRegistering(wm);
        a.setContext(p, pt);
        return a;
    }

    public boolean showAsButton(){
        return true;
    }

    /**
     * Also returned by getPreferredMenuLocation, so the menu order follows this value.
     */
    public int getPosition(){
        return 40;
    }
    
    
    
    public void setContext(ProjectEditor pe, Project pi){
        this.project = pi;
        this.editor = pe;
    }
    
    public void initNoRegister(WorkbenchManager wm){
        super.init(wm);
    }

    public String getName(){
        return "Align Protein Structure";
    }
    
    public String getClassKey() {
        return ID;
    }

    public ClcIcon createIcon(){
        return new DefaultClcIcon("actions/structure/align_protein_structure");
    }

    /**
     * Outside menus the action always applies; from a menu it applies either to a single enclosed
     * atom group or to a non-empty selection made up only of protein molecules.
     */
    public boolean appliesToContext(List<Molecule3D> selectedObjectList, List<Object3D> enclosedObjectList, boolean fromMenu){
        if(!fromMenu){
            return true;
        }
        if (enclosedObjectList.size() == 1 && enclosedObjectList.get(0) instanceof AtomGroup3D){
            // a single atom group applies when it covers more than three distinct protein residues
            Set<Residue> residuesFound = new HashSet<Residue>();
            // Residues are counted over every atom of the group's whole Molecule3D, not just the
            // group's own atoms; atoms of non-protein molecules or atoms without a residue are
            // skipped.
            AtomGroup3D s = (AtomGroup3D)enclosedObjectList.get(0);
            Molecule3D m3d = s.getMolecule3D();
            for (Atom a : m3d.getAtoms()) {
                Molecule m = m3d.getMoleculeForAtom(a);
                if (m instanceof Protein) {
                    Protein p = (Protein)m;
                    Residue r = p.getResidueForAtomCached(a);
                    if (r != null && !residuesFound.contains(r)) {
                        residuesFound.add(r);                                             
                    }
                }
            }
            // Four distinct residues give true, while three give false.
            return residuesFound.size() > 3;
        }
        for (Molecule3D m : selectedObjectList) {
            if (!(m.getMolecule() instanceof Protein)) {
                return false;
            }
        }
        // An empty selection returns false even though the loop above found nothing to reject.
        return !selectedObjectList.isEmpty();       
    }

    protected void execute(ActionEvent arg0) throws Exception{
        assert getManager() != null;
        // Without proteins there is nothing to align, so a warning is shown and no dialog is
        // created.
        if (project.getProteins().isEmpty()) {
            ClcMessages
                    .showWarning(
                            getManager().getCurrentMainFrame(),
                            "Could not align protein structures since project does not contain any proteins!",
                            "Warning");
            return;           
        }
        // The first alignment dialog found among the project's permission controllers ends the
        // method: silently if it belongs to this editor, with a message otherwise. This action
        // therefore never opens a second dialog while one is listed.
        for (PermissionController pc : project.getPermissionControllers()) {
            if (pc instanceof StructuralAlignmentDialog) {
                StructuralAlignmentDialog sad = (StructuralAlignmentDialog)pc;
                if (sad.getParentEditor() == this.editor) {
                    return;
                }
                ClcMessages
                        .showInformation(
                                getManager().getCurrentMainFrame(),
                                "A Align Protein Structure dialog is already open in another editor",
                                "Could not open dialog");
                return;
            }
        }
        
        // The tree's selected 3D objects are handed to the dialog factory together with this
        // editor's viewer.
        List<Object3D> selectedObjects = tree.getActionHandler().getSelected3DObjects();

        StructureViewer viewer = this.editor.getProjectEditorPanel().getViewer();
        StructuralAlignmentDialog sad = StructuralAlignmentDialog.create(getManager(), this.editor, this.project, viewer, selectedObjects);
        // create may return null, in which case nothing is shown.
        if (sad != null) {
            sad.setLocationRelativeTo(getManager().getCurrentMainFrame());
            sad.setVisible(true);            
        }
    }

    public int getPreferredMenuLocation(){
        return getPosition();
    }

    public boolean isInToolBar(){
        return false;
    }

    public boolean isInMenu(){
        return true;
    }
    
    public String getToolTip() {
        return getName();
    }
    

    public boolean invokesDialog() {
        return true;
    }

    public boolean appliesTo(Class<?>[] c) {
        return true;
    }
    

}
