// Stand-in for the workbench host: the navigator: a tree of the mounted data locations and their folders.
package com.zalvevio.api.free.workbench;

import com.zalvevio.api.base.persistence.PersistenceException;
import com.zalvevio.api.base.persistence.model.PersistenceContainer;
import com.zalvevio.api.base.persistence.model.PersistenceModel;
import com.zalvevio.api.base.persistence.model.PersistenceModelManager;
import com.zalvevio.api.base.persistence.model.PersistenceStructure;
import com.zalvevio.api.free.actions.framework.StaticActionGroupDefinitions;
import com.zalvevio.api.free.datatypes.ClcObject;
import com.zalvevio.api.free.framework.navigation.NavigatorListener;
import com.zalvevio.api.free.framework.navigation.PersistenceNavigator;

import java.awt.GraphicsEnvironment;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.swing.JComponent;
import javax.swing.JScrollPane;
import javax.swing.JTree;
import javax.swing.SwingUtilities;
import javax.swing.Timer;
import javax.swing.event.TreeExpansionEvent;
import javax.swing.event.TreeWillExpandListener;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreePath;

/**
 * Folders are read when they are expanded; the list of locations is read again every two seconds (locations are
 * mounted when logging in to a server) and when refreshIds is called.
 */
class LocationNavigator implements PersistenceNavigator {

    static final String ID = "persistencemodel_navigator";

    private final WorkbenchManager manager;
    private final DefaultMutableTreeNode root = new DefaultMutableTreeNode("Locations");
    private final DefaultTreeModel model = new DefaultTreeModel(root);
    private final JTree tree = new JTree(model);
    private final List<NavigatorListener> listeners = new CopyOnWriteArrayList<>();
    private final List<PersistenceModel> shownModels = new ArrayList<>();
    private ClcObject[] currentObjects = new ClcObject[0];
    private PersistenceStructure[] currentStructures = new PersistenceStructure[0];

    LocationNavigator(WorkbenchManager manager) {
        this.manager = manager;
        tree.setName("navigator");
        tree.setRootVisible(false);
        tree.setShowsRootHandles(true);
        tree.addTreeWillExpandListener(new TreeWillExpandListener() {
            @Override
            public void treeWillExpand(TreeExpansionEvent event) {
                loadChildren((DefaultMutableTreeNode) event.getPath().getLastPathComponent());
            }

            @Override
            public void treeWillCollapse(TreeExpansionEvent event) {
            }
        });
        tree.addTreeSelectionListener(e -> selectionChanged());
        tree.addMouseListener(new MouseAdapter() {
            @Override
            public void mousePressed(MouseEvent e) {
                popup(e);
            }

            @Override
            public void mouseReleased(MouseEvent e) {
                popup(e);
            }
        });
        refreshLocations();
        if (!GraphicsEnvironment.isHeadless()) {
            new Timer(2000, e -> refreshLocations()).start();
        }
    }

    JComponent getComponent() {
        return new JScrollPane(tree);
    }

    /** Shows the locations when they changed. */
    private void refreshLocations() {
        List<PersistenceModel> models = new ArrayList<>();
        for (Iterator<PersistenceStructure> it = PersistenceModelManager.getInstance().list(); it.hasNext();) {
            PersistenceStructure s = it.next();
            if (s instanceof PersistenceModel) {
                models.add((PersistenceModel) s);
            }
        }
        if (models.equals(shownModels)) {
            return;
        }
        shownModels.clear();
        shownModels.addAll(models);
        root.removeAllChildren();
        for (PersistenceModel m : models) {
            root.add(node(m));
        }
        model.reload();
    }

    /** Reads the list of locations and selects the mounted location with the id, if there is one. */
    void showLocation(String locationId) {
        refreshLocations();
        for (int i = 0; i < root.getChildCount(); i++) {
            DefaultMutableTreeNode n = (DefaultMutableTreeNode) root.getChildAt(i);
            if (((Element) n.getUserObject()).structure.getId().equals(locationId)) {
                TreePath p = new TreePath(n.getPath());
                tree.setSelectionPath(p);
                tree.scrollPathToVisible(p);
            }
        }
    }

