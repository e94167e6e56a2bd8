/*
 * Keeps a Swing tree model of server file locations and shows it in a NetBeans Outline that has
 * only a name column, fetching each folder's contents from the server facade when it is needed.
 * The constructor installs a will-expand listener that calls insertChildren before a folder opens,
 * then reload seeds the root and lists the top level at once. setFileAcceptance stores the filter
 * that isShown applies and rebuilds the tree, so the same filter governs both the tree and
 * addChildren. addChildren walks folders page by page for a browser and hands it each accepted
 * item on the event thread. Selection is read and set through Outline rows, converted between view
 * and model indexes.
 */
package com.zalvevio.client.server.safefiles;

import com.zalvevio.api.base.algorithm.Edt;
import com.zalvevio.api.base.logging.ClcLogger;
import com.zalvevio.api.base.process.Activity;
import com.zalvevio.api.free.gui.components.FileBrowser.SelectionMode;
import com.zalvevio.api.server.facade.impl.ServerFacadeImpl;
import com.zalvevio.client.thin.model.exceptions.ServiceException;
import com.zalvevio.client.thin.model.safefile.SafeFileLocation;
import com.zalvevio.client.thin.model.safefile.SafeFileLocations;

import java.awt.event.MouseListener;
import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionListener;
import javax.swing.event.TreeExpansionEvent;
import javax.swing.event.TreeWillExpandListener;
import javax.swing.filechooser.FileFilter;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreePath;
import javax.swing.tree.TreeSelectionModel;

import org.netbeans.swing.outline.DefaultOutlineModel;
import org.netbeans.swing.outline.Outline;
import org.netbeans.swing.outline.RowModel;
import org.slf4j.Logger;

/**
 * The tree of the server's safe-file locations, shown in an {@link Outline}. Folders are listed lazily through
 * {@code listSafeFilesIn}: a folder not yet listed holds one placeholder node, and a listing the server cut short
 * ends in a "More…" placeholder. Placeholders carry no {@code safeFileLocation}; inserting the children of a
 * placeholder lists the location it stands for into its parent.
 */
public class SafeFileBrowserTree {

    private static final Logger LOGGER = ClcLogger.getLogger(ClcLogger.Plugin, SafeFileBrowserTree.class);

    /** The user object of a tree node. */
    public static class TreeLocationObject {

        /** The file or folder of the node; null for the root and for placeholders. */
        public final SafeFileLocation safeFileLocation;

        /** For a placeholder: the location still to be listed. */
        private final SafeFileLocation toList;
        /**
         * Text the Outline shows for the node, returned by toString.
         */
        private final String label;

        /**
         * Constructor for real items: the label is the item name and toList stays null, so such a
         * node is never a placeholder; a null location throws a NullPointerException at
         * getItemName.
         */
        public TreeLocationObject(SafeFileLocation safeFileLocation) {
            this(safeFileLocation, null, safeFileLocation.getItemName());
        }

        /**
         * Used directly only for the root, where everything but the label is null, and for
         * placeholders, where safeFileLocation is null and toList is set.
         */
        private TreeLocationObject(SafeFileLocation safeFileLocation, SafeFileLocation toList, String label) {
            this.safeFileLocation = safeFileLocation;
            this.toList = toList;
            this.label = label;
        }

        /**
         * The root also has a null safeFileLocation, but its toList is null too, so it does not
         * count as a placeholder.
         */
        boolean isPlaceholder() {
            return toList != null;
        }

        /** Nodes of the same server file are equal. */
        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            // The root and placeholders have no location and so are equal only to themselves,
            // which matches hashCode's identity hash for them.
            if (!(obj instanceof TreeLocationObject) || safeFileLocation == null) {
                return false;
            }
            SafeFileLocation other = ((TreeLocationObject) obj).safeFileLocation;
            // Item nodes match on pathname alone, so objects built from separate listings of the
            // same server path are equal.
            return other != null && Objects.equals(safeFileLocation.getPathname(), other.getPathname());
        }

        @Override
        public int hashCode() {
            // Kept consistent with equals: a pathname hash for items and an identity hash for
            // location-less nodes.
            return safeFileLocation == null ? System.identityHashCode(this) : Objects.hashCode(safeFileLocation.getPathname());
        }

