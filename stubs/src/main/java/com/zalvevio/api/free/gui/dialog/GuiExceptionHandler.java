// Stand-in for the workbench host: reports an exception to the user in a dialog.
package com.zalvevio.api.free.gui.dialog;

import java.awt.Component;

public class GuiExceptionHandler {

    private final Component parent;

    public GuiExceptionHandler(Component parent) {
        this.parent = parent;
    }

    public void handleException(Throwable e) {
        ClcMessages.showError(parent, "Error", String.valueOf(e.getMessage()), e, null);
    }

    public void showOperationFailedDialog(Component parent, Throwable e, String title, String message) {
        ClcMessages.showError(parent, title, message, e, null);
    }
}
