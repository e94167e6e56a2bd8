/*
 * Runs server imports through the workbench host and the server import executer. Before login only
 * a message is shown; after login one server file and one local file each start a job, and the
 * test waits for both before checking the copied text in the location folder.
 */
package com.zalvevio.client.server.persistence;

import static com.zalvevio.client.server.login.ServerTests.*;
import static org.junit.jupiter.api.Assertions.*;

import com.zalvevio.api.base.algorithm.parameter.ClcUrlBean;
import com.zalvevio.api.base.persistence.model.PersistenceStructure;
import com.zalvevio.api.free.actions.ImporterData;
import com.zalvevio.api.free.actions.ServerImportExecuter;
import com.zalvevio.api.free.actions.ServerImportExecuterManager;
import com.zalvevio.api.free.gui.dialog.ClcMessages;
import com.zalvevio.api.free.workbench.WorkbenchManager;
import com.zalvevio.api.server.facade.impl.InMemoryServer;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import org.junit.jupiter.api.Test;

/** Importing files into a server location runs the server's import command. */
class ServerImportExecuterImpl2Test {

    @Test
    void serverAndLocalFilesAreImportedIntoTheChosenFolder() throws Exception {
        WorkbenchManager manager = manager();
        // Nested under "import/" in the first import folder; write creates the subfolder.
        Path serverFile = write(dir(InMemoryServer.IMPORT_DIRS).resolve("import/sample.txt"), "on the server");
        Path localFile = write(Files.createTempDirectory("local").resolve("local.txt"), "on this machine");
        Path target = dir(InMemoryServer.LOCATIONS);
        PersistenceStructure[] destination = { serverLocation() };
        List<ClcUrlBean> serverFiles = List.of(new ClcUrlBean(InMemoryServer.toServerFileUrl(serverFile.toFile()).asString(), "sample.txt", false));
        // Without a session no job starts; only the message checked next is recorded.
        host().importOnServer(serverFiles, null, null, destination);
        assertEquals("Log in to a CLC Server to import files there.", ClcMessages.getLastMessage());
        login();
        try {
            ServerImportExecuter executer = ServerImportExecuterManager.getServerExecuter();
            // Checks the exact class, not a subclass, so a different registered executer fails
            // here.
            assertSame(ServerImportExecuterImpl2.class, executer.getClass());
            // Counting first lets the wait look only at the two jobs this test adds, through
            // subList(before, before + 2).
            int before = jobs().size();
            host().importOnServer(serverFiles, null, null, destination);
            executer.importFiles(new ImporterData(destination, false, List.of(),
                    new File[] { localFile.toFile() }, ImporterData.IMPORTTYPE.AUTO, null, ImporterData.ENVIRONMENTTYPE.SERVER, null));
            await(() -> jobs().size() == before + 2 && jobs().subList(before, before + 2).stream().allMatch(j -> j.isDone()), "the import jobs");
            assertEquals("on the server", Files.readString(target.resolve("sample.txt")));
            assertEquals("on this machine", Files.readString(target.resolve("local.txt")));
            // the server's automatic and external-file importers are not offered as importers to choose
            assertEquals(List.of(), executer.getImportPlugins(manager));
        } finally {
            // In finally, so a failed assertion still logs out and later tests start without a
            // session.
            logout();
        }
    }
}
