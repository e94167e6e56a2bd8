// Stand-in for the workbench host: an installed workflow.
package com.zalvevio.api.base.workflow;

public class Workflow {

    private String name;

    public String getName() {
        return name;
    }
}
