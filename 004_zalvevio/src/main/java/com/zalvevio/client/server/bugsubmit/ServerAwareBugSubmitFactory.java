/*
 * Supplies the bug-report wizard with a model that can add a server-side system report, by
 * building a ServerAwareBugSubmitWizardModel from the workbench manager, help property id and
 * throwables.
 */
package com.zalvevio.client.server.bugsubmit;

import com.zalvevio.api.free.util.bugsubmission.BugSubmitWizardFactory;
import com.zalvevio.api.free.util.bugsubmission.BugSubmitWizardModel;
import com.zalvevio.api.free.workbench.WorkbenchManager;

import java.util.List;

/**
 * Factory for instantiating a server aware BugSubmitWizardModel.
 */
public class ServerAwareBugSubmitFactory implements BugSubmitWizardFactory {

	/**
	 * Creates a new model on each call, so the server login check in its constructor reflects the
	 * login state at the moment the wizard opens.
	 */
	public BugSubmitWizardModel createBugSubmitWizard(WorkbenchManager manager, String helpPropertyId, List<? extends Throwable> throwables){
		return new ServerAwareBugSubmitWizardModel(manager, helpPropertyId, throwables);
	}

}
