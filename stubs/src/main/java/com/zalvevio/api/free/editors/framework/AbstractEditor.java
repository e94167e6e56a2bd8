// Stand-in for the workbench host: base of the editors, with model view, side panels, editor state and clean-up.
package com.zalvevio.api.free.editors.framework;

import com.zalvevio.api.base.util.State;
import com.zalvevio.api.free.actions.framework.ActionGroup;
import com.zalvevio.api.free.datatypes.ClcObject;
import com.zalvevio.api.free.editors.framework.sidepanel.SidePanelView;
import com.zalvevio.api.free.framework.workspace.Workspace;
import com.zalvevio.api.free.workbench.WorkbenchManager;

import java.awt.BorderLayout;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

public abstract class AbstractEditor implements Editor {

    protected WorkbenchManager manager;
    private ClcObject[] models = new ClcObject[0];
    private JComponent modelView;
    private JPanel component;
    private final List<SidePanelView> sidePanelViews = new ArrayList<SidePanelView>();
    private final List<Runnable> cleanupHooks = new ArrayList<Runnable>();

    protected abstract void initEditorInstance(WorkbenchManager manager, ClcObject[] models, Workspace workspace);

    protected abstract JComponent createModelView();

    public abstract double getVersion();

    /**
     * Sets the editor up for the given objects; a view state saved in the first object for this editor is
     * taken over.
     */
    public void initEditor(WorkbenchManager manager, ClcObject[] models, Workspace workspace) {
        this.manager = manager;
        this.models = models;
        initEditorInstance(manager, models, workspace);
        if (models.length > 0) {
            State viewState = ObjectViewState.getViewState(models[0], getClassKey());
            if (viewState != null) {
                setEditorState(viewState);
            }
        }
    }

    public WorkbenchManager getManager() {
        return manager;
    }

    public ClcObject[] getEditingObjects(boolean includeHidden) {
        return models;
    }

    public boolean isDefaultEditor() {
        return false;
    }

    public String getClcHelpId() {
        return getClassKey();
    }

    public String getDisplayName() {
        return models.length > 0 ? models[0].getName() : getName();
    }

    public JComponent getModelView() {
        if (modelView == null) {
            modelView = createModelView();
        }
        return modelView;
    }

    protected void addSidePanelView(SidePanelView view) {
        sidePanelViews.add(view);
        view.setLayout(new BorderLayout());
        view.add(view.getComponent(), BorderLayout.CENTER);
        view.getModel().addSidePanelListener(view);
        component = null;
    }

    /** Adds views that share one place in the side panel; the selected one is shown first. */
    protected void addSidePanelViews(List<? extends SidePanelView> views, SidePanelView selected) {
        addSidePanelView(selected);
        for (SidePanelView v : views) {
            if (v != selected) {
                addSidePanelView(v);
            }
        }
    }

    public JComponent getComponent() {
        if (component == null) {
            component = new JPanel(new BorderLayout());
            component.add(getModelView(), BorderLayout.CENTER);
            if (!sidePanelViews.isEmpty()) {
                JPanel side = new JPanel();
                side.setLayout(new BoxLayout(side, BoxLayout.Y_AXIS));
                for (SidePanelView v : sidePanelViews) {
                    // the titled border goes on a panel around the view: it takes nothing of the size the view sets
                    JPanel titled = new JPanel(new BorderLayout());
                    titled.setBorder(BorderFactory.createTitledBorder(v.getModel().getTitle()));
                    titled.add(v);
                    side.add(titled);
                }
                side.add(Box.createVerticalGlue());
                component.add(new JScrollPane(side), BorderLayout.EAST);
            }
        }
        return component;
    }

    /** The settings of the side panels, each under its model's id. */
    public State getEditorState() {
        State state = new State();
        for (SidePanelView v : sidePanelViews) {
            state.putChild(v.getModel().getId(), v.getModel().save());
        }
        return state;
    }

    /** Loads each side panel's settings from the child named by its model's id. */
    public void setEditorState(State state) {
        for (SidePanelView v : sidePanelViews) {
            v.getModel().load(state.getChild(v.getModel().getId()));
        }
    }

    /** Makes this the current editor before its context menu is shown. */
    public void doPopup(MouseEvent e) {
        manager.getEditorManager().setCurrentEditor(this);
    }

    /** The actions of the editor's context menu. */
    public ActionGroup getContextGroup() {
        return new ActionGroup(manager, getName(), "", ActionGroup.AREATYPE, null);
    }

    public void addCleanupHook(Runnable hook) {
        cleanupHooks.add(hook);
    }

    protected void cleanupInner() {
        for (SidePanelView v : sidePanelViews) {
            v.getModel().removeSidePanelListener(v);
        }
    }

    public void cleanup() {
        cleanupInner();
        for (Runnable r : new ArrayList<Runnable>(cleanupHooks)) {
            r.run();
        }
        cleanupHooks.clear();
        if (manager != null && manager.getEditorManager().getCurrentEditor() == this) {
            manager.getEditorManager().setCurrentEditor(null);
        }
    }
}
