// Stand-in for the workbench host: base of the copy and paste actions of molecule project editors, kept in the
// copy/paste action group; they hold the editor they act on until cleaned up.
package com.zalvevio.api.structure.viewer.actions;

import com.zalvevio.api.free.actions.framework.ClcAction;

public abstract class CopyPasteProjectAction extends ClcAction {

    private static final long serialVersionUID = 1L;

    /** Class key of the copy/paste action group. */
    public static final String GROUP_ID = "copy_paste_project_actiongroup";

    /** Lets go of the editor the action acts on. */
    public abstract void cleanup();
}
