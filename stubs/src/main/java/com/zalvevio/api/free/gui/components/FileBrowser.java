// Stand-in for the workbench host: a browser of files from which the user selects files or folders.
package com.zalvevio.api.free.gui.components;

import javax.swing.filechooser.FileFilter;

public interface FileBrowser {

    /** What can be selected. */
    enum SelectionMode {
        FILES_ONLY, DIRECTORIES_ONLY, FILES_AND_DIRECTORIES
    }

    /** Sets what can be selected and which files are shown. */
    void setFileAcceptance(SelectionMode selectionMode, FileFilter... filters);
}
