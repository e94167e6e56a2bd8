// Stand-in for the workbench host: the tree of a molecule project's 3D objects, by category.
package com.zalvevio.api.structure.viewer.editors;

import com.zalvevio.api.free.workbench.WorkbenchManager;
import com.zalvevio.api.structure.base.datatypes.Project;
import com.zalvevio.api.structure.viewer.objects.Category;
import com.zalvevio.api.structure.viewer.objects.Object3D;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.List;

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
        });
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
