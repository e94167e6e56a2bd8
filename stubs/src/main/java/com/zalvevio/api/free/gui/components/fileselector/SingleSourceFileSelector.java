// Stand-in for the workbench host: one source (e.g. a server) of the file chooser, with its own view.
package com.zalvevio.api.free.gui.components.fileselector;

import com.zalvevio.api.base.algorithm.parameter.ClcUrlBean;
import com.zalvevio.api.free.gui.components.FileBrowser;

import java.util.List;

import javax.swing.JComponent;

public interface SingleSourceFileSelector extends FileBrowser {

    /** The name of the source. */
    String getDescription();

    JComponent getView();

    List<ClcUrlBean> getSelectedFiles();

    void addSelectionChangedListener(FileSelectionChangedListener listener);

    void removeSelectionChangedListener(FileSelectionChangedListener listener);
}
