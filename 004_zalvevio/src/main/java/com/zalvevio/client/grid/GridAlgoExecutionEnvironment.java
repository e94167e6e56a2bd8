/*
 * Runs an algorithm on a server grid by building a server command and attaching the grid execution
 * environment the user picked. The available presets come from the server's execution
 * environments, filtered to grid ones and sorted by name, and are wrapped as labels in a combo box
 * model that is rebuilt from scratch on each refresh. The choice is kept as a preset name, which
 * is saved and restored as user state, so a rebuilt model can reselect the earlier preset. When
 * there is no model or no selection, a new default grid environment is used instead.
 */
package com.zalvevio.client.grid;

import com.zalvevio.api.base.algorithm.Algo;
import com.zalvevio.api.base.algorithm.parameter.AlgoParameters;
import com.zalvevio.api.base.logging.ClcLogger;
import com.zalvevio.api.base.math.misc.Source;
import com.zalvevio.api.base.misc.ExplainedBoolean;
import com.zalvevio.api.base.persistence.model.PersistenceContainer;
import com.zalvevio.api.base.session.ApplicationContext;
import com.zalvevio.api.free.actions.publickeys.ActionToCommandTranslationMap;
import com.zalvevio.api.free.algorithm.AlgoExecutionEnvironment;
import com.zalvevio.api.free.algorithm.internal.AlgoExecutionState;
import com.zalvevio.api.free.datatypes.ClcObject;
import com.zalvevio.api.free.framework.usersettings.UserSettingsStateable;
import com.zalvevio.api.free.workbench.WorkbenchManager;
import com.zalvevio.api.server.command.RemoteAlgoExecutionEnvironment;
import com.zalvevio.api.server.command.ServerAlgoCommandFactory;
import com.zalvevio.api.server.facade.impl.ServerFacadeImpl;
import com.zalvevio.api.server.facade.impl.login.LoginManagerImpl;
import com.zalvevio.client.server.actions.ServerNotificationPreference;
import com.zalvevio.client.thin.model.ServerInformation;
import com.zalvevio.client.thin.model.admin.configuration.subsystem.grid.GridPreset;
import com.zalvevio.client.thin.model.command.ServerCommandReference;
import com.zalvevio.client.thin.model.exceptions.CommandNotFoundException;
import com.zalvevio.client.thin.model.exceptions.ServiceException;
import com.zalvevio.client.thin.model.executionenvironment.ServerExecutionEnvironment;
import com.zalvevio.client.thin.model.executionenvironment.ServerGridExecutionEnvironment;
import com.zalvevio.client.thin.model.notification.user.UserNotificationPreference;

import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JPanel;

import org.slf4j.Logger;

public class GridAlgoExecutionEnvironment extends RemoteAlgoExecutionEnvironment implements UserSettingsStateable {
    public static final Logger LOGGER = ClcLogger.getLogger(ClcLogger.Plugin, GridAlgoExecutionEnvironment.class);
    private static final String TOOLTIP_NO_GRID_PRESETS = "The server is not configured with any grid presets. ";

    private JPanel panel;

    private JComboBox<PresetLabel> presetsCombo;
    private DefaultComboBoxModel<PresetLabel> presetsModel;
    /**
     * Name of the last chosen preset; it is matched against preset names whenever the model is
     * rebuilt and is persisted as user state. It starts empty, so nothing matches until a preset
     * is picked or state is restored.
     */
    private String previouslySelectedPresetName = "";
    private ActionListener selectionListener;

    public GridAlgoExecutionEnvironment(String actionKey, double clientServerCompatibilityVersion, AlgoExecutionEnvironment.StepProvider stepProvider) {
        super(actionKey, ActionToCommandTranslationMap.getCommandIDForAction(actionKey), clientServerCompatibilityVersion, stepProvider);
    }

    @Override
    public void execute(ApplicationContext applicationContext, Algo algorithm, List<? extends ClcObject> inputObjects,
                        AlgoParameters parameters, PersistenceContainer destination, AlgoExecutionState executionState) throws CommandNotFoundException, ServiceException {
        // The command is built from the inputs, the parameters and this environment's command key,
        // with grouped output taken from the execution state.
        ServerCommandReference algoCommand = ServerAlgoCommandFactory.createServerAlgoFrom(inputObjects, parameters,
                getCommandKey(), destination, applicationContext, executionState.isUseGroupedOutput());

        // Attaches the selected grid environment, or a default one when nothing is selected, so
        // the command runs on the chosen preset.
        algoCommand.getCommandParameters().setExecutionEnvironment(getGridExecutionEnvironment());

        executeAlgoCommand(algoCommand, applicationContext, parameters, algorithm.getName());
    }

