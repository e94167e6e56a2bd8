// Stand-in for the workbench host: a named icon; drawn as a blank placeholder (a light frame).
package com.zalvevio.api.free.gui.icon;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.util.ArrayList;
import java.util.List;

import javax.swing.Icon;

public class DefaultClcIcon implements ClcIcon {

    private final String name;
    private final int size;
    private final ClcIconType type;
    private final List<ClcIcon> overlays = new ArrayList<>();

    public DefaultClcIcon(String name) {
        this(name, ClcIconSize.size16.getPixels(), ClcIconType.NORMAL);
    }

    private DefaultClcIcon(String name, int size, ClcIconType type) {
        this.name = name;
        this.size = size;
        this.type = type;
    }

    public void addOverLayIcon(ClcIcon overlay) {
        overlays.add(overlay);
    }

    @Override
    public Icon deriveIconVariant(ClcIconSize size, ClcIconType type) {
        DefaultClcIcon icon = new DefaultClcIcon(name, size.getPixels(), type);
        icon.overlays.addAll(overlays);
        return icon;
    }

    @Override
    public void paintIcon(Component c, Graphics g, int x, int y) {
        g.setColor(type == ClcIconType.DISABLED ? Color.LIGHT_GRAY : Color.GRAY);
        g.drawRect(x, y, size - 1, size - 1);
        for (ClcIcon overlay : overlays) {
            g.drawRect(x + size / 2, y + size / 2, size / 2 - 1, size / 2 - 1);
        }
    }

    @Override
    public int getIconWidth() {
        return size;
    }

    @Override
    public int getIconHeight() {
        return size;
    }

    @Override
    public String toString() {
        return name;
    }
}
