/*
 * Base class for dialogs that belong to one project editor and lock that editor's project while
 * they are open. The constructor parents the dialog to the current main frame and subscribes it to
 * the editor's events. Subclasses then call init, which registers the dialog as a permission
 * controller on the project, or throws PermissionException if that is refused. init also makes the
 * dialog follow whether its parent editor is the current one, and routes the window close button
 * to cleanup. cleanup undoes all of these registrations. When the editor's close event triggers
 * cleanup, it skips unsubscribing from that editor.
 */
package com.zalvevio.structure.viewer.editors.project;

import com.zalvevio.api.free.datatypes.ClcObject;
import com.zalvevio.api.free.datatypes.framework.permission.PermissionController;
import com.zalvevio.api.free.datatypes.framework.permission.PermissionToolsBasic;
import com.zalvevio.api.free.datatypes.framework.permission.Permissions;
import com.zalvevio.api.free.editors.framework.Editor;
import com.zalvevio.api.free.editors.framework.EditorListener;
import com.zalvevio.api.free.editors.framework.EditorManager;
import com.zalvevio.api.free.workbench.WorkbenchManager;
import com.zalvevio.api.structure.base.AbstractFacade;
import com.zalvevio.api.structure.base.ProjectFacade;
import com.zalvevio.api.structure.base.datatypes.Project;
import com.zalvevio.api.structure.base.datatypes.events.EventListener;
import com.zalvevio.api.structure.base.utils.Logger;
import com.zalvevio.structure.viewer.editors.ProjectEditor;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JDialog;

public abstract class ProjectEditorDialog extends JDialog implements EventListener<Object>,
        PermissionController {

    private static final long serialVersionUID = 1L;
    protected Project project;
    protected WorkbenchManager manager;

    private EditorListener editorListener;
    private final ProjectEditor parentEditor;
    /**
     * This flag becomes true once ProjectEditorClosedEvent arrives, and after that cleanup leaves
     * the editor subscription alone.
     */
    private boolean projectEditorIsClosing;

    public ProjectEditorDialog(WorkbenchManager manager, Project project, ProjectEditor projectEditor) {
        super(manager.getCurrentMainFrame());
        this.manager = manager;
        this.project = project;
        this.parentEditor = projectEditor;
        // The subscription is made in the constructor, so the dialog receives the editor's close
        // event even if init is never called or throws.
        projectEditor.addProjectEditorEventListener(this);

    }

    /**
     * Setting the flag before calling cleanup makes cleanup skip removing this listener from the
     * editor that is closing. All other events are ignored.
     */
    public void eventReceived(Object event) {
        if (event instanceof ProjectEditor.ProjectEditorClosedEvent) {
            Logger.dev("ProjectEditorClosedEvent in ProjectEditorDialog");
            projectEditorIsClosing = true;
            cleanup();
        }
    }

    protected boolean isProjectEditorClosing() {
        return projectEditorIsClosing;
    }

    protected Project getProject() {
        return project;
    }

    public Editor getParentEditor() {
        return parentEditor;
    }

    /**
     * addPermissionControllerIfAllowed writes its refusal reason into the StringBuffer, and that
     * reason becomes part of the exception message. On refusal, neither the editor listener nor
     * the window listener is installed.
     */
    protected void init() throws ProjectFacade.PermissionException {
        final StringBuffer sb = new StringBuffer();
        if (!PermissionToolsBasic.addPermissionControllerIfAllowed(project, this, sb)) {
            final String errorMessage = AbstractFacade.getSimpleMessage(project, sb.toString(), this);
            throw new ProjectFacade.PermissionException(errorMessage);
        }

        // The dialog can be shown without ever becoming the focused window.
        setFocusableWindowState(false);
        final EditorManager editorManager = WorkbenchManager.getSharedInstance().getEditorManager();
        editorListener = new EditorListener() {

            // The editor argument is ignored; instead the editor manager is asked for the current
            // editor. The dialog is shown while its parent editor is current and hidden otherwise.
            public void currentEditor(Editor ed) {
                if (editorManager.getCurrentEditor() == parentEditor) {
                    setVisible(true);
                } else {
                    if (ProjectEditorDialog.this.isVisible()) {
                        setVisible(false);
                    }
                }
            }

            public void currentObjectTypes(Class<?>[] currentObjectTypes) {
            }

            public void currentObject(ClcObject[] objs) {
            }

        };
        setEditorListener(editorListener);
        editorManager.addEditorListener(editorListener);
        // Pressing the window's close button goes through windowCloseButtonPressed, which
        // subclasses can override; by default it runs cleanup.
        addWindowListener(new WindowAdapter() {

            @Override
            public void windowClosing(WindowEvent windowEvent) {
                super.windowClosing(windowEvent);
                windowCloseButtonPressed();
            }

        });
    }

    protected void windowCloseButtonPressed() {
        cleanup();
    }

    /**
     * Reverses the registrations made in the constructor and in init: the editor event listener
     * (unless the editor is closing), the project's permission controller, and the editor-manager
     * listener.
     */
    public void cleanup() {
        if (!isProjectEditorClosing()) {
            parentEditor.removeProjectEditorEventListener(this);
        }
        project.removePermissionController(this);
        WorkbenchManager.getSharedInstance().getEditorManager().removeEditorListener(editorListener);

    }

    private void setEditorListener(EditorListener editorListener) {
        this.editorListener = editorListener;
    }

    /**
     * While the dialog is registered, it reports every permission as denied and reserved, and none
     * as notify or warn, whatever the object and whoever is asking.
     */
    public Permissions getDeniedPermissions(final ClcObject clcObject, final Object permissionSeeker) {
        return Permissions.ALL_PERMISSIONS;
    }

    public Permissions getNotifyPermissions(final ClcObject clcObject, final Object permissionSeeker) {
        return Permissions.NO_PERMISSIONS;
    }

    public Permissions getReservedPermissions(final ClcObject clcObject, final Object permissionSeeker) {
        return Permissions.ALL_PERMISSIONS;
    }

    public Permissions getWarnPermissions(final ClcObject clcObject, final Object permissionSeeker) {
        return Permissions.NO_PERMISSIONS;
    }

}
