/*
 * Registers, during plugin initialisation, a factory that creates a new grid execution environment
 * for each requested action key, compatibility version and step provider. If registration throws,
 * an error dialog is shown on the main frame and the grid actions remain unavailable.
 */
package com.zalvevio.client.grid;

import com.zalvevio.api.free.algorithm.AlgoExecutionEnvironment;
import com.zalvevio.api.free.algorithm.RemoteAlgoExecutionEnvironmentFactory;
import com.zalvevio.api.free.algorithm.RemoteAlgoExecutionEnvironmentFactoryManager;
import com.zalvevio.api.free.gui.dialog.ClcMessages;
import com.zalvevio.api.free.workbench.PluginInitializer;
import com.zalvevio.api.free.workbench.WorkbenchManager;

public class GridInit extends PluginInitializer {

    public static final String PLUGIN_GROUP = "free";

    protected void init(WorkbenchManager manager) {

        try {
            // Catching Throwable also covers linkage errors, such as classes the factory depends
            // on failing to load, so a failed registration shows the error dialog.
            RemoteAlgoExecutionEnvironmentFactoryManager.addFactory(new RemoteAlgoExecutionEnvironmentFactory() {
                public AlgoExecutionEnvironment getRemoteAlgoExecutionEnvironment(String actionKey, double clientServerCompatibilityVersion, AlgoExecutionEnvironment.StepProvider stepProvider) {
                    return new GridAlgoExecutionEnvironment(actionKey, clientServerCompatibilityVersion, stepProvider);
                }
            });
        } catch (Throwable e) {
            ClcMessages.showError(manager.getCurrentMainFrame(), "Error during Grid client init", "The Grid client actions will not be available because an error occurred " +
                    "during plugin initialization.\n\nPlease verify that you have the CLC Server client plugin installed.", e, null);
        }
    }

    public double getVersion() {
        return 1.0;
    }

    public String getClassKey() {
        return "oge_init";
    }
}