        @Override
        public String toString() {
            return label;
        }
    }

    private final DefaultMutableTreeNode root;
    private final DefaultTreeModel treeModel;
    private final Outline outline;
    /**
     * Null shows every file; folders are shown whatever the filter says (see isShown).
     */
    private FileFilter fileFilter;

    /**
     * treeSelectionMode takes a TreeSelectionModel constant, which is translated for the Outline's
     * list-style selection model.
     */
    public SafeFileBrowserTree(int treeSelectionMode) {
        root = new DefaultMutableTreeNode(new TreeLocationObject(null, null, "Server files"));
        treeModel = new DefaultTreeModel(root);
        outline = new Outline(DefaultOutlineModel.createOutlineModel(treeModel, new NoColumns(), false, "Name"));
        // With the root hidden, the top-level locations appear as the first level of rows.
        outline.setRootVisible(false);
        outline.setSelectionMode(toListSelectionMode(treeSelectionMode));
        // The listener runs before the expansion, so the children are already in the model when
        // the rows are laid out; a folder that has already been listed fails hasUnlistedChildren
        // and is left as it is.
        outline.getOutlineModel().getTreePathSupport().addTreeWillExpandListener(new TreeWillExpandListener() {
            @Override
            public void treeWillExpand(TreeExpansionEvent event) {
                DefaultMutableTreeNode node = (DefaultMutableTreeNode) event.getPath().getLastPathComponent();
                if (hasUnlistedChildren(node)) {
                    insertChildren(node);
                }
            }

            @Override
            public void treeWillCollapse(TreeExpansionEvent event) {
            }
        });
        // Called last, after the listener is in place; this means constructing the tree already
        // makes a server call for the top level.
        reload();
    }

    private static int toListSelectionMode(int treeSelectionMode) {
        // SINGLE maps to single, CONTIGUOUS maps to single interval, and any other value,
        // DISCONTIGUOUS_TREE_SELECTION included, falls to multiple intervals.
        switch (treeSelectionMode) {
            case TreeSelectionModel.SINGLE_TREE_SELECTION:
                return ListSelectionModel.SINGLE_SELECTION;
            case TreeSelectionModel.CONTIGUOUS_TREE_SELECTION:
                return ListSelectionModel.SINGLE_INTERVAL_SELECTION;
            default:
                return ListSelectionModel.MULTIPLE_INTERVAL_SELECTION;
        }
    }

    /** Lists the server's top-level file locations afresh. */
    private void reload() {
        root.removeAllChildren();
        // An empty SafeFileLocation is what gets listed for the top level; insertChildren(root)
        // swaps this placeholder for the listing.
        root.add(placeholder(new SafeFileLocation(), "Loading…"));
        treeModel.nodeStructureChanged(root);
        insertChildren(root);
        outline.expandPath(new TreePath(root));
    }

    private static DefaultMutableTreeNode placeholder(SafeFileLocation toList, String label) {
        // allowsChildren is false, so a placeholder is drawn as a leaf with no expand handle.
        return new DefaultMutableTreeNode(new TreeLocationObject(null, toList, label), false);
    }

    private static boolean hasUnlistedChildren(DefaultMutableTreeNode node) {
        // A folder whose listing kept nothing but a More… placeholder also counts, so expanding it
        // fetches the next page; a folder whose listing came back empty has no children and is not
        // listed again.
        return node.getChildCount() == 1 && isPlaceholder((DefaultMutableTreeNode) node.getFirstChild());
    }

    private static boolean isPlaceholder(DefaultMutableTreeNode node) {
        // The cast assumes the user object is a TreeLocationObject, which holds for every node
        // this class builds.
        return ((TreeLocationObject) node.getUserObject()).isPlaceholder();
    }

    public Outline getComponent() {
        return outline;
    }

    public void setFileAcceptance(SelectionMode selectionType, FileFilter fileFilter) {
        this.fileFilter = fileFilter;
        reload();
    }

    public void addSelectionListener(ListSelectionListener listener) {
        outline.getSelectionModel().addListSelectionListener(listener);
    }

    public void addMouseListener(MouseListener listener) {
        outline.addMouseListener(listener);
    }

    /** The path of the first selected node, or null. */
    public TreePath getSelectionPath() {
        // getSelectedRow gives -1 when nothing is selected; otherwise it gives a view row, which
        // pathForRow converts.
        int row = outline.getSelectedRow();
        return row < 0 ? null : pathForRow(row);
    }

    /** The selected nodes, top to bottom. */
    public List<DefaultMutableTreeNode> getSelectedNodes() {
        List<DefaultMutableTreeNode> result = new ArrayList<>();
        for (int row : outline.getSelectedRows()) {
            TreePath path = pathForRow(row);
            // A row without a layout path is skipped rather than added as null.
            if (path != null) {
                result.add((DefaultMutableTreeNode) path.getLastPathComponent());
            }
        }
        return result;
    }

    private TreePath pathForRow(int viewRow) {
        // The Outline's view rows can differ from model rows, while the layout cache works in
        // model rows, so the index is converted first.
        return outline.getLayoutCache().getPathForRow(outline.convertRowIndexToModel(viewRow));
    }

    /** Makes the node the only selected one, expanding its parents. */
    public void selectNode(DefaultMutableTreeNode node) {
        TreePath path = new TreePath(node.getPath());
        if (path.getParentPath() != null) {
            // The parent is expanded so that the node gets a row; a node already at the top has no
            // parent path to expand.
            outline.expandPath(path.getParentPath());
        }
        int row = outline.getLayoutCache().getRowForPath(path);
        // A node that still has no row, for example one no longer in the model, leaves the
        // selection unchanged.
        if (row >= 0) {
            int viewRow = outline.convertRowIndexToView(row);
            outline.getSelectionModel().setSelectionInterval(viewRow, viewRow);
            // Scrolls to the node's first cell so the selected row is in view.
            outline.scrollRectToVisible(outline.getCellRect(viewRow, 0, true));
        }
    }

    /**
     * Lists what the node stands for: for a placeholder, the location it stands for goes into the placeholder's
     * parent in its place; for a folder not yet listed, its contents.
     */
    public void insertChildren(DefaultMutableTreeNode node) {
        // There are three cases: the node is a placeholder itself, the node is a folder whose only
        // child is a placeholder, or there is nothing to list; the last case makes a repeat call
        // on a listed folder do nothing.
        DefaultMutableTreeNode placeholder = isPlaceholder(node) ? node : hasUnlistedChildren(node) ? (DefaultMutableTreeNode) node.getFirstChild() : null;
        if (placeholder == null) {
            return;
        }
        // For a folder this is the folder itself; for a More… placeholder it is the folder that
        // holds it, so the next page is appended after the rows already there.
        DefaultMutableTreeNode parent = (DefaultMutableTreeNode) placeholder.getParent();
        SafeFileLocation toList = ((TreeLocationObject) placeholder.getUserObject()).toList;
        // Removed before the server call, so after an error or a null listing the folder is simply
        // empty instead of showing Loading…, and because it no longer passes hasUnlistedChildren
        // it is not retried on the next expansion.
        parent.remove(placeholder);
        try {
            SafeFileLocations listing = ServerFacadeImpl.getFacade().listSafeFilesIn(toList);
            if (listing != null) {
                for (SafeFileLocation location : listing.getSafeFileLocations()) {
                    if (isShown(location)) {
                        // allowsChildren follows isDirectory, so files are drawn as leaves.
                        DefaultMutableTreeNode child = new DefaultMutableTreeNode(new TreeLocationObject(location), location.isDirectory());
                        if (location.isDirectory()) {
                            // Each sub-folder gets its own placeholder, so its contents are
                            // fetched only when it is expanded or listed.
                            child.add(placeholder(location, "Loading…"));
                        }
                        parent.add(child);
                    }
                }
                // A continuation location means the server returned only part of the folder; the
                // More… placeholder carries it and is always added last.
                if (listing.getContinuationLocation() != null) {
                    parent.add(placeholder(listing.getContinuationLocation(), "More…"));
                }
            }
        } catch (ServiceException e) {
            LOGGER.error("Listing server files in " + toList.getPathname() + ": ", e);
        }
        // Fired in every outcome, including failure, so the Outline redraws the parent without the
        // removed placeholder.
        treeModel.nodeStructureChanged(parent);
    }

    private boolean isShown(SafeFileLocation location) {
        // Folders always pass so the user can still navigate; the filter is consulted only for
        // files, so a filter for .fa files shows a.fa and any folder but hides b.txt.
        return location.isDirectory() || fileFilter == null || fileFilter.accept(asFile(location));
    }

    private static File asFile(SafeFileLocation location) {
        // The File carries only the item name, not a path, and takes its type from the server
        // location instead of from the local disk, which the standard File.isDirectory and isFile
        // would check.
        return new File(location.getItemName()) {
            private static final long serialVersionUID = 1L;

            @Override
            public boolean isDirectory() {
                return location.isDirectory();
            }

            @Override
            public boolean isFile() {
                return !location.isDirectory();
            }
        };
    }

    /**
     * Selects the node reached from the top by the given item names, listing folders on the way; stops at the
     * deepest name found.
     */
    public void setSelectedElement(List<String> names) {
        // Example: for names data, reads, the root (already listed) is searched for data, data is
        // listed and then searched for reads, and the reads node is selected.
        DefaultMutableTreeNode node = root;
        for (String name : names) {
            // Only the listing already loaded is searched, so a name that lies on a page behind a
            // More… placeholder is not found and the walk stops there.
            insertChildren(node);
            DefaultMutableTreeNode next = null;
            for (int i = 0; i < node.getChildCount() && next == null; i++) {
                DefaultMutableTreeNode child = (DefaultMutableTreeNode) node.getChildAt(i);
                SafeFileLocation location = ((TreeLocationObject) child.getUserObject()).safeFileLocation;
                // Placeholders have no location and are skipped; the first child with a matching
                // name wins.
                if (location != null && name.equals(location.getItemName())) {
                    next = child;
                }
            }
            if (next == null) {
                break;
            }
            node = next;
        }
        // An empty list, or a first name that is not found, selects nothing and leaves the current
        // selection as it was.
        if (node != root) {
            selectNode(node);
        }
    }

    /**
     * Offers the contents of a folder, all pages of it, to the browser (which keeps what it accepts); with
     * recursively also the contents of its sub-folders.
     *
     * @throws InterruptedException when the activity is asked to stop
     */
    void addChildren(boolean recursively, Activity progress, TreeLocationObject folder, SafeFileBrowserImpl browser)
            throws InterruptedException, ServiceException {
        SafeFileLocation toList = folder.safeFileLocation;
        // The first page is the folder's own location; after that, each page's continuation
        // location is followed until it is null.
        while (toList != null) {
            // Checked once per page, so a stop request takes effect between server calls; the
            // exception passes up through every level of recursion.
            if (progress.shouldStop()) {
                throw new InterruptedException();
            }
            progress.setCurrentActivity(toList.getItemName());
            SafeFileLocations listing = ServerFacadeImpl.getFacade().listSafeFilesIn(toList);
            // A null listing ends this folder without error, and any pages after it are not
            // fetched.
            if (listing == null) {
                return;
            }
            for (SafeFileLocation location : listing.getSafeFileLocations()) {
                if (isShown(location)) {
                    TreeLocationObject child = new TreeLocationObject(location);
                    try {
                        // Run on the event thread and waited for, so the browser receives items in
                        // listing order; a failure there is logged and the walk goes on.
                        Edt.executeAndWait(() -> browser.addNodeInfo(child));
                    } catch (Exception e) {
                        LOGGER.error("Adding " + location.getPathname() + ": ", e);
                    }
                    if (recursively && location.isDirectory()) {
                        // Depth first: every page of a sub-folder is offered before its next
                        // sibling, and the recursion goes as deep as the folders are nested.
                        addChildren(true, progress, child, browser);
                    }
                }
            }
            toList = listing.getContinuationLocation();
        }
    }

    /** The tree has no columns besides the names. */
    private static final class NoColumns implements RowModel {
        @Override
        public int getColumnCount() {
            // No extra columns: the only column shown is the tree column that the outline model
            // adds, headed Name in the constructor.
            return 0;
        }

        @Override
        public Object getValueFor(Object node, int column) {
            return null;
        }

        @Override
        public Class<?> getColumnClass(int column) {
            return Object.class;
        }

        @Override
        public boolean isCellEditable(Object node, int column) {
            return false;
        }

        @Override
        public void setValueFor(Object node, int column, Object value) {
        }

        @Override
        public String getColumnName(int column) {
            return "";
        }
    }
}
