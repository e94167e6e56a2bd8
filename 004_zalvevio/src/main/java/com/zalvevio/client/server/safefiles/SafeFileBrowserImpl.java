/*
 * A Swing panel for picking server files: a tree of server locations on the left, a list of chosen
 * entries on the right, and add and remove buttons between them. Tree nodes pass through canAccept
 * into a list model that refuses duplicates, and a folder that is refused is expanded into its
 * contents instead. Add, remove, double-click and the right-click folder actions each refresh the
 * buttons and notify the selection listeners. Preselected URLs are looked up on the server and
 * turned into list entries; chosen entries are turned back into URL beans. The last path used is
 * shared with later browsers through the inherited static path and applied once when the view is
 * first requested.
 */
package com.zalvevio.client.server.safefiles;

import com.zalvevio.api.base.algorithm.Edt;
import com.zalvevio.api.base.algorithm.parameter.ClcUrlBean;
import com.zalvevio.api.base.algorithm.parameter.ParameterFactory;
import com.zalvevio.api.base.algorithm.parameter.ParameterFactoryManager;
import com.zalvevio.api.base.logging.ClcLogger;
import com.zalvevio.api.base.process.Activity;
import com.zalvevio.api.base.process.ProgressMeasurer;
import com.zalvevio.api.free.actions.framework.ClcAction;
import com.zalvevio.api.free.gui.components.ClcPopupMenu;
import com.zalvevio.api.free.gui.components.FileBrowser.SelectionMode;
import com.zalvevio.api.free.gui.dialog.BusyDialog;
import com.zalvevio.api.free.gui.dialog.GuiExceptionHandler;
import com.zalvevio.api.free.gui.icon.ClcIcon;
import com.zalvevio.api.free.gui.icon.ClcIconButton;
import com.zalvevio.api.free.gui.icon.DefaultClcIcon;
import com.zalvevio.api.free.util.MemoryUtil;
import com.zalvevio.api.free.workbench.WorkbenchManager;
import com.zalvevio.api.server.facade.impl.ServerFacadeImpl;
import com.zalvevio.client.server.safefiles.SafeFileBrowserTree.TreeLocationObject;
import com.zalvevio.client.thin.model.clcurl.ClcUrlParameter;
import com.zalvevio.client.thin.model.exceptions.ServiceException;
import com.zalvevio.client.thin.model.safefile.SafeFileLocation;
import com.zalvevio.client.thin.model.safefile.SafeFileLocations;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;
import java.util.stream.Collectors;

import javax.swing.DefaultListModel;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.SwingUtilities;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.filechooser.FileFilter;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreePath;
import javax.swing.tree.TreeSelectionModel;

import org.netbeans.swing.outline.Outline;
import org.slf4j.Logger;

public class SafeFileBrowserImpl extends AbstractSafeFileBrowser implements MouseListener {

    public static final Logger LOGGER = ClcLogger.getLogger(ClcLogger.Plugin, SafeFileBrowserImpl.class);

    private static final long serialVersionUID = 2512541408968628089L;
    /**
     * Taken from the shared static path when the browser is built, then used and cleared by the
     * first getView call.
     */
    private List<String> initialPath = getGlobalCurrentPath();

    private JList<TreeLocationObject> selectionList;
    private DefaultListModel<TreeLocationObject> listModel;
    private ClcIconButton addButton;
    private ClcIconButton removeButton;
    private JLabel selectionLabel;
    /**
     * Starts as FILES_ONLY until setFileAcceptance changes it; canAccept decides by this value.
     */
    private SelectionMode selectionType = SelectionMode.FILES_ONLY;

