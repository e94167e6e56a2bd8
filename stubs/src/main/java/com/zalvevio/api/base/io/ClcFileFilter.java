// Stand-in for the workbench host: a file filter by file name extensions.
package com.zalvevio.api.base.io;

import java.io.File;
import java.util.Locale;

import javax.swing.filechooser.FileFilter;

public class ClcFileFilter extends FileFilter {

    private final String[] extensions;
    private final String description;

    public ClcFileFilter(String[] extensions, String description) {
        this.extensions = extensions.clone();
        this.description = description;
    }

    /** Accepts folders, and files with one of the extensions (any file when there are none). */
    @Override
    public boolean accept(File f) {
        if (f.isDirectory() || extensions.length == 0) {
            return true;
        }
        String name = f.getName().toLowerCase(Locale.ROOT);
        for (String extension : extensions) {
            if (name.endsWith("." + extension.toLowerCase(Locale.ROOT))) {
                return true;
            }
        }
        return false;
    }

    @Override
    public String getDescription() {
        return description;
    }
}
