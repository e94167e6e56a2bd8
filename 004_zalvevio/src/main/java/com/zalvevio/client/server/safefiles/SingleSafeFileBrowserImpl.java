/*
 * Shows server files in a single-selection tree and yields at most one location, filtered by the
 * selection mode. Each settled tree change records an accepted selection as the shared current
 * path and then notifies listeners. getView reselects the remembered path on its first call, and
 * getSelectedFiles turns the accepted location into a URL bean.
 */
package com.zalvevio.client.server.safefiles;

import com.zalvevio.api.base.algorithm.parameter.ClcUrlBean;
import com.zalvevio.api.base.algorithm.parameter.ParameterFactoryManager;
import com.zalvevio.api.free.gui.components.FileBrowser.SelectionMode;
import com.zalvevio.client.server.safefiles.SafeFileBrowserTree.TreeLocationObject;
import com.zalvevio.client.thin.model.safefile.SafeFileLocation;

import java.awt.BorderLayout;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JScrollPane;
import javax.swing.filechooser.FileFilter;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreePath;
import javax.swing.tree.TreeSelectionModel;

/**
 * Server file browser for choosing one file or folder: the selection is the node selected in the tree, when the
 * selection mode accepts it.
 */
public class SingleSafeFileBrowserImpl extends AbstractSafeFileBrowser {

    private static final long serialVersionUID = 1L;

    /**
     * Captured once at construction from the shared current path; getView consumes it on its first
     * call.
     */
    private List<String> initialPath = getGlobalCurrentPath();
    private SelectionMode selectionType = SelectionMode.FILES_ONLY;

    public SingleSafeFileBrowserImpl() {
        super(TreeSelectionModel.SINGLE_TREE_SELECTION);
        tree.addSelectionListener(e -> {
            // Skips events while the selection is still adjusting. Only an accepted selection
            // updates the shared path, but listeners hear about every settled change, including a
            // change to nothing or to a rejected entry.
            if (!e.getValueIsAdjusting()) {
                if (getAcceptedSelection() != null) {
                    setGlobalCurrentPath(getNamesPathToFirstSelectedElement());
                }
                fireSelectionChangedEvent();
            }
        });
        setLayout(new BorderLayout(0, 5));
        add(new JLabel("Server files"), BorderLayout.NORTH);
        add(new JScrollPane(tree.getComponent()), BorderLayout.CENTER);
    }

    @Override
    public void setFileAcceptance(SelectionMode selectionType, FileFilter... fileFilters) {
        // Stored here because getAcceptedSelection filters by this mode.
        this.selectionType = selectionType;
        super.setFileAcceptance(selectionType, fileFilters);
    }

    /** The selected file or folder when the selection mode accepts it, else null. */
    private SafeFileLocation getAcceptedSelection() {
        TreePath path = tree.getSelectionPath();
        if (path == null) {
            return null;
        }
        SafeFileLocation location = ((TreeLocationObject) ((DefaultMutableTreeNode) path.getLastPathComponent()).getUserObject()).safeFileLocation;
        // A null location is rejected. Folder-only mode rejects files, file-only mode rejects
        // folders, and any other mode accepts both.
        if (location == null
                || selectionType == SelectionMode.DIRECTORIES_ONLY && !location.isDirectory()
                || selectionType == SelectionMode.FILES_ONLY && location.isDirectory()) {
            return null;
        }
        return location;
    }

    public List<ClcUrlBean> getSelectedFiles() {
        SafeFileLocation location = getAcceptedSelection();
        // The list holds zero or one element; it is empty when nothing acceptable is selected.
        List<ClcUrlBean> result = new ArrayList<>(1);
        if (location != null) {
            result.add(ParameterFactoryManager.getParameterFactory().createClcUrl(location.getPathname(), location.getItemName(), location.isDirectory()));
        }
        return result;
    }

    public JComponent getView() {
        if (initialPath != null) {
            tree.setSelectedElement(initialPath);
            // Cleared so that later calls keep the user's current selection instead of jumping
            // back to the remembered path.
            initialPath = null;
        }
        return this;
    }
}
