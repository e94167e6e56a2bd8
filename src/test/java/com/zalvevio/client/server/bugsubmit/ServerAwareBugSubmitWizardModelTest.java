/*
 * Checks that the host's bug report wizard gains one extra attachment while a server session is
 * open. The count without a session is taken first, so the check does not depend on how many
 * attachments the host adds on its own. The extra attachment must be the last one, named
 * "serverinformation.zip", and its archive must hold the information and audit files and a
 * configuration folder.
 */
package com.zalvevio.client.server.bugsubmit;

import static com.zalvevio.client.server.login.ServerTests.*;
import static org.junit.jupiter.api.Assertions.*;

import com.zalvevio.api.free.util.bugsubmission.AttachMent;
import com.zalvevio.api.free.util.bugsubmission.BugSubmitWizardModel;
import com.zalvevio.api.free.util.bugsubmission.BugSubmitter;
import com.zalvevio.api.free.workbench.WorkbenchManager;

import java.util.ArrayList;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import org.junit.jupiter.api.Test;

/** A bug report sent while logged in carries the server's system information. */
class ServerAwareBugSubmitWizardModelTest {

    @Test
    void bugReportGetsTheServerInformationArchiveWhenLoggedIn() throws Exception {
        WorkbenchManager manager = manager();
        // the host's bug reports use the factory that the login action set
        int withoutServer = BugSubmitter.createBugSubmitWizard(manager, "help", List.of()).getAttachments().size();
        login();
        try {
            BugSubmitWizardModel model = BugSubmitter.createBugSubmitWizard(manager, "help", List.of(new IllegalStateException("boom")));
            List<AttachMent> attachments = model.getAttachments();
            // Exactly one more than without a session: the server archive and nothing else.
            assertEquals(withoutServer + 1, attachments.size());
            // The server archive is expected at the end of the list.
            AttachMent server = attachments.get(attachments.size() - 1);
            assertEquals("serverinformation.zip", server.getName());
            List<String> entries = new ArrayList<>();
            // Only entry names are read from the archive, not their contents.
            try (ZipInputStream zip = new ZipInputStream(server.getContent())) {
                for (ZipEntry e = zip.getNextEntry(); e != null; e = zip.getNextEntry()) {
                    entries.add(e.getName());
                }
            }
            assertTrue(entries.containsAll(List.of("serverinformation.txt", "auditlog.txt")), entries.toString());
            // Any entry under "configuration/" is enough.
            assertTrue(entries.stream().anyMatch(e -> e.startsWith("configuration/")), entries.toString());
            // Releases what the wizard model created before the session is ended in finally.
            model.cleanup();
        } finally {
            logout();
        }
    }
}
