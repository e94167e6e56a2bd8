// Stand-in for the workbench host: loads icons by path; here blank placeholders of the size the name gives.
package com.zalvevio.api.base.icon;

import java.awt.image.BufferedImage;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.swing.Icon;
import javax.swing.ImageIcon;

public final class IconLoader {

    private static final Pattern SIZE = Pattern.compile("_(\\d+)(?:_|\\.)");

    public static Icon loadIcon(String path) {
        Matcher m = SIZE.matcher(path);
        int size = m.find() ? Integer.parseInt(m.group(1)) : 16;
        ImageIcon icon = new ImageIcon(new BufferedImage(size, size, BufferedImage.TYPE_INT_ARGB));
        icon.setDescription(path);
        return icon;
    }
}