    private static DefaultMutableTreeNode node(PersistenceStructure s) {
        DefaultMutableTreeNode n = new DefaultMutableTreeNode(new Element(s), s instanceof PersistenceContainer);
        if (s instanceof PersistenceContainer) {
            n.add(new DefaultMutableTreeNode("..."));
        }
        return n;
    }

    /** Reads the folder's elements into its node. */
    private void loadChildren(DefaultMutableTreeNode node) {
        if (!(node.getUserObject() instanceof Element)) {
            return;
        }
        PersistenceStructure s = ((Element) node.getUserObject()).structure;
        node.removeAllChildren();
        try {
            for (Iterator<PersistenceStructure> it = ((PersistenceContainer) s).list(); it.hasNext();) {
                node.add(node(it.next()));
            }
        } catch (PersistenceException e) {
            node.add(new DefaultMutableTreeNode("(cannot be read: " + e.getMessage() + ")"));
        }
        model.nodeStructureChanged(node);
    }

    private void selectionChanged() {
        ClcObject[] oldObjects = currentObjects;
        Class<?>[] oldTypes = types(oldObjects);
        List<PersistenceStructure> structures = new ArrayList<>();
        List<ClcObject> objects = new ArrayList<>();
        TreePath[] paths = tree.getSelectionPaths();
        if (paths != null) {
            for (TreePath p : paths) {
                Object o = ((DefaultMutableTreeNode) p.getLastPathComponent()).getUserObject();
                if (o instanceof Element) {
                    PersistenceStructure s = ((Element) o).structure;
                    structures.add(s);
                    ClcObject object = s.getObject();
                    if (object != null) {
                        objects.add(object);
                    }
                }
            }
        }
        currentStructures = structures.toArray(new PersistenceStructure[0]);
        currentObjects = objects.toArray(new ClcObject[0]);
        manager.getWorkspaceManager().setCurrentObjectsContainer(this);
        for (NavigatorListener l : listeners) {
            l.currentObjectTypesChanged(oldTypes, types(currentObjects));
            l.currentObjectsChanged(oldObjects, currentObjects);
        }
    }

    private static Class<?>[] types(ClcObject[] objects) {
        Class<?>[] types = new Class<?>[objects.length];
        for (int i = 0; i < objects.length; i++) {
            types[i] = objects[i].getClass();
        }
        return types;
    }

    /** The file-location actions as context menu. */
    private void popup(MouseEvent e) {
        if (!e.isPopupTrigger()) {
            return;
        }
        TreePath p = tree.getPathForLocation(e.getX(), e.getY());
        if (p != null) {
            tree.setSelectionPath(p);
        }
        StaticActionGroupDefinitions.FILE_LOCATION_ACTIONS_GROUP.getPopup().show(tree, e.getX(), e.getY());
    }

    @Override
    public ClcObject[] getCurrentObjects() {
        return currentObjects;
    }

    @Override
    public PersistenceModel getCurrentPersistenceModel() {
        if (currentStructures.length == 0) {
            return null;
        }
        PersistenceStructure s = currentStructures[0];
        return s instanceof PersistenceContainer ? ((PersistenceContainer) s).getPersistenceModel() : null;
    }

    @Override
    public PersistenceStructure[] getCurrentStructures() {
        return currentStructures;
    }

    /** Reads the expanded folders again (an element with one of the ids may have changed). */
    @Override
    public void refreshIds(Collection<String> ids) {
        SwingUtilities.invokeLater(() -> {
            refreshLocations();
            List<TreePath> expanded = new ArrayList<>();
            for (int i = 0; i < tree.getRowCount(); i++) {
                if (tree.isExpanded(i)) {
                    expanded.add(tree.getPathForRow(i));
                }
            }
            for (TreePath p : expanded) {
                loadChildren((DefaultMutableTreeNode) p.getLastPathComponent());
                tree.expandPath(p);
            }
        });
    }

    @Override
    public void addNavigatorListener(NavigatorListener listener) {
        listeners.add(listener);
    }

    @Override
    public void removeNavigatorListener(NavigatorListener listener) {
        listeners.remove(listener);
    }

    /** A tree element. */
    private static final class Element {
        private final PersistenceStructure structure;

        Element(PersistenceStructure structure) {
            this.structure = structure;
        }

        @Override
        public String toString() {
            return structure.getName();
        }
    }
}
