/*
 * A panel base class for choosing files from a server, built around a SafeFileBrowserTree that
 * subclasses create with their own selection mode. It keeps the selection-change listeners that
 * subclasses notify through fireSelectionChangedEvent, and passes file filters on to the tree. It
 * also reads the names of the selected tree path. A static path shared by every browser instance
 * lets one browser record where the user last worked and a later one read it back.
 */
package com.zalvevio.client.server.safefiles;

import com.zalvevio.api.base.algorithm.parameter.ClcUrlBean;
import com.zalvevio.api.base.util.clcurl.ClcServerFileUrl;
import com.zalvevio.api.base.util.clcurl.ClcUrl;
import com.zalvevio.api.clc.util.CombinedFileFilter;
import com.zalvevio.api.free.gui.components.FileBrowser.SelectionMode;
import com.zalvevio.api.free.gui.components.fileselector.FileSelectionChangedListener;
import com.zalvevio.api.free.gui.components.fileselector.SingleSourceFileSelector;
import com.zalvevio.api.server.facade.impl.login.LoginManagerImpl;
import com.zalvevio.client.server.safefiles.SafeFileBrowserTree.TreeLocationObject;
import com.zalvevio.client.thin.model.ServerInformation;
import com.zalvevio.client.thin.model.clcurl.ClcUrlParameter;

import java.util.ArrayList;
import java.util.List;

import javax.swing.JPanel;
import javax.swing.filechooser.FileFilter;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreePath;

public abstract class AbstractSafeFileBrowser extends JPanel implements SingleSourceFileSelector {

    private static final long serialVersionUID = 1L;
    /**
     * Static, so it is shared by every browser instance; it holds item names from the top of the
     * tree down to the last used node, and stays null until a subclass sets it.
     */
    private static List<String> globalCurrentPath;

    /**
     * Created in the constructor with the selection mode the subclass passes in.
     */
    protected final SafeFileBrowserTree tree;
    private List<FileSelectionChangedListener> selectionListeners = new ArrayList<>();

    public AbstractSafeFileBrowser(int treeSelectionMode) {
        tree = new SafeFileBrowserTree(treeSelectionMode);
    }

    public String getDescription() {
        ServerInformation serverInformation = LoginManagerImpl.getManager().getServerInformation();
        // With no server information from the login manager, a fixed label is shown instead of the
        // display and product names.
        if (serverInformation == null) {
            return "GxServer";
        }
        return serverInformation.getDisplayName() + " (" + serverInformation.getProductName() + ")";
    }

    public String getDetailedDescription() {
        return null;
    }

    /**
     * Listeners run in registration order; the callback carries no event data, so a listener must
     * read the selection itself.
     */
    protected void fireSelectionChangedEvent() {

        for (FileSelectionChangedListener listener : selectionListeners) {
            listener.selectionChanged();
        }
    }

    public void addSelectionChangedListener(FileSelectionChangedListener selectionListener) {
        selectionListeners.add(selectionListener);
    }

    public void removeSelectionChangedListener(FileSelectionChangedListener selectionListener) {
        selectionListeners.remove(selectionListener);
    }

    public void setFileAcceptance(SelectionMode selectionType, FileFilter... filters) {
        // All given filters are merged into one combined filter before the tree gets them.
        tree.setFileAcceptance(selectionType, CombinedFileFilter.getFileFilter(filters));
    }

    /**
     * Converts a ClcUrlBean to a ClcUrlParameter.
     */
    protected ClcUrlParameter convertUrlBeanToParameter(ClcUrlBean urlBean) {
        return new ClcUrlParameter(urlBean.getName(), urlBean.getUrl());
    }

    public boolean canView(List<ClcUrl<?>> files) {
        // True only when every URL is a server file URL; an empty list gives true, because
        // allMatch on an empty stream returns true.
        return files.stream().allMatch(ClcServerFileUrl.class::isInstance);
    }

    /**
     * Collects the item names along the tree path from the root down to the
     * first selected element.
     */
    public List<String> getNamesPathToFirstSelectedElement() {
        TreePath path = tree.getSelectionPath();
        // With nothing selected, an empty list is returned rather than null.
        if (path == null) {
            return new ArrayList<>(0);
        }
        List<String> result = new ArrayList<String>(path.getPathCount());

        Object[] nodes = path.getPath();
        for (int j = 0; j < nodes.length; j++) {
            DefaultMutableTreeNode node = (DefaultMutableTreeNode) nodes[j];
            TreeLocationObject nodeInfo = (TreeLocationObject) node.getUserObject();
            // Nodes without a location are skipped, so the result can be shorter than the path;
            // for root, A, B where root has no location, the result is [A, B].
            if (nodeInfo.safeFileLocation != null) {
                result.add(nodeInfo.safeFileLocation.getItemName());
            }
        }
        return result;
    }

    protected static List<String> getGlobalCurrentPath() {
        return globalCurrentPath;
    }

    protected static void setGlobalCurrentPath(List<String> path) {
        globalCurrentPath = path;
    }

    public boolean isServerContext() {
        return true;
    }
}
