// Stand-in for the workbench host: icon variants.
package com.zalvevio.api.free.gui.icon;

public enum ClcIconType {
    NORMAL, DISABLED, ANIMATED
}
