// Stand-in for the workbench host: choices made for one run of a tool.
package com.zalvevio.api.free.algorithm.internal;

public class AlgoExecutionState {

    private final boolean useGroupedOutput;

    public AlgoExecutionState(boolean useGroupedOutput) {
        this.useGroupedOutput = useGroupedOutput;
    }

    /** Whether the outputs of a batch run are grouped. */
    public boolean isUseGroupedOutput() {
        return useGroupedOutput;
    }
}
