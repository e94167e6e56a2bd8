// Stand-in for the workbench host: the tree of a molecule project's 3D objects, by category, with the tree actions'
// context menu.
package com.zalvevio.api.structure.viewer.editors;

import com.zalvevio.api.free.actions.framework.ClcAction;
import com.zalvevio.api.free.workbench.WorkbenchManager;
import com.zalvevio.api.structure.base.datatypes.Project;
import com.zalvevio.api.structure.viewer.actions.ProjectTreeAction;
import com.zalvevio.api.structure.viewer.objects.Category;
import com.zalvevio.api.structure.viewer.objects.Object3D;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JPopupMenu;
import javax.swing.JTree;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreePath;

public class ProjectTree extends JTree {

    private static final long serialVersionUID = 1L;

    private final transient StructureViewer viewer;
    private final transient ProjectTreeActionHandler actionHandler;
    private transient Project project;

    public ProjectTree(StructureViewer viewer, WorkbenchManager manager) {
        super(new DefaultTreeModel(new DefaultMutableTreeNode("Project")));
        this.viewer = viewer;
        this.actionHandler = new ProjectTreeActionHandler(this, manager);
        addTreeSelectionListener(e -> actionHandler.selectionChanged());
        addMouseListener(new MouseAdapter() {
            @Override
            public void mouseClicked(MouseEvent e) {
                TreePath path = getPathForLocation(e.getX(), e.getY());
                if (e.getClickCount() == 2 && path != null
                        && ((DefaultMutableTreeNode) path.getLastPathComponent()).getUserObject() instanceof Object3D) {
                    actionHandler.doubleClicked(
                        (Object3D) ((DefaultMutableTreeNode) path.getLastPathComponent()).getUserObject());
                }
            }

            @Override
            public void mousePressed(MouseEvent e) {
                showPopup(e);
            }

            @Override
            public void mouseReleased(MouseEvent e) {
                showPopup(e);
            }
        });
    }

    /**
     * On a right-click the row there is selected (unless it already is) and the tree's copies of the tree actions
     * show as a menu, each enabled when it applies to the selection from the menu.
     */
    private void showPopup(MouseEvent e) {
        if (!e.isPopupTrigger()) {
            return;
        }
        TreePath path = getPathForLocation(e.getX(), e.getY());
        if (path != null && !isPathSelected(path)) {
            setSelectionPath(path);
        }
        JPopupMenu popup = new JPopupMenu();
        for (ClcAction a : actionHandler.getProjectTreeActions()) {
            if (a.isInMenu()) {
                popup.add(a).setEnabled(((ProjectTreeAction) a).appliesToContext(
                    actionHandler.getSelectedLeafMolecules(), actionHandler.getSelected3DObjects(), true));
            }
        }
        popup.show(this, e.getX(), e.getY());
    }

    public void setProject(Project project) {
        this.project = project;
        refresh();
    }

    public Project getProject() {
        return project;
    }

    public ProjectTreeActionHandler getActionHandler() {
        return actionHandler;
    }

    /** Builds the nodes again from the viewer's categories. */
    public void refresh() {
        DefaultMutableTreeNode root = new DefaultMutableTreeNode(project == null ? "Project" : project.getName());
        for (Category c : viewer.getWorld().getAllCategories()) {
            DefaultMutableTreeNode cn = new DefaultMutableTreeNode(c);
            for (Object3D o : c.getChildren()) {
                cn.add(new DefaultMutableTreeNode(o));
            }
            root.add(cn);
        }
        ((DefaultTreeModel) getModel()).setRoot(root);
        for (int i = 0; i < getRowCount(); i++) {
            expandRow(i);
        }
    }

    /** The objects of the selected nodes. */
    public List<Object3D> getSelectedObject3Ds() {
        List<Object3D> objects = new ArrayList<Object3D>();
        TreePath[] paths = getSelectionPaths();
        if (paths != null) {
            for (TreePath p : paths) {
                Object o = ((DefaultMutableTreeNode) p.getLastPathComponent()).getUserObject();
                if (o instanceof Object3D) {
                    objects.add((Object3D) o);
                }
            }
        }
        return objects;
    }

    public void cleanup() {
        project = null;
        ((DefaultTreeModel) getModel()).setRoot(new DefaultMutableTreeNode("Project"));
    }
}
