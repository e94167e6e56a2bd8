/*
 * Tests the workbench's view of server jobs against the in-memory server: listing after
 * synchronization, outputs of a finished job, suspend, resume and stop requests, the reconnect
 * dialog on connection loss, and which jobs the process tree shows. setUp writes three input files
 * once for the class, importJob runs the server's import command on a chosen subset of them, and
 * after each test tearDown clears the job delay and logs out.
 */
package com.zalvevio.client.server.process;

import static com.zalvevio.client.server.login.ServerTests.*;
import static org.junit.jupiter.api.Assertions.*;

import com.zalvevio.api.base.process.ClcProcess;
import com.zalvevio.api.base.util.clcurl.ClcServerObjectUrl;
import com.zalvevio.api.free.gui.dialog.ClcMessages;
import com.zalvevio.api.free.workbench.WorkbenchManager;
import com.zalvevio.api.server.facade.impl.InMemoryServer;
import com.zalvevio.api.server.facade.impl.ServerFacadeImpl;
import com.zalvevio.api.server.facade.impl.login.LoginManagerImpl;
import com.zalvevio.api.server.facade.model.CLCServerFacade;
import com.zalvevio.client.thin.model.clcurl.ClcUrlParameter;
import com.zalvevio.client.thin.model.command.ServerCommandReference;
import com.zalvevio.client.thin.model.command.importer.ServerImporterOutput;
import com.zalvevio.client.thin.model.command.importer.ServerImporterParameters;
import com.zalvevio.client.thin.model.processes.ClcProcessReflection;

import java.awt.Dialog;
import java.awt.Window;
import java.io.File;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.TreeSet;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.stream.Collectors;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** Server jobs in the workbench's process list. */
class ProcessMonitorTest {

    private static final CLCServerFacade FACADE = ServerFacadeImpl.getFacade();
    private static WorkbenchManager manager;
    /**
     * Filled once in setUp; each file's text is its own name, e.g. one.txt contains "one.txt".
     */
    private static List<File> inputs = new ArrayList<>();

    @BeforeAll
    static void setUp() throws Exception {
        manager = manager();
        for (String name : List.of("one.txt", "two.txt", "three.txt")) {
            inputs.add(write(dir(InMemoryServer.IMPORT_DIRS).resolve("jobs/" + name), name).toFile());
        }
    }

    @AfterEach
    void tearDown() throws Exception {
        // Clears the per-step delay that the suspend test sets, so later imports run at normal
        // speed.
        System.clearProperty(InMemoryServer.JOB_STEP_MILLIS);
        logout();
    }

    /** Imports the files into the first file location as a server job. */
    private static String importJob(List<File> files) throws Exception {
        ServerCommandReference command = FACADE.getServerCommandRefLoaded("import");
        ServerImporterParameters parameters = (ServerImporterParameters) command.getCommandParameters();
        String location = InMemoryServer.get().getLocations().get(0).getId();
        // The insertion point is the location's root, an object URL with an empty path on HOST and
        // PORT.
        parameters.setInsertionPoint(new ClcUrlParameter(location, new ClcServerObjectUrl(HOST, PORT, location, "").asString()));
        for (File f : files) {
            parameters.getFilesToImport().add(new ClcUrlParameter(f.getName(), InMemoryServer.toServerFileUrl(f).asString()));
        }
        // Returns the id of the started job, used with status() to follow it.
        return FACADE.execute(command);
    }

    @Test
    void monitorListsTheServerJobsThenTheLicenceCheckLogsOut() throws Exception {
        login();
        String id = importJob(inputs.subList(0, 1));
        await(() -> status(id).isDone(), "the import job");
        ProcessMonitor.getServerProcessesAndSynchronize(manager, false);
        List<ClcProcess> listed = manager.getProcessManager().getProcesses();
        // A finished job shows up as a terminated server process that carries the same id.
        assertTrue(listed.stream().anyMatch(p -> p instanceof ServerTerminatedProcess && id.equals(((ServerTerminatedProcess) p).getProcessID())), listed.toString());
        // The session is already gone right after this synchronization, while the message is
        // awaited below because it may arrive later.
        assertFalse(LoginManagerImpl.getManager().isLoggedIn());
        await(() -> "You have been logged out of the server since it has no valid license.".equals(ClcMessages.getLastMessage()), "the licence message");
        // Removes the server entries from the shared manager so later tests do not find this
        // test's jobs in the process list.
        listed.stream().filter(ServerProcessCommons.class::isInstance).forEach(manager.getProcessManager()::removeProcess);
    }

    @Test
    void finishedJobGivesItsOutputsAndTerminationReason() throws Exception {
        login();
        String id = importJob(inputs.subList(0, 1));
        await(() -> status(id).isDone(), "the import job");
        // Wraps the finished job's reflection in a workbench process to derive its terminated
        // form.
        ServerClcProcess process = new ServerClcProcess(manager, status(id), null);
        ServerTerminatedProcess terminated = process.createTerminatedProcess(manager);
        List<String> imported = ((ServerImporterOutput) FACADE.getProcessOutput(id)).getImportedObjectReferences().stream()
                .map(ClcUrlParameter::getClcUrl).collect(Collectors.toList());
        // The terminated process must list the same output URLs as the server reports, in the same
        // order.
        assertEquals(imported, terminated.getOutputReferences(manager));
        assertEquals(ClcProcess.TerminationReason.FINISHED_NORMALLY, terminated.getTerminatedReason());
        assertEquals(USER + " Import", terminated.getDescription()); // administrators see whose job it is
    }

