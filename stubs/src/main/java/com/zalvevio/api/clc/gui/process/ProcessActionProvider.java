// Stand-in for the workbench host: a process offering follow-up actions in the Processes tab.
package com.zalvevio.api.clc.gui.process;

import com.zalvevio.client.thin.model.command.ProcessActionParameter;

import java.util.List;

public interface ProcessActionProvider {

    List<ProcessActionParameter> hasProcessActionParameters();
}
