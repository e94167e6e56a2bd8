/*
 * Checks the server execution environment for the trim tool and the action-to-command map it
 * relies on. Without a login, trimming only posts a message asking the user to log in. After
 * login, one trim adds exactly one server job, whose description and final messages are checked. A
 * fixed list of action keys must each translate to a command id that the server facade has loaded.
 * setUp writes a small reads file once, and each test logs out afterwards.
 */
package com.zalvevio.client.server.algo;

import static com.zalvevio.client.server.login.ServerTests.*;
import static org.junit.jupiter.api.Assertions.*;

import com.zalvevio.api.base.persistence.model.PersistenceContainer;
import com.zalvevio.api.base.persistence.model.PersistenceStructure;
import com.zalvevio.api.clc.actions.ActionsKeys;
import com.zalvevio.api.free.actions.publickeys.ActionToCommandTranslationMap;
import com.zalvevio.api.free.actions.publickeys.PublicActionKeys;
import com.zalvevio.api.free.gui.dialog.ClcMessages;
import com.zalvevio.api.free.workbench.WorkbenchManager;
import com.zalvevio.api.server.command.client.PublicCommandKeys;
import com.zalvevio.api.server.facade.impl.InMemoryServer;
import com.zalvevio.api.server.facade.impl.ServerFacadeImpl;
import com.zalvevio.client.server.process.ServerClcProcess;

import java.util.List;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** The "CLC Server" execution environment runs a workbench tool as the server command its action maps to. */
class ServerAlgoExecutionEnvironmentTest {

    private static WorkbenchManager manager;

    @BeforeAll
    static void setUp() throws Exception {
        manager = manager();
        // The file is 8 bytes (">r", newline, "ACGT", newline), which is the size the job's
        // message must report.
        write(dir(InMemoryServer.LOCATIONS).resolve("algo/reads.fa"), ">r\nACGT\n");
    }

    @AfterEach
    void tearDown() throws Exception {
        // Logging out after every test means the first test starts without a session, which its
        // not-logged-in check relies on.
        logout();
    }

    @Test
    void serverEnvironmentRunsTheToolAsAServerJobAndShowsItsMessages() throws Exception {
        // Takes the first trim environment of this type; get() throws if the host offers none.
        ServerAlgoExecutionEnvironment environment = host().getTrimEnvironments().stream()
                .filter(ServerAlgoExecutionEnvironment.class::isInstance).map(ServerAlgoExecutionEnvironment.class::cast).findFirst().get();
        assertEquals(PublicCommandKeys.TRIM_COMMAND_KEY, environment.getCommandKey());
        // With no session, even an empty input array only produces the message checked next.
        host().trimReads(environment, new PersistenceStructure[0]);
        assertEquals("Log in to a CLC Server to enable this option.", ClcMessages.getLastMessage());

        login();
        PersistenceContainer root = serverLocation();
        int before = jobs().size();
        // Inputs are the reads file in the "algo" folder and the location's root container.
        host().trimReads(environment, new PersistenceStructure[] { child((PersistenceContainer) child(root, "algo"), "reads.fa"), root });
        assertEquals(before + 1, jobs().size());
        // The job's process id is kept so its status can be polled until it is done.
        String id = jobs().get(before).getProcessID();
        await(() -> status(id).isDone(), "the tool's job");
        assertEquals("Trim Reads", status(id).getDescription());
        // The finished status is wrapped as a client process and turned into a terminated one to
        // read the messages the server job posted.
        assertEquals(List.of("Read reads.fa (8 bytes)"), new ServerClcProcess(manager, status(id), null).createTerminatedProcess(manager).getMessages(manager));
    }

    @Test
    void everyActionTheInitializerMapsRunsACommandTheServerKnows() throws Exception {
        login();
        for (String action : List.of(PublicActionKeys.DE_NOVO_ASSEMBLY_LEGACY_ACTION_KEY, PublicActionKeys.READ_MAPPING_ACTION_KEY,
                PublicActionKeys.CONTIG_READ_MAPPING_ACTION_KEY, PublicActionKeys.READ_MAPPING_LEGACY_ACTION_KEY,
                PublicActionKeys.RNA_SEQ_ACTION_KEY, PublicActionKeys.VARIATION_DETECTION_ACTION_KEY, PublicActionKeys.TRIM_ACTION_KEY,
                PublicActionKeys.NGS_FASTA_IMPORT, PublicActionKeys.NGS_ILLUMINA_IMPORT, PublicActionKeys.NGS_TABULAR_CONTIG_IMPORT,
                PublicActionKeys.NGS_SANGER_IMPORT, PublicActionKeys.NGS_SAM_IMPORT, PublicActionKeys.NGS_IONTORRENT_IMPORT,
                PublicActionKeys.EPCR_ACTION, PublicActionKeys.MERGE_MAPPINGS_ACTION_KEY, ActionsKeys.PROCESS_BY_TAG,
                PublicActionKeys.RAINDANCE_REPORT_ACTION, PublicActionKeys.GAPPED_ASSEMBLY_ACTION)) {
            // The action key is the assertion message, so a failure names the action whose command
            // the server lacks.
            String command = ActionToCommandTranslationMap.getCommandIDForAction(action);
            assertEquals(command, ServerFacadeImpl.getFacade().getServerCommandRefLoaded(command).getId(), action);
        }
        // One mapping is also checked by value: the RainDance report action maps to the targeted
        // resequencing report command.
        assertEquals(PublicCommandKeys.TARGETED_RESEQUENCING_REPORT, ActionToCommandTranslationMap.getCommandIDForAction(PublicActionKeys.RAINDANCE_REPORT_ACTION));
    }
}
