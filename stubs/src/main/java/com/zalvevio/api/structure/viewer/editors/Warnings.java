// Stand-in for the workbench host: the structure plug-ins' warning and confirmation messages.
package com.zalvevio.api.structure.viewer.editors;

import com.zalvevio.api.free.gui.dialog.ClcMessages;
import com.zalvevio.api.free.workbench.WorkbenchManager;
import com.zalvevio.api.structure.base.ProjectFacade;
import com.zalvevio.api.structure.base.datatypes.BindingSiteSetup;

import java.awt.Component;

public final class Warnings {

    private static Component frame() {
        WorkbenchManager wm = WorkbenchManager.getSharedInstance();
        return wm == null ? null : wm.getCurrentMainFrame();
    }

    /** Asks whether a change that deletes the binding site may go ahead. */
    public static boolean okayToDeleteProjectItem(BindingSiteSetup setup) {
        return ClcMessages.showConfirm(frame(), "This change deletes the binding site '" + setup.getDisplayName()
            + "'. Do you want to continue?", "Delete binding site", ClcMessages.YES_NO_OPTION) == ClcMessages.YES;
    }

    public static void showPermissionExceptionDialog(ProjectFacade.PermissionException e) {
        ClcMessages.showWarning(frame(), e.getMessage(), "Modification not allowed");
    }

    public static void showGeneralExceptionDialog(String title, Exception e) {
        ClcMessages.showWarning(frame(), e.getMessage(), title);
    }
}
