// Stand-in for the workbench host: a row of confirm / cancel / help buttons.
package com.zalvevio.api.free.gui.dialog;

import java.awt.FlowLayout;

import javax.swing.JButton;
import javax.swing.JPanel;

public class ConfirmButtonPanel extends JPanel {

    private static final long serialVersionUID = 1L;

    private final JButton confirmButton;
    private final JButton cancelButton;
    private final JButton helpButton;

    /** A null text leaves that button out. */
    public ConfirmButtonPanel(String confirmText, String cancelText, String helpText) {
        super(new FlowLayout(FlowLayout.RIGHT));
        confirmButton = button(confirmText);
        cancelButton = button(cancelText);
        helpButton = button(helpText);
        if (confirmButton != null) {
            confirmButton.addActionListener(e -> confirmPressed());
        }
        if (cancelButton != null) {
            cancelButton.addActionListener(e -> cancelPressed());
        }
        if (helpButton != null) {
            helpButton.addActionListener(e -> helpPressed());
        }
    }

    private JButton button(String text) {
        if (text == null) {
            return null;
        }
        JButton b = new JButton(text);
        add(b);
        return b;
    }

    public JButton getConfirmButton() {
        return confirmButton;
    }

    public JButton getHelpButton() {
        return helpButton;
    }

    protected void confirmPressed() {
    }

    protected void cancelPressed() {
    }

    protected void helpPressed() {
    }
}
