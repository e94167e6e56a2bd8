/*
 * Saves and restores the view state of the project tree side panel as a State tree. That tree
 * holds per-item states, the camera pivot, translation, rotation and scale, and one expanded flag
 * per ProjectTreeGroup. saveModel reads the live values from the settings provider, and loadModel
 * writes them back into it. Item states and camera are restored only when the stored visualization
 * ID matches the provider's, while the group flags are always restored. The static
 * createModelState methods build the same shape of state straight from a project, with no live
 * provider, by merging custom item states over the project's defaults.
 */
package com.zalvevio.structure.viewer.editors.sidepanels;

import com.zalvevio.api.base.util.State;
import com.zalvevio.api.free.editors.framework.sidepanel.SidePanelModel;
import com.zalvevio.api.structure.base.datatypes.Project;
import com.zalvevio.api.structure.base.math.MutableMatrix4;
import com.zalvevio.api.structure.base.math.Vector3;
import com.zalvevio.api.structure.base.utils.Logger;
import com.zalvevio.api.structure.viewer.actions.AbstractProjectTreeAction.ProjectTreeGroup;
import com.zalvevio.api.structure.viewer.editors.Assembler;
import com.zalvevio.api.structure.viewer.editors.ProjectItemState;
import com.zalvevio.api.structure.viewer.editors.StructureViewerSettingsProvider;
import com.zalvevio.structure.viewer.actions.StructurePresentationHelper;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class ProjectTreeHolderModel extends SidePanelModel {

    private static final String PROJECT_TREE_HOLDER_MODEL = "ProjectTreeHolderModel";

    // State keys
    private static final String PROJECT_VISUALIZATION_KEY = "projectVisualizationID";
    private static final String PROJECT_ITEM_STATES_KEY = "ProjectItemStates";
    private static final String CAMERA_PIVOT_KEY = "CameraPivot";
    private static final String CAMERA_TRANSLATION_KEY = "CameraTranslation";
    private static final String CAMERA_ROTATION_KEY = "CameraRotation";
    private static final String CAMERA_SCALE_KEY = "CameraScale";
    private static final String PROJECT_TREE_GROUP_EXPANDED_KEY = "ProjectTreeGroupExpanded";

    private StructureViewerSettingsProvider provider;
    /**
     * A group missing from this map means no value has been loaded or set for it yet, so callers
     * read the enum's default instead.
     */
    private Map<ProjectTreeGroup, Boolean> projectTreeGroupExpandedMap = new EnumMap<>(ProjectTreeGroup.class);

    public ProjectTreeHolderModel(final String title, final StructureViewerSettingsProvider provider) {
        super(title);
        this.provider = provider;
    }

    public void setProjectTreeGroupExpanded(ProjectTreeGroup group, boolean expanded) {
        projectTreeGroupExpandedMap.put(group, expanded);
    }

    public boolean isProjectTreeGroupExpanded(ProjectTreeGroup group) {
        if (!projectTreeGroupExpandedMap.containsKey(group)) {
            // Map has not (yet) been initialized with data from parent state, get default from enum
            return group.expandedPerDefault();
        }
        return projectTreeGroupExpandedMap.get(group);
    }

    @Override
    protected void loadModel(final State state) {
        Logger.clcInfo("loadModel - CLC Object Visualization ID: " + provider.getVisualizationID());
        try {
            // If the stored ID is missing or differs from the provider's, the state belongs to
            // another visualization. In that case the provider's item states and camera are left
            // untouched, and only the group flags are loaded.
            final String id = (String) state.get(PROJECT_VISUALIZATION_KEY, String.class, null);
            if ((id != null) && id.equals(provider.getVisualizationID())) {
                final List<State> children = state.getChildren(PROJECT_ITEM_STATES_KEY);
                // When there is no item-state list, the provider keeps its current item states,
                // but the camera is still applied.
                if (children != null) {
                    final List<ProjectItemState> ps = new ArrayList<ProjectItemState>();
                    for (final State s : children) {
                        ps.add(new ProjectItemState(s));
                    }
                    provider.setProjectItemState(ps);
                }
                final double[] pivot = (double[]) state.get(CAMERA_PIVOT_KEY, double[].class, null);
                final double[] translation = (double[]) state.get(CAMERA_TRANSLATION_KEY, double[].class, null);
                final double[] rotation = (double[]) state.get(CAMERA_ROTATION_KEY, double[].class, null);
                final Double scale = (Double) state.get(CAMERA_SCALE_KEY, Double.class, null);
                // The camera is applied only when all four parts are present and the scale is
                // positive. For example, a stored scale of 0, or a missing rotation, leads to
                // setCamera(null, null, null, 0). This matches the save side, which writes the
                // scale only when it is above 0.
                if ((pivot != null) && (translation != null) && (rotation != null) && (scale != null)
                        && (scale > 0)) {
                    provider.setCamera(new Vector3(pivot), new Vector3(translation), new MutableMatrix4(
                            rotation), scale);
                } else {
                    provider.setCamera(null, null, null, 0);
                }
            }

            // Resetting first gives every group missing from the stored state its enum default,
            // rather than a value left over from an earlier load.
            resetProjectTreeGroupExpandedMap();
            State groupExpandedState = state.getChild(PROJECT_TREE_GROUP_EXPANDED_KEY);
            for (ProjectTreeGroup g : ProjectTreeGroup.values()) {
                // Each flag is stored under the group's enum name. A null result leaves the
                // default that was just put in place.
                Boolean b = (Boolean) groupExpandedState.get(g.name(), Boolean.class);
                if (b != null) {
                    projectTreeGroupExpandedMap.put(g, b);
                }
            }
        } catch (IllegalStateException | IllegalArgumentException e) {
            final StringWriter sw = new StringWriter();
            e.printStackTrace(new PrintWriter(sw));
            final String exceptionAsString = sw.toString();
            Logger.clcWarn("Could not deserialize view state: " + e.getMessage());
            Logger.clcWarn(exceptionAsString);

            // Ignore but log
        }
        // Listeners are notified even after a failed load, so they see whatever part of the state
        // was applied.
        fireModelChanged();
    }

    /**
     * Starts from the default project editor state and writes no camera: the null vectors and a
     * scale of 0 mean no camera keys are stored.
     */
    public static State createModelState(final Project project, final List<ProjectItemState> states) {
        return createModelState(project, StructurePresentationHelper.getDefaultProjectEditorState(), states, null,
                null, null, 0);

    }

    /**
     * Changes the given defaultState and returns that same object, with the generated panel state
     * placed under the model's ID key.
     */
    public static State createModelState(final Project project, final State defaultState,
            final List<ProjectItemState> states, final Vector3 pivot, final Vector3 translation,
            final MutableMatrix4 rotation, final double scale) {
        final State state = generateViewState(project, states, pivot, translation, rotation, scale);
        defaultState.put(PROJECT_TREE_HOLDER_MODEL, state);
        return defaultState;

    }

    // Generate the view state from a pre-configured state list.
    private static State generateViewState(final Project project, final List<ProjectItemState> states,
            final Vector3 pivot, final Vector3 translation, final MutableMatrix4 rotation, final double scale) {
        final State viewState = new State();
        // The ID is stored as a String, which is the type loadModel reads back and compares.
        viewState.put(PROJECT_VISUALIZATION_KEY, project.getVisualizationID().toString());
        if (pivot != null) {
            viewState.put(CAMERA_PIVOT_KEY, pivot.asDoubleArray());
        }
        if (translation != null) {
            viewState.put(CAMERA_TRANSLATION_KEY, translation.asDoubleArray());
        }
        if (rotation != null) {
            viewState.put(CAMERA_ROTATION_KEY, rotation.asDoubleArray());
        }
        if (scale > 0) {
            viewState.put(CAMERA_SCALE_KEY, scale);
        }
        // Custom states are keyed by visualization ID, and for a duplicate ID the later entry
        // wins. The output follows the order of the project's default list, and custom IDs that
        // are not in that list are dropped. For example, defaults 1, 2, 3 with custom states for 2
        // and 7 give children: default 1, custom 2, default 3.
        final Map<Integer, ProjectItemState> customStates = new HashMap<Integer, ProjectItemState>();
        for (final ProjectItemState pis : states) {
            customStates.put(pis.getVisualizationID(), pis);
        }

        final List<ProjectItemState> defaultProjectItemStates = Assembler.getDefaultProjectItemStates(project);
        final List<State> children = new ArrayList<State>();
        for (final ProjectItemState ps : defaultProjectItemStates) {
            if (customStates.containsKey(ps.getVisualizationID())) {
                children.add(customStates.get(ps.getVisualizationID()).asState());
            } else {
                children.add(ps.asState());
            }
        }
        viewState.putChildren(PROJECT_ITEM_STATES_KEY, children);

        // This throwaway model returns the precomputed viewState from saveModel. That lets
        // SidePanelModel.save wrap the state, marked as expanded, without any provider.
        final SidePanelModel sp = new SidePanelModel("") {

            @Override
            protected void loadModel(final State state) {
            }

            @Override
            protected State saveModel() {
                return viewState;
            }

            @Override
            public String getId() {
                return PROJECT_TREE_HOLDER_MODEL;
            }
        };
        sp.setExpanded(true);
        return sp.save();

    }

    @Override
    protected State saveModel() {
        // Item states are written in the order the provider returns them. Camera parts that are
        // absent, and a scale that is not positive, are left out.
        Logger.clcInfo("saveModel - Visualization ID: " + provider.getVisualizationID());
        final List<ProjectItemState> projectItemState = provider.getProjectItemState();
        final List<State> children = new ArrayList<State>();
        for (final ProjectItemState ps : projectItemState) {
            children.add(ps.asState());
        }
        final State s = new State();
        s.putChildren(PROJECT_ITEM_STATES_KEY, children);
        s.put(PROJECT_VISUALIZATION_KEY, provider.getVisualizationID());

        final Vector3 pivot = provider.getCameraPivot();
        if (pivot != null) {
            s.put(CAMERA_PIVOT_KEY, pivot.asDoubleArray());
        }
        final Vector3 translation = provider.getCameraTranslation();
        if (translation != null) {
            s.put(CAMERA_TRANSLATION_KEY, translation.asDoubleArray());

        }
        final MutableMatrix4 rotation = provider.getCameraRotation();
        if (rotation != null) {
            s.put(CAMERA_ROTATION_KEY, rotation.asDoubleArray());
        }
        // If the scale is left out, loadModel later treats the whole camera as absent.
        final double scale = provider.getScale();
        if (scale > 0) {
            s.put(CAMERA_SCALE_KEY, scale);
        }

        State groupExpandedState = new State();
        // Only the groups that have an entry in the map are written, each under its enum name.
        projectTreeGroupExpandedMap.forEach((group, expanded) -> groupExpandedState.put(group.name(), expanded));
        s.putChild(PROJECT_TREE_GROUP_EXPANDED_KEY, groupExpandedState);
        return s;
    }

    @Override
    public String getId() {
        return PROJECT_TREE_HOLDER_MODEL;
    }

    /**
     * Puts every group back to its enum default and notifies listeners. Item states and camera are
     * not changed.
     */
    public void resetToDefault() {
        resetProjectTreeGroupExpandedMap();
        fireModelChanged();
    }

    private void resetProjectTreeGroupExpandedMap() {
        for (ProjectTreeGroup g : ProjectTreeGroup.values()) {
            projectTreeGroupExpandedMap.put(g, g.expandedPerDefault());
        }
    }

}
