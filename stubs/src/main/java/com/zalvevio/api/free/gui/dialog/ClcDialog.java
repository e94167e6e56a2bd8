// Stand-in for the workbench host: a dialog with a component and confirm / cancel / help buttons.
package com.zalvevio.api.free.gui.dialog;

import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Window;

import javax.swing.Icon;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * The content pane has a GridBagLayout: the icon in column 0, the component in columns 1-2 of row 0, the
 * buttons in row 2. When no dialog may block (see {@link ClcMessages#isNonInteractive()}) the dialog is shown
 * modeless and its title and message are recorded in ClcMessages.
 */
public class ClcDialog extends JDialog {

    private static final long serialVersionUID = 1L;

    private final JButton confirmButton;
    private final JButton cancelButton;
    private final JButton helpButton;
    private final JLabel iconLabel = new JLabel();
    private JComponent component;
    private String message;

    public ClcDialog(Window owner, String confirmText, String cancelText, String helpText) {
        super(owner);
        setModal(true);
        getContentPane().setLayout(new GridBagLayout());
        JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        confirmButton = button(confirmText, buttons);
        cancelButton = button(cancelText, buttons);
        helpButton = button(helpText, buttons);
        if (confirmButton != null) {
            confirmButton.addActionListener(e -> confirmPressed());
            getRootPane().setDefaultButton(confirmButton);
        }
        if (cancelButton != null) {
            cancelButton.addActionListener(e -> cancelPressed());
        }
        getContentPane().add(iconLabel, new GridBagConstraints(0, 0, 1, 1, 0, 0, GridBagConstraints.NORTH,
                GridBagConstraints.NONE, new Insets(10, 10, 5, 5), 0, 0));
        getContentPane().add(buttons, new GridBagConstraints(0, 2, 3, 1, 1, 0, GridBagConstraints.EAST,
                GridBagConstraints.HORIZONTAL, new Insets(5, 5, 5, 5), 0, 0));
        setDefaultCloseOperation(DISPOSE_ON_CLOSE);
    }

    private static JButton button(String text, JPanel buttons) {
        if (text == null) {
            return null;
        }
        JButton b = new JButton(text);
        buttons.add(b);
        return b;
    }

    public void setComponent(JComponent component) {
        if (this.component != null) {
            getContentPane().remove(this.component);
        }
        this.component = component;
        getContentPane().add(component, new GridBagConstraints(1, 0, 2, 1, 1, 1, GridBagConstraints.CENTER,
                GridBagConstraints.BOTH, new Insets(10, 5, 5, 10), 0, 0));
        getContentPane().validate();
    }

    public void setIcon(Icon icon) {
        iconLabel.setIcon(icon);
    }

    void setMessage(String message) {
        this.message = message;
    }

    /** Makes the dialog at least as wide as the size. */
    ClcDialog sized(Dimension size) {
        setSize(Math.max(getWidth(), size.width), getHeight());
        return this;
    }

    public JButton getConfirmButton() {
        return confirmButton;
    }

    public JButton getHelpButton() {
        return helpButton;
    }

    /** Called when the confirm button is pressed; closes the dialog. */
    protected void confirmPressed() {
        dispose();
    }

    /** Called when the cancel button is pressed; closes the dialog. */
    protected void cancelPressed() {
        dispose();
    }

    @Override
    public void setVisible(boolean visible) {
        if (visible && ClcMessages.isNonInteractive()) {
            ClcMessages.record(message);
            setModal(false);
        }
        super.setVisible(visible);
    }
}
