// Stand-in for the workbench host: what a file chooser offers: sources, what can be selected, which files.
package com.zalvevio.api.free.gui.components.fileselector;

import javax.swing.filechooser.FileFilter;

public final class BrowserFilter {

    private final boolean includeServerLocations;
    private final boolean singleSelection;
    private final boolean foldersAreSelectable;
    private final boolean filesAreSelectable;
    private final FileFilter[] fileFilters;

    public BrowserFilter(boolean includeServerLocations, boolean singleSelection, boolean foldersAreSelectable,
            boolean filesAreSelectable, FileFilter... fileFilters) {
        this.includeServerLocations = includeServerLocations;
        this.singleSelection = singleSelection;
        this.foldersAreSelectable = foldersAreSelectable;
        this.filesAreSelectable = filesAreSelectable;
        this.fileFilters = fileFilters;
    }

    public boolean includeServerLocations() {
        return includeServerLocations;
    }

    public boolean isSingleSelection() {
        return singleSelection;
    }

    public boolean foldersAreSelectable() {
        return foldersAreSelectable;
    }

    public boolean filesAreSelectable() {
        return filesAreSelectable;
    }

    public FileFilter[] fileFilters() {
        return fileFilters.clone();
    }
}
