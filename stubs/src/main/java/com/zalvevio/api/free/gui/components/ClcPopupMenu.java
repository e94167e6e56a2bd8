// Stand-in for the workbench host: the workbench's popup menu.
package com.zalvevio.api.free.gui.components;

import javax.swing.JPopupMenu;

public class ClcPopupMenu extends JPopupMenu {

    private static final long serialVersionUID = 1L;
}
