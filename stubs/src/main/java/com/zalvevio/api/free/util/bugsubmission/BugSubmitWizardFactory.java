// Stand-in for the workbench host: creates the model of the bug report wizard.
package com.zalvevio.api.free.util.bugsubmission;

import com.zalvevio.api.free.workbench.WorkbenchManager;

import java.util.List;

public interface BugSubmitWizardFactory {

    BugSubmitWizardModel createBugSubmitWizard(WorkbenchManager manager, String helpPropertyId, List<? extends Throwable> throwables);
}
