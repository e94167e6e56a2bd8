/*
 * Gives an action its project editor and project context, plus a cleanup call.
 */
package com.zalvevio.structure.viewer.actions;

import com.zalvevio.api.structure.base.datatypes.Project;
import com.zalvevio.structure.viewer.editors.ProjectEditor;

public interface ProjectEditorAction {

    void setContext(ProjectEditor editor, Project project);

    void cleanup();
}
