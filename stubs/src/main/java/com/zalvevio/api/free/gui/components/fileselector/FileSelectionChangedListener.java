// Stand-in for the workbench host: told when the selection of a file selector changes.
package com.zalvevio.api.free.gui.components.fileselector;

public interface FileSelectionChangedListener {

    void selectionChanged();
}
