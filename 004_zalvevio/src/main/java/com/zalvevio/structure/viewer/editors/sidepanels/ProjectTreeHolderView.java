/*
 * Builds the side panel that shows the project tree and, beneath it, one collapsible titled
 * section of action buttons for each ProjectTreeGroup that has button actions. Each button listens
 * to the tree's selection and enables itself only when its action applies to what is selected. The
 * open state of each section is kept in step with ProjectTreeHolderModel in both directions:
 * flipping a section writes the new state to the model, and updateUI reads the model back into the
 * sections. All buttons share one width, the widest original preferred width among them.
 */
package com.zalvevio.structure.viewer.editors.sidepanels;

import com.zalvevio.api.free.actions.framework.ClcAction;
import com.zalvevio.api.free.editors.framework.sidepanel.SidePanelModel;
import com.zalvevio.api.free.editors.framework.sidepanel.SidePanelView;
import com.zalvevio.api.free.gui.StandardLayout;
import com.zalvevio.api.free.gui.components.FlippingTitleComponent;
import com.zalvevio.api.structure.viewer.actions.AbstractProjectTreeAction.ProjectTreeGroup;
import com.zalvevio.api.structure.viewer.actions.ProjectTreeAction;
import com.zalvevio.api.structure.viewer.editors.ProjectTree;
import com.zalvevio.api.structure.viewer.objects.Molecule3D;
import com.zalvevio.api.structure.viewer.objects.Object3D;
import com.zalvevio.structure.viewer.actions.ProjectEditorAction;
import com.zalvevio.structure.viewer.editors.ProjectEditor;

import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;

public final class ProjectTreeHolderView extends SidePanelView {

    /**
     * These empty lists stand for "nothing selected" when an action is asked whether it applies.
     */
    private static final List<Object3D> EMPTY_OBJECTS = Collections.emptyList();
    private static final List<Molecule3D> EMPTY_MOLECULES = Collections.emptyList();

    private static final long serialVersionUID = 1L;

    private final ProjectEditor projectEditor;
    private StandardLayout panel;
    private Map<ProjectTreeGroup, FlippingTitleComponent> projectTreeGroupComponents = new HashMap<>();

    public ProjectTreeHolderView(SidePanelModel model, ProjectEditor projectEditor) {
        super(model);
        this.projectEditor = projectEditor;
    }