    public SafeFileBrowserImpl() {
        // Discontiguous selection lets several tree nodes be picked at once, and add walks all of
        // them.
        super(TreeSelectionModel.DISCONTIGUOUS_TREE_SELECTION);

        // Any change of the tree selection recomputes whether the add and remove buttons are
        // enabled.
        tree.addSelectionListener(e -> {
            updateButtonsState();
        });

        tree.addMouseListener(this);

        Outline treeComponent = tree.getComponent();
        // A preferred size of zero leaves all width to the GridBag weights, so the tree (weightx
        // 1) and the list (weightx 0.5) split the space about 2:1 whatever their contents.
        JScrollPane treeServerFiles = new JScrollPane(treeComponent) {
            private static final long serialVersionUID = -3748561121222050436L;

            @Override
            public Dimension getPreferredSize() {
                return new Dimension(0, 0);
            }
        };
        treeServerFiles.getViewport().setBackground(treeComponent.getBackground());
        listModel = createListModel();
        selectionList = new JList<TreeLocationObject>(listModel);
        // A double-click in the list removes the selected entries.
        selectionList.addMouseListener(createMListener());
        selectionList.addListSelectionListener(createListSelectionListener());

        JScrollPane selectionListView = new JScrollPane(selectionList) {
            private static final long serialVersionUID = -8780488187151228541L;

            @Override
            public Dimension getPreferredSize() {
                return new Dimension(0, 0);
            }
        };

        setLayout(new GridBagLayout());

        JLabel treeLabel = new JLabel("Server files");
        selectionLabel = new JLabel("Selected elements");

        ClcIcon leftIcon = new DefaultClcIcon("buttons/blue_arrow_left");
        ClcIcon rigthIcon = new DefaultClcIcon("buttons/blue_arrow_right");

        addButton = new ClcIconButton("", rigthIcon);
        addButton.setToolTipText("Add selected elements");
        // Both buttons start disabled; only updateButtonsState turns them on.
        addButton.setEnabled(false);

        removeButton = new ClcIconButton("", leftIcon);
        removeButton.setToolTipText("Remove selected elements");
        removeButton.setEnabled(false);

        addButton.addActionListener(new ActionListener() {

            @Override
            public void actionPerformed(ActionEvent e) {
                add(false);
            }
        });
        removeButton.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                remove();
            }
        });

        // Column 0 holds the tree, column 1 the buttons and column 2 the list; the tree and the
        // list span rows 1 and 2, with add anchored SOUTH in row 1 and remove NORTH in row 2, so
        // the two buttons meet at the vertical middle.
        add(treeLabel, new GridBagConstraints(0, 0, 1, 1, 1, 0, GridBagConstraints.WEST, GridBagConstraints.NONE,
                new Insets(0, 0, 0, 0), 0, 0));
        add(selectionLabel,
                new GridBagConstraints(2, 0, 1, 1, 0.5, 0, GridBagConstraints.WEST, GridBagConstraints.NONE,
                        new Insets(0, 5, 0, 0), 0, 0));
        add(treeServerFiles,
                new GridBagConstraints(0, 1, 1, 2, 1, 1, GridBagConstraints.WEST, GridBagConstraints.BOTH,
                        new Insets(5, 0, 0, 0), 0, 0));
        add(selectionListView,
                new GridBagConstraints(2, 1, 1, 2, 0.5, 1, GridBagConstraints.WEST, GridBagConstraints.BOTH,
                        new Insets(5, 5, 0, 0), 0, 0));
        add(addButton,
                new GridBagConstraints(1, 1, 1, 1, 0, 0.5, GridBagConstraints.SOUTH, GridBagConstraints.NONE,
                        new Insets(0, 5, 0, 0), 0, 0));
        add(removeButton,
                new GridBagConstraints(1, 2, 1, 1, 0, 0.5, GridBagConstraints.NORTH, GridBagConstraints.NONE,
                        new Insets(5, 5, 0, 0), 0, 0));
    }

    private void updateButtonsState() {
        updateAddButtonState();
        removeButton.setEnabled(selectionList.getSelectedIndex() != -1);
        // The label shows the number of entries in the list, not the number of selected rows.
        selectionLabel.setText("Selected Elements (" + listModel.getSize() + ")");
    }

    @Override
    public void setFileAcceptance(SelectionMode selectionType, FileFilter... fileFilters) {
        // Kept locally because canAccept reads it; the tree also gets the mode through the
        // superclass.
        this.selectionType = selectionType;
        super.setFileAcceptance(selectionType, fileFilters);
    }

    // if always accept folders, we know they will get expanded
    private boolean canAccept(TreeLocationObject nodeInfo, boolean alwaysAcceptFolders) {
        // Nodes without a location cannot be chosen.
        if (nodeInfo.safeFileLocation == null) {
            return false;
        }
        // An entry already in the list is refused, compared with the equals of TreeLocationObject.
        if (listModel.contains(nodeInfo)) {
            return false;
        }
        if (selectionType == SelectionMode.DIRECTORIES_ONLY) {
            return nodeInfo.safeFileLocation.isDirectory();
        } else if (selectionType == SelectionMode.FILES_ONLY) {
            return alwaysAcceptFolders || !nodeInfo.safeFileLocation.isDirectory();
        } else if (selectionType == SelectionMode.FILES_AND_DIRECTORIES) {
            return true;
        }
        // Any other selection mode accepts nothing.
        return false;
    }

    /**
     * Add an element from the selection tree if it is accepted.
     *
     * @return true if the element was added
     */
    protected boolean addNodeInfo(TreeLocationObject nodeInfo) {
        // Passing false makes FILES_ONLY refuse a directory here, which lets add() expand that
        // folder's contents instead.
        if (canAccept(nodeInfo, false)) {
            listModel.addElement(nodeInfo);
            return true;
        }
        return false;
    }

    private void updateAddButtonState() {
        // Only the lead selection path is checked, even when several nodes are selected.
        TreePath selection = tree.getSelectionPath();
        if (selection == null) {
            addButton.setEnabled(false);
        } else {
            DefaultMutableTreeNode node = (DefaultMutableTreeNode) selection.getLastPathComponent();
            TreeLocationObject nodeInfo = (TreeLocationObject) node.getUserObject();
            addButton.setEnabled(canAccept(nodeInfo, true));
        }
    }

    private ListSelectionListener createListSelectionListener() {
        return new ListSelectionListener() {

            @Override
            public void valueChanged(ListSelectionEvent e) {
                updateButtonsState();
            }
        };
    }

    private MouseListener createMListener() {
        return new MouseAdapter() {

            @Override
            public void mouseClicked(MouseEvent e) {
                if (e.getClickCount() == 2) {
                    remove();
                }
            }
        };
    }

    private void remove() {
        // The count comes from a snapshot taken before removal; each pass removes the lowest index
        // still selected.
        int[] indices = selectionList.getSelectedIndices();
        for (int i = 0; i < indices.length; i++) {
            listModel.remove(selectionList.getSelectedIndex());
        }
        // Listeners are notified only when at least one entry was removed.
        if (indices.length > 0) {
            updateButtonsState();
            fireSelectionChangedEvent();
        }
    }

    /**
     * Both addElement and add(int, ...) skip an element the list already contains, so these insert
     * paths keep each entry at most once.
     */
    private static DefaultListModel<TreeLocationObject> createListModel() {
        return new DefaultListModel<TreeLocationObject>() {

            private static final long serialVersionUID = 2803766125942993421L;

            @Override
            public void addElement(TreeLocationObject obj) {
                if (!contains(obj)) {
                    super.addElement(obj);
                }
            }

            @Override
            public void add(int index, TreeLocationObject element) {
                if (!contains(element)) {
                    super.add(index, element);
                }
            }
        };
    }

    @Override
    public void mouseClicked(MouseEvent e) {
        // Only the right button opens a menu; the row closest to the click is used, which may not
        // lie exactly under the pointer.
        if (e.getButton() == MouseEvent.BUTTON3) {
            Outline treeComponent = tree.getComponent();
            TreePath path = treeComponent.getClosestPathForLocation(e.getX(), e.getY());
            if (path != null) {
                DefaultMutableTreeNode node = (DefaultMutableTreeNode) path.getLastPathComponent();
                TreeLocationObject nodeInfo = (TreeLocationObject) node.getUserObject();
                // Only directory rows get the popup, offering two actions: add the folder's
                // contents, or add them recursively.
                if (nodeInfo.safeFileLocation != null && nodeInfo.safeFileLocation.isDirectory()) {
                    tree.selectNode(node); // fix selection to correspond to click
                    JPopupMenu menu = new ClcPopupMenu();

                    ClcAction addFolder = new AddFolderAction(false, treeComponent, node, nodeInfo);
                    // Each action is initialised with the shared workbench before it is put in the
                    // menu.
                    addFolder.init(WorkbenchManager.getSharedInstance());
                    menu.add(addFolder);

                    ClcAction addFolderRecursively = new AddFolderAction(true, treeComponent, node, nodeInfo);
                    addFolderRecursively.init(WorkbenchManager.getSharedInstance());
                    menu.add(addFolderRecursively);

                    menu.show(treeComponent, e.getX(), e.getY());
                }
            }
        }
    }

    @Override
    public void mouseEntered(MouseEvent e) {

    }

    @Override
    public void mouseExited(MouseEvent e) {

    }

    @Override
    public void mousePressed(MouseEvent e) {
        // A double-click is detected on press via the click count and adds the selection with
        // doubleClick set.
        if (e.getClickCount() == 2) {
            add(true);
        }
    }

    /**
     * Nodes without a location get their children inserted instead of being added; a node refused
     * by addNodeInfo that is a directory has its contents added recursively. Listeners are
     * notified once per node added directly, and the path of the first selected node is then
     * stored for later browsers.
     */
    private void add(boolean doubleClick) {
        for (DefaultMutableTreeNode node : tree.getSelectedNodes()) {
            TreeLocationObject nodeInfo = (TreeLocationObject) node.getUserObject();
            if (nodeInfo.safeFileLocation == null) {
                tree.insertChildren(node);
            } else {
                if (!node.isLeaf() && doubleClick) {
                    // double-clicks on non-leaf nodes are ignored
                    continue;
                }
                if (addNodeInfo(nodeInfo)) {
                    fireSelectionChangedEvent();
                } else if (nodeInfo.safeFileLocation != null && nodeInfo.safeFileLocation.isDirectory()) {
                    addFolder(true, tree.getComponent(), node, nodeInfo);
                }
            }
        }
        List<String> currentPath = getNamesPathToFirstSelectedElement();
        // Only a non-empty path is stored, so an empty selection does not clear the remembered
        // path.
        if (currentPath != null && currentPath.size() != 0) {
            setGlobalCurrentPath(currentPath);
        }
        updateButtonsState();
    }

    @Override
    public void mouseReleased(MouseEvent e) {

    }

    /**
     * A popup menu entry that adds a folder's contents; the recursively flag changes its name, its
     * class key and its menu position (0 for direct, 1 for recursive).
     */
    private class AddFolderAction extends ClcAction {

        private static final long serialVersionUID = 1L;
        private boolean recursively;
        private Component treeComponent;
        private DefaultMutableTreeNode node;
        private TreeLocationObject nodeInfo;

        private AddFolderAction(boolean recursively, Component treeComponent, DefaultMutableTreeNode node,
                TreeLocationObject nodeInfo) {
            this.recursively = recursively;
            this.treeComponent = treeComponent;
            this.node = node;
            this.nodeInfo = nodeInfo;
        }

        protected ClcIcon createIcon() {
            return new DefaultClcIcon("actions/next_folder");
        }

        public boolean appliesTo(Class<?>[] typeList) {
            return true;
        }

        @Override
        public String getName() {
            return "Add folder contents" + (recursively ? " (recursively)" : "");
        }

        public int getPreferredMenuLocation() {
            return recursively ? 1 : 0;
        }

        public boolean isInToolBar() {
            return false;
        }

        public boolean isInMenu() {
            return true;
        }

        public double getVersion() {
            return 0;
        }

        public String getClassKey() {
            return "server.folder.contents" + (recursively ? ".recursively" : "");
        }

        protected void execute(ActionEvent ae) {
            addFolder(recursively, treeComponent, node, nodeInfo);
        }
    }

    private void addFolder(boolean recursively, Component treeComponent,
            DefaultMutableTreeNode node, TreeLocationObject nodeInfo) {
        WorkbenchManager manager = WorkbenchManager.getSharedInstance();
        Window window = SwingUtilities.getWindowAncestor(treeComponent);
        Activity progressMeasurer = new ProgressMeasurer();
        // Progress starts as NaN, with no fraction known; the measurer is then passed to
        // tree.addChildren.
        progressMeasurer.setProgress(Double.NaN);
        Runnable inside = () -> {
            try {
                // The node's own user object is passed with this browser as the target that
                // receives the children found.
                tree.addChildren(recursively, progressMeasurer, (TreeLocationObject) node.getUserObject(), this);
            } catch (InterruptedException e) {
                // ignored
            } catch (ServiceException e) {
                // The error dialog is posted to the event dispatch thread through the handler
                // registered for the exception's class.
                Edt.execute(() -> 
                        ((GuiExceptionHandler)manager.getExceptionHandlerRegister()
                                .getHandler(e.getClass()))
                                    .showOperationFailedDialog(treeComponent, e,
                                    "Error while adding some of the elements", e.getMessage()));
            }
            // Posted after success, interruption or a service failure alike, so listeners see
            // whatever was added.
            Edt.execute(() -> fireSelectionChangedEvent());
        };
        // Show the busy dialog if takes a lot of time

        BusyDialog.showBusyMessageWithProgress("Adding contents of " + nodeInfo, window, progressMeasurer, () -> {
            // The work runs under a memory handler labelled "Too many elements" inside a busy
            // dialog that shows the measurer's progress.
            MemoryUtil.MemoryHandler memoryHandler = MemoryUtil.createMemoryHandler(manager, "Too many elements");
            memoryHandler.handle(inside);
        });
        updateButtonsState();
    }

    /**
     * A placeholder for a preselected URL the server cannot resolve: it is never a directory, has
     * no read or write permission, shows as "Not accessible (name)", and uses the URL itself as
     * its pathname, so getSelectedFiles still returns it.
     */
    private static final class SafeFileLocationNotFound extends SafeFileLocation {

        private static final long serialVersionUID = 640414095295071961L;

        public SafeFileLocationNotFound(ClcUrlParameter source) {
            super();
            setClcUrlParameter(source);
        }

        @Override
        public boolean isDirectory() {
            return false;
        }

        @Override
        public String getItemName() {
            return "Not accessible (" + getClcUrlParameter().getResourceName() + ")";
        }

        @Override
        public String getPathname() {
            return getClcUrlParameter().getClcUrl();
        }

        @Override
        public boolean isPermissionRead() {
            return false;
        }

        @Override
        public boolean isPermissionWrite() {
            return false;
        }

        public String getServerIconRelativePath() {
            return "";
        }

        @Override
        public boolean equals(Object obj) {
            // Any SafeFileLocation with an equal URL parameter counts as equal; a placeholder
            // without a parameter equals none.
            if (obj instanceof SafeFileLocation) {
                ClcUrlParameter clcUrlParameter = getClcUrlParameter();
                if (clcUrlParameter != null) {
                    return clcUrlParameter.equals(((SafeFileLocation) obj).getClcUrlParameter());
                }
                return false;
            }
            return super.equals(obj);
        }
    }

    private void setSelectedFileParameters(List<ClcUrlParameter> preselectedFiles, boolean onlyValid) {
        // The whole selection is replaced, and each URL costs one synchronous server listing on
        // the calling thread.
        listModel.removeAllElements();
        for (ClcUrlParameter clcUrlParameter : preselectedFiles) {
            SafeFileLocation queryLocation = new SafeFileLocation();
            queryLocation.setClcUrlParameter(clcUrlParameter);
            SafeFileLocation safeFileLocation;
            try {
                SafeFileLocations sfl = ServerFacadeImpl.getFacade().listSafeFilesIn(queryLocation);
                // The listing's super location is taken as the entry for the queried URL; a null
                // result or missing super location yields a placeholder.
                if (sfl != null && sfl.getSuperLocation() != null) {
                    safeFileLocation = sfl.getSuperLocation();
                } else {
                    safeFileLocation = new SafeFileLocationNotFound(clcUrlParameter);
                }
            } catch (ServiceException e) {
                safeFileLocation = new SafeFileLocationNotFound(clcUrlParameter);
            }
            // With onlyValid set, URLs the server could not resolve are dropped instead of being
            // shown as placeholders.
            if (onlyValid && safeFileLocation instanceof SafeFileLocationNotFound) {
                continue;
            }
            TreeLocationObject result = new TreeLocationObject(safeFileLocation);
            listModel.addElement(result);
        }
    }

    public List<ClcUrlBean> getSelectedFiles() {
        ParameterFactory parameterFactory = ParameterFactoryManager.getParameterFactory();
        List<ClcUrlBean> urlBeans = new ArrayList<>();
        Enumeration<TreeLocationObject> selFiles = listModel.elements();
        while (selFiles.hasMoreElements()) {
            TreeLocationObject treeLocationObject = selFiles.nextElement();
            SafeFileLocation safeFileLocation = treeLocationObject.safeFileLocation;
            // Each bean is built from the entry's pathname and item name, in list order; a
            // placeholder yields its original URL and its "Not accessible" name.
            ClcUrlBean serverFileUrl = parameterFactory.createClcUrl(safeFileLocation.getPathname(),
                    safeFileLocation.getItemName(), false);
            urlBeans.add(serverFileUrl);
        }
        return urlBeans;
    }

    public void setSelectedFiles(List<ClcUrlBean> selectedFiles, boolean onlyValid) {
        setSelectedFileParameters(convertUrlBeansToParameters(selectedFiles), onlyValid);
    }

    private List<ClcUrlParameter> convertUrlBeansToParameters(List<ClcUrlBean> files) {
        return files.stream().map(this::convertUrlBeanToParameter).collect(Collectors.toList());
    }

    public JComponent getView() {
        // The remembered path is applied only on the first call; later calls leave the tree
        // selection as it is.
        if (initialPath != null) {
            tree.setSelectedElement(initialPath);
            initialPath = null;
        }
        return this;
    }
}