    @Override
    public ServerExecutionEnvironment getExecutionEnvironment() {
        return getGridExecutionEnvironment();
    }

    /**
     * Refreshes from the server first and returns the presets in model order, which is the sorted
     * order; the list is empty only while no model has ever been built.
     */
    public List<ServerGridExecutionEnvironment> getGridExecutionEnvironments() {
        updatePresetsModelFromServer();
        if (presetsModel == null) {
            return new ArrayList<ServerGridExecutionEnvironment>();
        }
        int size = presetsModel.getSize();
        List<ServerGridExecutionEnvironment> result = new ArrayList<ServerGridExecutionEnvironment>(size);
        for (int i = 0; i < size; i++) {
            PresetLabel presetLabel = presetsModel.getElementAt(i);
            result.add(presetLabel.getPresetValue());
        }
        return result;
    }

    /**
     * Refreshes, then selects the first preset equal to the argument; returns false when there is
     * no model or no preset matches.
     */
    public boolean setGridExecutionEnvironment(ServerGridExecutionEnvironment executionEnvironment) {
        updatePresetsModelFromServer();
        if (presetsModel == null) {
            return false;
        }
        int size = presetsModel.getSize();
        for (int i = 0; i < size; i++) {
            PresetLabel presetLabel = presetsModel.getElementAt(i);
            if (executionEnvironment.equals(presetLabel.getPresetValue())) {
                presetsModel.setSelectedItem(presetLabel);
                return true;
            }
        }
        return false;
    }

    private ServerGridExecutionEnvironment getGridExecutionEnvironment() {
        if (presetsModel == null) {
            return new ServerGridExecutionEnvironment();
        }
        PresetLabel selectedPreset = (PresetLabel) presetsModel.getSelectedItem();
        if (selectedPreset == null) {
            return new ServerGridExecutionEnvironment();
        }
        return selectedPreset.getPresetValue();
    }

    /**
     * The panel and combo are built once, but every call re-queries the server so the combo shows
     * the current presets.
     */
    public JComponent getCustomEnvironmentUI() {
        if (panel == null) {
            presetsCombo = new JComboBox<PresetLabel>();
            selectionListener = createListener();
            presetsCombo.addActionListener(selectionListener);

            panel = new JPanel();
            panel.setLayout(new FlowLayout());
            panel.add(presetsCombo);
        }
        updatePresetsModelFromServer();
        return panel;
    }

