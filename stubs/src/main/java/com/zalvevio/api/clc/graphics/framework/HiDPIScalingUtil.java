// Stand-in for the workbench host: icons drawn at the screen's scale; here blank placeholders.
package com.zalvevio.api.clc.graphics.framework;

import java.awt.Component;
import java.awt.Graphics;

import javax.swing.Icon;

public final class HiDPIScalingUtil {

    private HiDPIScalingUtil() {
    }

    /** A 16 pixel icon by name. */
    public static class ClcIcon16HiRes implements Icon {

        public ClcIcon16HiRes(String name) {
        }

        @Override
        public void paintIcon(Component c, Graphics g, int x, int y) {
        }

        @Override
        public int getIconWidth() {
            return 16;
        }

        @Override
        public int getIconHeight() {
            return 16;
        }
    }
}