    @Test
    void suspendResumeAndStopReachTheServerJob() throws Exception {
        // 400 ms per job step slows the three-file import so that it is still running while the
        // control requests arrive.
        System.setProperty(InMemoryServer.JOB_STEP_MILLIS, "400");
        login();
        String id = importJob(inputs);
        ServerClcProcess process = new ServerClcProcess(manager, status(id), null);
        // a control request is ignored while the previous one is still being sent: ask until the server has it
        await(() -> status(id).isSuspended() || control(process::doSuspend), "suspended");
        // The local process reads state only from its reflection, so it is refreshed before
        // isSuspended is checked.
        process.setServerProcessReflection(status(id), null);
        assertTrue(process.isSuspended());
        await(() -> !status(id).isSuspended() || control(process::doResume), "resumed");
        await(() -> status(id).isDone() || control(process::doStop), "stopped");
        process.setServerProcessReflection(status(id), null);
        assertTrue(process.isDone());
        assertEquals(ClcProcess.TerminationReason.CANCELLED, process.createTerminatedProcess(manager).getTerminatedReason());
        // The server records the logged-in user as the one who stopped the job.
        assertEquals(USER, status(id).getWasStoppedBy());
    }

    @Test
    void lostConnectionShowsTheReconnectDialogUntilTheServerAnswersAgain() throws Exception {
        // A copy-on-write list tolerates listener calls arriving from threads other than the
        // test's.
        List<String> states = new CopyOnWriteArrayList<>();
        ProcessMonitor.addConnectionQualityStateListener(new ConnectionQualityStateListener() {
            @Override
            public void onConnectionProblem(Exception e) {
                states.add("problem");
            }

            @Override
            public void onConnectionOK() {
                states.add("ok");
            }
        });
        login();
        // From here the facade's calls fail as if the network were down; the finally below
        // restores this even if the wait times out.
        InMemoryServer.get().setReachable(false);
        try {
            ProcessMonitor.getServerProcessesAndSynchronize(manager, false);
            ProcessMonitor.getServerProcessesAndSynchronize(manager, false); // still lost: told once
            await(() -> reconnectDialogShowing(), "the reconnect dialog");
        } finally {
            InMemoryServer.get().setReachable(true);
        }
        // The first synchronization after the server answers again reports "ok" and closes the
        // dialog.
        ProcessMonitor.getServerProcessesAndSynchronize(manager, false);
        await(() -> !reconnectDialogShowing(), "the reconnect dialog to close");
        // Two failing synchronizations still give a single "problem", followed by one "ok".
        assertEquals(List.of("problem", "ok"), states);
        assertFalse(LoginManagerImpl.getManager().isLoggedIn()); // then the licence check logs out
    }

    private static boolean reconnectDialogShowing() {
        // Matches only a showing dialog, by its exact title.
        return Arrays.stream(Window.getWindows()).anyMatch(w -> w.isShowing() && w instanceof Dialog
                && "Reestablishing CLC Server Connection".equals(((Dialog) w).getTitle()));
    }

    /**
     * Always returns false so it can sit after || in an await condition: the request is sent only
     * while the condition is still false.
     */
    private static boolean control(Runnable request) {
        request.run();
        return false;
    }

    /**
     * Builds a bare job reflection with only id, user, classification and sorted child ids, enough
     * for building the tree.
     */
    private static ClcProcessReflection job(String id, String user, String classification, String... children) {
        ClcProcessReflection r = new ClcProcessReflection();
        r.setProcessID(id);
        r.setUsername(user);
        r.setCommandClassification(classification);
        r.setChildProcessIds(new TreeSet<>(List.of(children)));
        return r;
    }

    @Test
    void processTreeHidesInternalCommandsAndWorkflowSteps() throws Exception {
        // Classifications take the form "reference:parameters"; "wf" has two child jobs and
        // "batch" has one, and the rest have none.
        List<ClcProcessReflection> all = List.of(
                job("wf", "ann", "ServerCommandReference:WorkflowCommandParameters", "sub", "step"),
                job("sub", "ann", "ServerCommandReference:SubWorkflowCommandParameters"),
                job("step", "ann", "ServerCommandAlgoReference:ServerAlgoParameters"),
                job("batch", "bob", "CommandLineExecuterMasterReference:CommandLineExecuterMasterParameters", "node"),
                job("node", "bob", "CommandLineExecuterReference:CommandLineExecuterParameters"),
                job("direct", "ann", "DirectCommandReference:DirectCommandParameters"),
                job("import", "bob", "ServerImportCommandReference:ServerImporterParameters"));
        // The method is private; it is called with a null target, so it is static. The boolean and
        // the user name select the user filter.
        Method tree = ProcessMonitor.class.getDeclaredMethod("createMasterToChildProcessesMap", List.class, boolean.class, String.class);
        tree.setAccessible(true);
        // Unfiltered, the workflow keeps only its sub-workflow, the batch shows no child, and
        // "direct" and the child jobs are not masters.
        assertEquals("{batch=[], import=[], wf=[sub]}", ids(tree.invoke(null, all, false, null)));
        // With the filter on for "bob", only bob's masters remain, and ann's workflow disappears.
        assertEquals("{batch=[], import=[]}", ids(tree.invoke(null, all, true, "bob")));
    }

    private static String ids(Object tree) {
        // Reduces the tree to ids with sorted child sets in a TreeMap, so the text does not depend
        // on the map's iteration order.
        Map<String, Set<String>> result = new TreeMap<>();
        ((Map<?, ?>) tree).forEach((k, v) -> result.put(((ClcProcessReflection) k).getProcessID(),
                ((Set<?>) v).stream().map(c -> ((ClcProcessReflection) c).getProcessID()).collect(Collectors.toCollection(TreeSet::new))));
        return result.toString();
    }
}
