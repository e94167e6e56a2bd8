// Stand-in for the workbench host: runs memory-hungry tasks and tells the user when memory runs out.
package com.zalvevio.api.free.util;

import com.zalvevio.api.free.gui.dialog.ClcMessages;
import com.zalvevio.api.free.workbench.WorkbenchManager;

import javax.swing.SwingUtilities;

public final class MemoryUtil {

    /** Runs a task; when it runs out of memory, the user is told. */
    public interface MemoryHandler {
        void handle(Runnable task);
    }

    public static MemoryHandler createMemoryHandler(WorkbenchManager manager, String title) {
        return task -> {
            try {
                task.run();
            } catch (OutOfMemoryError e) {
                SwingUtilities.invokeLater(() -> ClcMessages.showError(manager.getCurrentMainFrame(), title,
                        "There is not enough memory to finish: " + e.getMessage()));
            }
        };
    }
}
