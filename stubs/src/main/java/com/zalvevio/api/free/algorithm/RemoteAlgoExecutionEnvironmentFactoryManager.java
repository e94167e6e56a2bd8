// Stand-in for the workbench host: the factories of remote execution environments that plug-ins registered.
package com.zalvevio.api.free.algorithm;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class RemoteAlgoExecutionEnvironmentFactoryManager {

    private static final List<RemoteAlgoExecutionEnvironmentFactory> FACTORIES = new CopyOnWriteArrayList<>();

    public static void addFactory(RemoteAlgoExecutionEnvironmentFactory factory) {
        FACTORIES.add(factory);
    }

    /** The remote environments in which the tool can run, one from each factory. */
    public static List<AlgoExecutionEnvironment> getRemoteAlgoExecutionEnvironments(String actionKey,
            double clientServerCompatibilityVersion, AlgoExecutionEnvironment.StepProvider stepProvider) {
        List<AlgoExecutionEnvironment> result = new ArrayList<>();
        for (RemoteAlgoExecutionEnvironmentFactory f : FACTORIES) {
            result.add(f.getRemoteAlgoExecutionEnvironment(actionKey, clientServerCompatibilityVersion, stepProvider));
        }
        return result;
    }
}
