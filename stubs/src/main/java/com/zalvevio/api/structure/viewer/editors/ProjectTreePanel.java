// Stand-in for the workbench host: the project tree of a molecule project editor, following the viewer's objects.
package com.zalvevio.api.structure.viewer.editors;

import com.zalvevio.api.free.workbench.WorkbenchManager;
import com.zalvevio.api.structure.base.datatypes.events.EventListener;
import com.zalvevio.api.structure.viewer.actions.AbstractProjectTreeAction;
import com.zalvevio.api.structure.viewer.actions.CopyPasteProjectAction;

import java.awt.BorderLayout;
import java.awt.Dimension;

import javax.swing.JPanel;
import javax.swing.JScrollPane;

public class ProjectTreePanel extends JPanel implements EventListener<Object> {

    private static final long serialVersionUID = 1L;
    private final ProjectTree tree;

    /** The tree for the viewer; the editors' copy/paste action group is registered when it is not there yet. */
    public ProjectTreePanel(StructureViewer viewer) {
        super(new BorderLayout());
        WorkbenchManager manager = WorkbenchManager.getSharedInstance();
        AbstractProjectTreeAction.ensureActionGroup(manager, CopyPasteProjectAction.GROUP_ID, "Copy and Paste");
        tree = new ProjectTree(viewer, manager);
        JScrollPane sp = new JScrollPane(tree);
        sp.setPreferredSize(new Dimension(200, 200));
        add(sp, BorderLayout.CENTER);
    }

    public ProjectTree getProjectTree() {
        return tree;
    }

    public ProjectTree getTree() {
        return tree;
    }

    public ProjectTreeActionHandler getActionHandler() {
        return tree.getActionHandler();
    }

    /** Rebuilds the tree when the viewer's objects were built again. */
    public void eventReceived(Object event) {
        if (event instanceof Assembler.ObjectsChangedEvent) {
            tree.refresh();
        }
    }

    public void cleanup() {
        tree.cleanup();
    }
}
