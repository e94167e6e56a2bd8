// Stand-in for the workbench host: a button showing a text and a ClcIcon.
package com.zalvevio.api.free.gui.icon;

import javax.swing.JButton;

public class ClcIconButton extends JButton {

    private static final long serialVersionUID = 1L;

    public ClcIconButton(String text, ClcIcon icon) {
        super(text, icon);
        setDisabledIcon(icon.deriveIconVariant(ClcIconSize.size16, ClcIconType.DISABLED));
    }
}
