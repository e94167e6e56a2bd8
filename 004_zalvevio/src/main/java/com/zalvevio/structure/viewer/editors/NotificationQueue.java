package com.zalvevio.structure.viewer.editors;

import com.zalvevio.api.free.workbench.WorkbenchManager;

import java.awt.GraphicsEnvironment;
import java.util.ArrayDeque;
import java.util.Deque;

import javax.swing.JComponent;
import javax.swing.SwingUtilities;

/**
 * Shows notifications one at a time in arrival order. All state is touched only on the event
 * dispatch thread, so no locking is needed.
 */
public class NotificationQueue {

    private Deque<Notification> queue = new ArrayDeque<Notification>();
    private Notification currentNotification;

    /**
     * Add a notification to be shown on the main panel
     * @param notification The notification to show
     */
    public void add(final Notification notification) {
        // Do nothing in a headless environment
        if (GraphicsEnvironment.isHeadless())
            return;

        // If called outside the event dispatch thread, re-invoke the method using invokeLater
        if (!SwingUtilities.isEventDispatchThread()) {
            // Re-posts itself so that queue and currentNotification are only changed on the event
            // dispatch thread.
            SwingUtilities.invokeLater(new Runnable() {
                public void run() {
                    add(notification);
                }
            });
        } else {
            // We are in single-threaded land!
            queue.add(notification);
            checkForPendingNotifications();
        }
    }

    private void checkForPendingNotifications() {
        if (currentNotification != null)
            // If we already have a notification going, ignore
            return;
        // Get the next notification in queue
        currentNotification = queue.poll();
        if (currentNotification != null) {
            // Show it, and tell it that it finishes calling our endCurrentNotification method
            currentNotification.showInternal(this);
        } else {
            // Remove any remainder of previous animation
            JComponent glassPane = (JComponent) WorkbenchManager.getSharedInstance().getCurrentMainFrame().getGlassPane();
            // Once nothing is pending, everything on the glass pane is removed and the pane is
            // hidden.
            if (glassPane != null) {
                glassPane.removeAll();
                glassPane.setVisible(false);
            }
        }
    }

    /**
     * Called by the current notification when it finishes or is skipped. It starts the next one,
     * or clears the glass pane if none is left.
     */
    public void endCurrentNotification() {
        currentNotification = null;
        checkForPendingNotifications();
    }
}
