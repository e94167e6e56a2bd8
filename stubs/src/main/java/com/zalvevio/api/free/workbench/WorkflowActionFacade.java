// Stand-in for the workbench host: the tools (actions) of installed workflows.
package com.zalvevio.api.free.workbench;

import com.zalvevio.api.base.workflow.Workflow;

public final class WorkflowActionFacade {

    private static final WorkflowActionFacade INSTANCE = new WorkflowActionFacade();

    private WorkflowActionFacade() {
    }

    public static WorkflowActionFacade getInstance() {
        return INSTANCE;
    }

    /** Removes the tool of a workflow that the server had installed (its action is registered by the workflow's name). */
    public void removeServerInstalledWorkflow(WorkbenchManager manager, Workflow workflow) {
        manager.getActionManager().removeAction(workflow.getName());
    }
}
