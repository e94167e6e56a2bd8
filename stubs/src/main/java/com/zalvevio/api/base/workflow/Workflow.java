// Stand-in for the workbench host: an installed workflow.
package com.zalvevio.api.base.workflow;

public class Workflow {

    private final String name;

    public Workflow(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
