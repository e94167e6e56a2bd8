// Stand-in for the workbench host: brings the workflows installed on the server into the workbench.
package com.zalvevio.api.clc.workflow;

import com.zalvevio.api.base.workflow.Workflow;
import com.zalvevio.api.free.workbench.WorkbenchManager;

import java.util.ArrayList;
import java.util.Collection;

public final class WorkflowServerTool {

    /** Registers the server's installed workflows and returns them; the in-memory server has none installed. */
    public static Collection<Workflow> registerWorkflowsFromServer(WorkbenchManager manager) {
        return new ArrayList<>();
    }
}
