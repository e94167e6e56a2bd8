// Stand-in for the workbench host: starts bug reports, with the wizard model of the set factory.
package com.zalvevio.api.free.util.bugsubmission;

import com.zalvevio.api.free.workbench.WorkbenchManager;

import java.util.List;

public final class BugSubmitter {

    private static volatile BugSubmitWizardFactory factory = BugSubmitWizardModel::new;

    public static void setBugSubmitWizardFactory(BugSubmitWizardFactory wizardFactory) {
        factory = wizardFactory;
    }

    /** The wizard model for a report of the errors. */
    public static BugSubmitWizardModel createBugSubmitWizard(WorkbenchManager manager, String helpPropertyId,
            List<? extends Throwable> throwables) {
        return factory.createBugSubmitWizard(manager, helpPropertyId, throwables);
    }
}
