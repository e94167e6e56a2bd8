/*
 * Static helpers that prepare how a molecule project appears when it is opened in the project
 * editor. setState builds a model state and saves it on the project under a named view state. It
 * builds that state either from the editor's default settings plus a focus point and scale, or
 * from custom item states alone. The item-state helpers produce the per-item entries passed in as
 * customStates, and addAtomGroup registers a named atom group on the project.
 */
package com.zalvevio.structure.viewer.actions;

import com.zalvevio.api.base.util.State;
import com.zalvevio.api.free.editors.framework.ObjectViewState;
import com.zalvevio.api.free.workbench.WorkbenchManager;
import com.zalvevio.api.structure.base.datatypes.AtomGroup;
import com.zalvevio.api.structure.base.datatypes.MoleculeAtom;
import com.zalvevio.api.structure.base.datatypes.Project;
import com.zalvevio.api.structure.base.datatypes.ProjectItem;
import com.zalvevio.api.structure.base.math.MutableMatrix4;
import com.zalvevio.api.structure.base.math.Vector3;
import com.zalvevio.api.structure.viewer.editors.ColorScheme;
import com.zalvevio.api.structure.viewer.editors.ProjectItemState;
import com.zalvevio.api.structure.viewer.objects.Object3D;
import com.zalvevio.structure.viewer.editors.sidepanels.ProjectTreeHolderModel;

import java.util.Collections;
import java.util.List;
import java.util.Set;

public class StructurePresentationHelper {

    public static AtomGroup addAtomGroup(Project project, String name, List<MoleculeAtom> atoms) {
        AtomGroup s = new AtomGroup(atoms, name);
        project.addAtomGroup(s, false);
        return s;
    }

    public static void setState(Project project, String viewStateName, List<ProjectItemState> customStates, Vector3 initialFocus,
            double scale) {
        // When initialFocus is given, the default editor state, the focus, a zero vector, an
        // identity matrix and the scale go into the model state. When initialFocus is null, the
        // default state and the scale are not used.
        final State s = getDefaultProjectEditorState();
        State state;
        if (initialFocus != null) {
            state = ProjectTreeHolderModel.createModelState(project, s, customStates, initialFocus, Vector3.ZERO, MutableMatrix4.createIdentity(), scale);
        } else {
            state = ProjectTreeHolderModel.createModelState(project, customStates);
        }
        // The state is saved for the project under the project editor's key string and
        // viewStateName, using the shared workbench manager.
        ObjectViewState.saveViewState(project, "com.zalvevio.structure.viewer.editors.ProjectEditor", viewStateName, state, WorkbenchManager.getSharedInstance());
    }

    public static State getDefaultProjectEditorState() {
        // Looks up the name of the editor's default setting, then takes the child with that name
        // from the editor type's settings map.
        String defaultSettingForEditor = WorkbenchManager.getSharedInstance().getEditorManager().getDefaultSettingForEditor("com.zalvevio.structure.viewer.editors.ProjectEditor");
        State defaultState = WorkbenchManager.getSharedInstance().getEditorManager().getSettingsMapForEditorType("com.zalvevio.structure.viewer.editors.ProjectEditor").getChild(defaultSettingForEditor);
        return defaultState;
    }

    static ProjectItemState createSimpleProjectItemState(ProjectItem pi, Set<Object3D.QuickStyle> styles, ColorScheme cs) {
        // Wraps the item's visualization id with the given styles and applies the colour scheme to
        // its atoms.
        ProjectItemState is = new ProjectItemState(pi.getVisualizationID(), true, styles);
        is.setAtomColor(cs);
        return is;
    }
    
    public static ProjectItemState createEmphasizedSelectionState(ProjectItem pi) {
        // A single ball-and-stick style coloured by element, used to make an item stand out.
        final Set<Object3D.QuickStyle> style = Collections.singleton(Object3D.QuickStyle.BALL_AND_STICK);
        return createSimpleProjectItemState(pi, style , ColorScheme.ELEMENT);
    }
   
}
