/*
 * Builds the Swing panel that hosts a structure viewer and passes the viewer's status messages on
 * to the workbench main frame. The constructor creates the viewer and registers the panel as its
 * status manager. It then wraps the viewer in a container chosen by component type and places that
 * container in the centre of the layout. updateProject hands a project to the viewer's assembler
 * and refits the view. The tree panel is supplied afterwards through setProjectTreePanel, and it
 * must be set before cleanup runs, because cleanup dereferences it.
 */
package com.zalvevio.structure.viewer.editors;

import com.zalvevio.api.free.workbench.WorkbenchManager;
import com.zalvevio.api.structure.base.datatypes.Project;
import com.zalvevio.api.structure.viewer.editors.ProjectTreePanel;
import com.zalvevio.api.structure.viewer.editors.StructureViewer;
import com.jogamp.opengl.awt.GLCanvas;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;

import javax.swing.JPanel;
import javax.swing.JPopupMenu;

public class ProjectEditorPanel extends JPanel implements StructureViewer.StatusManager {

    private static final long serialVersionUID = 1L;
    private final StructureViewer viewer;
    private final WorkbenchManager manager;
    private ProjectTreePanel projectTreePanel;
    private Container viewerContainer;

    /**
     * The popup setting is a static, application-wide Swing default, so it applies to every popup
     * menu created after this, not only to the ones in this panel.
     */
    ProjectEditorPanel(final WorkbenchManager manager) {
        // Ensure that popups appear above the OpenGL canvas
        JPopupMenu.setDefaultLightWeightPopupEnabled(false);
        this.manager = manager;

        this.viewer = StructureViewer.createStructureViewerCanvas();
        viewer.setStatusManager(this);
        setLayout(new BorderLayout());
        // A GLCanvas is a heavyweight AWT component, so it goes into a plain AWT Container; the
        // black background fills any space around the canvas. Any other viewer goes into a Swing
        // JPanel.
        if (GLCanvas.class.isInstance(viewer)) {
            viewerContainer = new Container();

            viewerContainer.setLayout(new BorderLayout());
            viewerContainer.setBackground(Color.BLACK);
            viewerContainer.add(viewer);
        } else {
            viewerContainer = new JPanel();

            viewerContainer.setLayout(new BorderLayout());
            viewerContainer.add(viewer);
        }
        this.setBackground(Color.BLACK);

        // The viewer reports a minimum size of 100 by 50 pixels to the layouts that contain it.
        viewer.setMinimumSize(new Dimension(100, 50));
        add(viewerContainer, BorderLayout.CENTER);
        this.setVisible(true);
    }

    public void setProjectTreePanel(final ProjectTreePanel treePanel) {
        this.projectTreePanel = treePanel;
    }

    /**
     * The steps run in a fixed order: the assembler is given the project, then told that a new
     * project was loaded, and only then is the view fitted to the loaded content.
     */
    public void updateProject(final Project project) {
        viewer.getAssembler().setProject(project);
        viewer.getAssembler().newProjectLoaded(project);
        viewer.fitToScreen();
    }

    /**
     * The message is silently dropped when there is no manager or no main frame. Otherwise it is
     * posted with the arguments true and 10000.
     */
    public void showStatus(final String message) {
        if ((manager != null) && (manager.getMainFrame() != null)) {
            manager.getMainFrame().postInformation(message, true, 10000);
        }
    }

    public StructureViewer getViewer() {
        return viewer;
    }

    public ProjectTreePanel getProjectTreePanel() {
        return projectTreePanel;
    }

    WorkbenchManager getManager() {
        return manager;
    }

    /**
     * The tree and the viewer are cleaned up first, and then the viewer is detached from its
     * wrapping container.
     */
    void cleanup() {
        projectTreePanel.getTree().cleanup();
        viewer.cleanup();
        viewerContainer.remove(viewer);
    }

}