    private ActionListener createListener() {
        return new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                ServerGridExecutionEnvironment gp = getGridExecutionEnvironment();
                GridPreset gridPreset = gp.getGridPreset();
                // Only non-empty names are remembered, so selecting a preset with a blank name
                // keeps the earlier saved name.
                if (gridPreset.getPresetName() != null && !gridPreset.getPresetName().equals("")) {
                    previouslySelectedPresetName = gridPreset.getPresetName();
                }
            }
        };
    }

    /**
     * Builds a new model on every call rather than editing the old one, so a selection survives
     * only through the name match below. If no name matches, DefaultComboBoxModel leaves the first
     * added element selected. For example, presets "b" and "A" arrive sorted as "A", "b"; with a
     * saved name "b", "b" is selected, and with a saved name "c", "A" is.
     */
    private void updatePresetsModelFromServer() {
        boolean isLoggedIn = ServerFacadeImpl.getFacade().getLoginManager().isLoggedIn();
        if (isLoggedIn) {
            List<ServerGridExecutionEnvironment> gridExeEnvirons = getPresets();
            presetsModel = new DefaultComboBoxModel<PresetLabel>();
            PresetLabel label = null;
            for (ServerGridExecutionEnvironment gridExeEnviron : gridExeEnvirons) {
                label = new PresetLabel(gridExeEnviron);
                presetsModel.addElement(label);
                // Exact, case-sensitive match; if several presets share the name, the last one
                // added stays selected.
                if (gridExeEnviron.getGridPreset().getPresetName().equals(previouslySelectedPresetName)) {
                    presetsModel.setSelectedItem(label);
                }
            }
            if (presetsCombo != null) {
                presetsCombo.setModel(presetsModel);
                // An empty preset list hides the combo.
                presetsCombo.setVisible(presetsModel.getSize() > 0);
            }
        } else if (presetsCombo != null) {
            presetsCombo.setVisible(false);
        }
    }

    /**
     * Retrieves the grid execution environments from the server.
     *
     * @return the grid execution environments, sorted by preset name
     */
    private static List<ServerGridExecutionEnvironment> getPresets() {
        // Non-grid environments are dropped, a null list gives an empty result, and a
        // ServiceException is logged and also yields an empty list.
        List<ServerGridExecutionEnvironment> result = new ArrayList<ServerGridExecutionEnvironment>();
        try {
            List<ServerExecutionEnvironment> environments = ServerFacadeImpl.getFacade().getExecutionEnvironments();
            if (environments != null) {
                for (ServerExecutionEnvironment serverExecutionEnvironment : environments) {
                    if (serverExecutionEnvironment instanceof ServerGridExecutionEnvironment) {
                        result.add((ServerGridExecutionEnvironment) serverExecutionEnvironment);
                    }
                }

                Collections.sort(result, new Comparator<ServerGridExecutionEnvironment>() {
                    @Override
                    public int compare(ServerGridExecutionEnvironment o1, ServerGridExecutionEnvironment o2) {
                        // Upper-cased names make the order case-insensitive, so "alpha" sorts
                        // before "Beta".
                        return o1.getGridPreset().getPresetName().toUpperCase().compareTo(o2.getGridPreset().getPresetName().toUpperCase());
                    }
                });
            }
        } catch (ServiceException e) {
            LOGGER.error("getPresets(): ",e);
        }

        return result;
    }

    public String getName() {
        return "Grid via CLC Server";
    }

    @Override
    public ExplainedBoolean isActive(Source<?> activeDecision) {
        // The base check supplies the login message; the preset count is checked only when that
        // check passes and a model exists.
        ExplainedBoolean p = super.isActive(activeDecision, "Log in to a CLC Server to enable this option.");
        if (p.getValue() && presetsModel != null) {
            // Logged in but with no presets, the option is inactive and the tooltip explains why.
            if (presetsModel.getSize() <= 0) {
                return new ExplainedBoolean(false, TOOLTIP_NO_GRID_PRESETS);
            } else {
                return new ExplainedBoolean(true, "");
            }
        } else {
            return p;
        }
    }

    public boolean canDoBatchExecution() {
        return true;
    }

    public boolean isBinaryUploadAllowed() {
        ServerInformation si = LoginManagerImpl.getManager().getServerInformation();
        // When the server information is unavailable, uploads are allowed by default.
        if (si == null) {    // cannot tell check
            return true;
        }
        return si.isBinaryUploadAllowed();
    }

    /**
     * Wraps an environment so the combo shows its preset name through toString.
     */
    private static final class PresetLabel {
        private final ServerGridExecutionEnvironment preset;

        public PresetLabel(ServerGridExecutionEnvironment gridPreset) {
            this.preset = gridPreset;
        }

        @Override
        public String toString() {
            return preset.getGridPreset().getPresetName();
        }

        public ServerGridExecutionEnvironment getPresetValue() {
            return preset;
        }
    }

    /**
     * The saved state is the remembered preset name string.
     */
    public Serializable getUserState() {
        return previouslySelectedPresetName;
    }

    /**
     * A null state is ignored so the current name is kept; any other state is cast to String.
     */
    public void setUserState(Serializable state) {
        if (state != null) {
            this.previouslySelectedPresetName = (String) state;
        }
    }

    @Override
    protected List<UserNotificationPreference> getUserNotificationPreferences() {
        // Looks up the notification preference plugin by its class name; a missing plugin or a
        // null channel list gives an empty list.
        ServerNotificationPreference pp = (ServerNotificationPreference) WorkbenchManager.getSharedInstance().getPreferenceManager().getPluginById(ServerNotificationPreference.class.getName());
        if (pp == null || pp.getSelectedChannels() == null) {
            return new ArrayList<UserNotificationPreference>();
        }
        return pp.getSelectedChannels();
    }

    @Override
    public boolean isSupportCreateResultMetadataSelection() {
        return true;
    }

    @Override
    public ExplainedBoolean validateCustomUI() {
        String reason = "";
        // The UI is valid only when the model holds at least one preset; otherwise the HTML reason
        // is returned.
        if (presetsModel.getSize() == 0) {
            reason = "<html>Your CLC Server does not have any Grid Presets setup.<br>Please talk to your server administrator for more details.</html>";
        }
        return new ExplainedBoolean(presetsModel.getSize() > 0, reason);
    }
}
