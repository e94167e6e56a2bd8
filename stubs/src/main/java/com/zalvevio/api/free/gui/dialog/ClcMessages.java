// Stand-in for the workbench host: message and confirm dialogs of the workbench.
package com.zalvevio.api.free.gui.dialog;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.GraphicsEnvironment;
import java.awt.Window;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.net.URL;
import java.util.Collections;
import java.util.List;

import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTextArea;
import javax.swing.SwingUtilities;

/**
 * Shows messages and asks for confirmation. When the environment is headless or the system property
 * {@code clc.test.noninteractive} is {@code true}, nothing is shown: the message is recorded (see
 * {@link #getLastMessage()}) and the confirm methods give the confirming answer
 * ({@link #OK} for {@link #OK_CANCEL_OPTION}, {@link #YES} for {@link #YES_NO_OPTION}).
 */
public final class ClcMessages {

    /** Button sets of showConfirm. */
    public static final int OK_CANCEL_OPTION = 0;
    public static final int YES_NO_OPTION = 1;
    /** Answers of showConfirm. */
    public static final int NO = 0;
    public static final int YES = 1;
    public static final int CANCEL = 2;
    public static final int OK = 3;

    private static volatile String lastMessage;

    /** True when no dialog may block: headless, or system property clc.test.noninteractive=true. */
    public static boolean isNonInteractive() {
        return GraphicsEnvironment.isHeadless() || Boolean.getBoolean("clc.test.noninteractive");
    }

    public static String getLastMessage() {
        return lastMessage;
    }

    static void record(String message) {
        lastMessage = message;
    }

    public static Dimension getDimensionForLongMessage() {
        return new Dimension(500, 300);
    }

    public static void showInformation(Component parent, String message, String title) {
        show(parent, message, title, JOptionPane.INFORMATION_MESSAGE);
    }

    public static void showWarning(Component parent, String message, String title) {
        show(parent, message, title, JOptionPane.WARNING_MESSAGE);
    }

    public static void showError(Component parent, String title, String message) {
        show(parent, message, title, JOptionPane.ERROR_MESSAGE);
    }

    public static void showError(Component parent, String title, String message, Throwable error, URL bugSubmissionUrl) {
        record(message);
        if (isNonInteractive()) {
            return;
        }
        createError(parent, title, message, error == null ? Collections.emptyList() : List.of(error), bugSubmissionUrl).setVisible(true);
    }

    public static void showEndUserError(Component parent, String title, String message, Throwable error, URL bugSubmissionUrl) {
        showError(parent, title, message, error, bugSubmissionUrl);
    }

    public static int showConfirm(Component parent, String message, String title, int optionType) {
        return showConfirm(parent, message, title, optionType, null, null);
    }

    public static int showConfirm(Component parent, String message, String title, int optionType, Dimension size, String helpId) {
        record(message);
        if (isNonInteractive()) {
            return optionType == YES_NO_OPTION ? YES : OK;
        }
        Object shown = size == null ? message : scrolled(message, size);
        int swingType = optionType == YES_NO_OPTION ? JOptionPane.YES_NO_OPTION : JOptionPane.OK_CANCEL_OPTION;
        int answer = JOptionPane.showConfirmDialog(parent, shown, title, swingType, JOptionPane.QUESTION_MESSAGE);
        if (optionType == YES_NO_OPTION) {
            return answer == JOptionPane.YES_OPTION ? YES : NO;
        }
        return answer == JOptionPane.OK_OPTION ? OK : CANCEL;
    }

    /** An error dialog, not yet shown; the details of the errors are in an "Advanced" tab. */
    public static ClcDialog createError(Component parent, String title, String message, Dimension size) {
        return createError(parent, title, message, Collections.emptyList(), null).sized(size);
    }

    public static ClcDialog createError(Component parent, String title, String message, List<? extends Throwable> errors, URL bugSubmissionUrl) {
        ClcDialog dialog = new ClcDialog(windowOf(parent), "OK", null, null);
        dialog.setTitle(title);
        dialog.setMessage(message);
        if (errors.isEmpty()) {
            dialog.setComponent(new JLabel(html(message)));
        } else {
            JTabbedPane tabs = new JTabbedPane();
            tabs.addTab("Error", new JLabel(html(message)));
            StringWriter trace = new StringWriter();
            for (Throwable t : errors) {
                t.printStackTrace(new PrintWriter(trace));
            }
            if (bugSubmissionUrl != null) {
                trace.append("\nReport at ").append(bugSubmissionUrl.toString());
            }
            tabs.addTab("Advanced", scrolled(trace.toString(), new Dimension(500, 250)));
            dialog.setComponent(tabs);
        }
        dialog.pack();
        dialog.setLocationRelativeTo(parent);
        return dialog;
    }

    public static ClcDialog createWarning(Component parent, String message, String title) {
        ClcDialog dialog = new ClcDialog(windowOf(parent), "OK", null, null);
        dialog.setTitle(title);
        dialog.setMessage(message);
        dialog.setComponent(new JLabel(html(message)));
        dialog.pack();
        dialog.setLocationRelativeTo(parent);
        return dialog;
    }

    private static void show(Component parent, String message, String title, int type) {
        record(message);
        if (isNonInteractive()) {
            return;
        }
        JOptionPane.showMessageDialog(parent, message, title, type);
    }

    private static JScrollPane scrolled(String text, Dimension size) {
        JTextArea area = new JTextArea(text);
        area.setEditable(false);
        area.setLineWrap(true);
        area.setWrapStyleWord(true);
        JScrollPane pane = new JScrollPane(area);
        pane.setPreferredSize(size);
        return pane;
    }

    private static String html(String message) {
        String escaped = message.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
        return "<html>" + escaped.replace("\n", "<br>") + "</html>";
    }

    private static Window windowOf(Component parent) {
        if (parent == null || parent instanceof Window) {
            return (Window) parent;
        }
        return SwingUtilities.getWindowAncestor(parent);
    }
}
