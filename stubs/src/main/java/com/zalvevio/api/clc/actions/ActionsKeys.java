// Stand-in for the workbench host: class keys of workbench actions.
package com.zalvevio.api.clc.actions;

public final class ActionsKeys {

    public static final String PROCESS_BY_TAG = "process_by_tag";

    private ActionsKeys() {
    }
}
