// Stand-in for the workbench host: runs a task while a "busy" window is shown.
package com.zalvevio.api.free.gui.dialog;

import java.awt.Component;

public final class BusyWindow {

    /** Runs the task and returns when it is done (see BusyDialog). */
    public static void showBusyMessage(String message, Component parent, Runnable task) {
        BusyDialog.runWhileBusy(message, parent, task);
    }
}