    @Override
    public JComponent getComponent() {
        // The panel is built once, on the first call, and every later call returns the same panel
        // without adding listeners again.
        if (panel == null) {
            panel = new StandardLayout();
            panel.add(projectEditor.getProjectTreePanel(), new GridBagConstraints(0, 0, 2, 1, 1.0, 0.0,
                    GridBagConstraints.EAST, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 2, 2), 0, 0));
            final List<ClcAction> containedActions = projectEditor.getProjectTreePanel().getProjectTree()
                    .getActionHandler().getProjectTreeActions();
            Map<ProjectTreeGroup, List<ActionButton>> subGroups = new HashMap<>();
            int counter = 0;
            double maxWidth = 0;
            // Every action here is cast to ProjectTreeAction. A ProjectEditorAction gets its
            // editor context even when it is not shown as a button.
            for (ClcAction action : containedActions) {
                ProjectTreeAction pta = (ProjectTreeAction) action;
                if (pta instanceof ProjectEditorAction) {
                    ((ProjectEditorAction) pta).setContext(projectEditor, projectEditor.getProject());
                }
                if (pta.showAsButton()) {
                    ProjectTreeGroup group = pta.getSubGroup();
                    if (!subGroups.containsKey(pta.getSubGroup())) {
                        subGroups.put(group, new ArrayList<ActionButton>());
                    }
                    // Each button is given the live values() view of the map, so when it measures
                    // its width it sees every button in every group, including those added after
                    // it.
                    ActionButton button = new ActionButton(pta, subGroups.values());
                    button.setHorizontalAlignment(SwingConstants.LEFT);
                    subGroups.get(pta.getSubGroup()).add(button);

                    // A button starts enabled only if its action applies to an empty selection.
                    // After that, tree selection changes keep it up to date.
                    final boolean appliesToEmptySelection = pta.appliesToContext(EMPTY_MOLECULES, EMPTY_OBJECTS,
                            false);
                    button.setEnabled(appliesToEmptySelection);
                    String tooltip = action.getToolTip();
                    button.setToolTipText(tooltip);
                    maxWidth = Math.max(button.getMinimumSize().getWidth(), maxWidth);
                    projectEditor.getProjectTreePanel().getTree().addTreeSelectionListener(button);
                }
            }
            // Row 0 holds the tree panel, and the group sections take rows from 1 onward. Groups
            // are sorted by their enum order.
            int subGroupCounter = 1;
            List<ProjectTreeGroup> groups = new ArrayList<>(subGroups.keySet());
            Collections.sort(groups);
            for (ProjectTreeGroup subGroup : groups) {
                List<ActionButton> buttons = subGroups.get(subGroup);
                StandardLayout grid = new StandardLayout();
                JPanel p = new JPanel();
                p.setLayout(new FlowLayout(FlowLayout.CENTER));
                p.add(grid);
                FlippingTitleComponent flipComponent = new FlippingTitleComponent(subGroup.getDisplayName(), p,
                        15, true, true, false, true);
                // Only "open" property changes are written to the model, as the group's new
                // expanded flag.
                flipComponent.addPropertyChangeListener(evt -> {
                    if ("open".equals(evt.getPropertyName())) {
                        final ProjectTreeHolderModel m = (ProjectTreeHolderModel) getModel();
                        // Update model when view has changed
                        m.setProjectTreeGroupExpanded(subGroup, flipComponent.isOpen());
                    }
                });
                // Each section starts at its enum default; updateUI later replaces that with the
                // model's value.
                flipComponent.setOpen(subGroup.expandedPerDefault());
                projectTreeGroupComponents.put(subGroup, flipComponent);
                panel.add(flipComponent, new GridBagConstraints(0, subGroupCounter++, 2, 1, 1.0, 0.0,
                        GridBagConstraints.EAST, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 2, 2), 0, 0));

                for (ActionButton button : buttons) {
                    // The row counter is shared by all sections, so row indices keep rising across
                    // grids instead of restarting at 0 in each one.
                    grid.add(button, new GridBagConstraints(0, counter++, 2, 1, 1.0, 0.0, GridBagConstraints.EAST,
                            GridBagConstraints.HORIZONTAL, new Insets(0, 0, 2, 2), 0, 0));

                }
            }
        }
        return panel;
    }

    @Override
    public void updateUI(SidePanelModel model) {
        // Only sections that already exist are updated, so before getComponent has built the panel
        // this does nothing.
        final ProjectTreeHolderModel m = (ProjectTreeHolderModel) model;
        // Update view from model
        projectTreeGroupComponents
                .forEach((group, component) -> component.setOpen(m.isProjectTreeGroupExpanded(group)));
    }

    public class ActionButton extends JButton implements TreeSelectionListener {

        private static final long serialVersionUID = 1L;
        // The time of how long we deny click-actions after a click of the button.
        private static final long CLICK_DURATION_MILLIS = 1000l;
        private final ProjectTreeAction action;
        private final Collection<List<ActionButton>> allButtons;
        /**
         * Starting at 0 lets the first click always get through.
         */
        private long lastClick = 0;

        public ActionButton(final ProjectTreeAction action, Collection<List<ActionButton>> allButtons) {
            super(((ClcAction) action).getName());
            setIcon(((ClcAction) action).getIcon());
            this.action = action;
            this.allButtons = allButtons;
            super.addActionListener(new ActionListener() {

                @Override
                public void actionPerformed(final ActionEvent e) {
                    // A click within 1000 ms of the last accepted click is ignored. For example,
                    // if a click was accepted at 5000, a click at 5800 is dropped and one at 6000
                    // runs. Ignored clicks do not move lastClick, so they do not stretch the
                    // window.
                    if (System.currentTimeMillis() - lastClick < CLICK_DURATION_MILLIS) {
                        // Too soon
                        return;
                    }
                    lastClick = System.currentTimeMillis();
                    // The action's context is refreshed from the editor's current project and tree
                    // right before it runs.
                    action.setContext(projectEditor.getProject(), projectEditor.getProjectTreePanel()
                            .getProjectTree());
                    if (action instanceof ProjectEditorAction) {
                        ((ProjectEditorAction) action).setContext(projectEditor, projectEditor.getProject());
                    }
                    ((ClcAction) action).actionPerformed(e);
                }
            });
        }

        /**
         * When the action does not apply, the button is only disabled and the action's context is
         * left as it was.
         */
        public void updateStatus(final List<Molecule3D> molecules, final List<Object3D> objects, ProjectTree tree) {
            final boolean appliesToContext = action.appliesToContext(molecules, objects, false);
            if (appliesToContext) {
                setEnabled(true);
                action.setContext(tree.getProject(), tree);
            } else {
                setEnabled(false);
            }
        }

        @Override
        public void valueChanged(final TreeSelectionEvent e) {
            // The selection is read from the action handler in a later event-queue task, not taken
            // from the event itself.
            SwingUtilities.invokeLater(new Runnable() {

                public void run() {
                    updateStatus(projectEditor.getProjectTreePanel().getActionHandler()
                            .getSelectedLeafMolecules(),
                            projectEditor.getProjectTreePanel().getActionHandler().getSelected3DObjects(),
                            projectEditor.getProjectTreePanel().getTree());
                }
            });
        }

        @Override
        public Dimension getPreferredSize() {
            // Every button reports the largest original preferred width among all buttons,
            // together with its own height. For example, widths of 80, 120 and 95 make all three
            // report 120. getOriginalPreferredWidth calls the superclass so it does not recurse
            // into this override.
            int maxWidth = allButtons.stream().flatMap(Collection::stream)
                    .mapToInt(ActionButton::getOriginalPreferredWidth).max().getAsInt();
            return new Dimension(maxWidth, super.getPreferredSize().height);
        }

        private int getOriginalPreferredWidth() {
            return super.getPreferredSize().width;
        }

    }

}
