// Stand-in for the workbench host: the model of the bug report wizard: the errors and the report's attachments.
package com.zalvevio.api.free.util.bugsubmission;

import com.zalvevio.api.free.workbench.WorkbenchManager;

import java.io.ByteArrayInputStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

public class BugSubmitWizardModel {

    private final List<? extends Throwable> throwables;

    /** The manager and help id are the wizard's context; the report is about the throwables. */
    public BugSubmitWizardModel(WorkbenchManager manager, String helpPropertyId, List<? extends Throwable> throwables) {
        this.throwables = throwables;
    }

    /** The attachments of the report. */
    public List<AttachMent> getAttachments() throws Exception {
        List<AttachMent> attachments = new ArrayList<>();
        addAttachments(attachments);
        return attachments;
    }

    /** Adds the errors' stack traces and the Java and system versions. */
    protected void addAttachments(List<AttachMent> attachments) throws Exception {
        StringWriter text = new StringWriter();
        PrintWriter out = new PrintWriter(text);
        out.println("Java " + System.getProperty("java.version") + ", " + System.getProperty("os.name") + " "
                + System.getProperty("os.version"));
        for (Throwable t : throwables) {
            t.printStackTrace(out);
        }
        out.flush();
        attachments.add(new AttachMent(new ByteArrayInputStream(text.toString().getBytes(StandardCharsets.UTF_8)), "errors.txt"));
    }

    /** Releases what the attachments hold. */
    public void cleanup() {
    }
}
