/*
 * Holds the project editor and the project that an action works on. setContext stores both for
 * later use, and cleanup drops both references so the action no longer keeps them reachable.
 */
package com.zalvevio.structure.viewer.actions;

import com.zalvevio.api.free.actions.framework.ClcAction;
import com.zalvevio.api.structure.base.datatypes.Project;
import com.zalvevio.structure.viewer.editors.ProjectEditor;

public abstract class AbstractProjectEditorAction extends ClcAction implements ProjectEditorAction{
    
    private static final long serialVersionUID = 1L;
    protected ProjectEditor editor;
    protected Project project;
    
    
    public void setContext(ProjectEditor pe, Project project){
        this.editor = pe;
        this.project = project;
    }
    
    public void cleanup() {
        editor = null;
        project = null;
    }

}
