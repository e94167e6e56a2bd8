// Stand-in for the workbench host: creates a remote execution environment for a tool.
package com.zalvevio.api.free.algorithm;

public interface RemoteAlgoExecutionEnvironmentFactory {

    AlgoExecutionEnvironment getRemoteAlgoExecutionEnvironment(String actionKey, double clientServerCompatibilityVersion,
            AlgoExecutionEnvironment.StepProvider stepProvider);
}
