// Stand-in for the workbench host: the icon type of the workbench (icons are blank placeholders).
package com.zalvevio.api.free.gui.icon;

import javax.swing.Icon;

public interface ClcIcon extends Icon {

    /** The icon in the given size and look. */
    Icon deriveIconVariant(ClcIconSize size, ClcIconType type);
}
