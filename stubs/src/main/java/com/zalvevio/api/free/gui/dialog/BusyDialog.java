// Stand-in for the workbench host: runs a task while a "busy" message is shown.
package com.zalvevio.api.free.gui.dialog;

import com.zalvevio.api.base.process.Activity;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dialog;
import java.awt.EventQueue;
import java.awt.Window;

import javax.swing.BorderFactory;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JProgressBar;
import javax.swing.SwingUtilities;

/**
 * The task runs on a worker thread while a modal busy dialog is shown, and the call returns when the task is
 * done. Off the event thread, or when no dialog may block (see {@link ClcMessages#isNonInteractive()}), the task
 * simply runs on the calling thread.
 */
public final class BusyDialog {

    public static void showBusyMessageIfNecessary(String message, Component parent, Runnable task) {
        runWhileBusy(message, parent, task);
    }

    public static void showBusyMessageWithProgress(String message, Component parent, Activity activity, Runnable task) {
        runWhileBusy(message, parent, task);
    }

    static void runWhileBusy(String message, Component parent, Runnable task) {
        if (!EventQueue.isDispatchThread() || ClcMessages.isNonInteractive()) {
            task.run();
            return;
        }
        Window owner = parent instanceof Window ? (Window) parent
                : parent == null ? null : SwingUtilities.getWindowAncestor(parent);
        JDialog dialog = new JDialog(owner, message, Dialog.ModalityType.APPLICATION_MODAL);
        JProgressBar bar = new JProgressBar();
        bar.setIndeterminate(true);
        JLabel label = new JLabel(message);
        label.setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));
        dialog.getContentPane().add(label, BorderLayout.CENTER);
        dialog.getContentPane().add(bar, BorderLayout.SOUTH);
        dialog.setDefaultCloseOperation(JDialog.DO_NOTHING_ON_CLOSE);
        dialog.pack();
        dialog.setLocationRelativeTo(parent);
        RuntimeException[] failure = new RuntimeException[1];
        Thread worker = new Thread(() -> {
            try {
                task.run();
            } catch (RuntimeException e) {
                failure[0] = e;
            } finally {
                // queued behind setVisible(true): runs inside the dialog's event loop
                EventQueue.invokeLater(dialog::dispose);
            }
        }, "busy: " + message);
        worker.start();
        dialog.setVisible(true);
        if (failure[0] != null) {
            throw failure[0];
        }
    }
}
