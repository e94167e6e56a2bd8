// Stand-in for the workbench host: a job of the in-memory CLC Server, run for a command executed through the facade.
package com.zalvevio.api.server.facade.impl;

import com.zalvevio.api.base.util.clcurl.ClcObjectUrl;
import com.zalvevio.api.base.util.clcurl.ClcServerObjectUrl;
import com.zalvevio.api.base.util.clcurl.ClcUrl;
import com.zalvevio.api.base.util.clcurl.ClcUrlFactory;
import com.zalvevio.api.base.util.clcurl.InvalidClcUrlException;
import com.zalvevio.api.server.command.ServerAlgoCommandFactory;
import com.zalvevio.api.server.facade.impl.InMemoryServer.Location;
import com.zalvevio.api.server.facade.impl.InMemoryServer.ServerSession;
import com.zalvevio.client.thin.helper.ThinExceptionHelper;
import com.zalvevio.client.thin.model.clcurl.ClcUrlParameter;
import com.zalvevio.client.thin.model.command.ServerCommandOutput;
import com.zalvevio.client.thin.model.command.ServerCommandReference;
import com.zalvevio.client.thin.model.command.algo.AlgoOutputPosting;
import com.zalvevio.client.thin.model.command.algo.ServerCommandAlgoOutput;
import com.zalvevio.client.thin.model.command.importer.ServerImporterOutput;
import com.zalvevio.client.thin.model.command.importer.ServerImporterParameters;
import com.zalvevio.client.thin.model.exceptions.ServiceException;
import com.zalvevio.client.thin.model.exceptions.ThinException;
import com.zalvevio.client.thin.model.executionenvironment.ServerExecutionEnvironment;
import com.zalvevio.client.thin.model.processes.ClcProcessReflection;
import com.zalvevio.client.thin.model.processes.ClcProcessTerminationReason;
import com.zalvevio.server.model.ClcUrlParameterWithAttachment;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.stream.Collectors;
import java.util.stream.Stream;

/**
 * A server job: runs in its own thread in steps (one per file or input), each taking the time of the setting
 * {@value InMemoryServer#JOB_STEP_MILLIS}; between steps it can be suspended, resumed and stopped.
 * An import copies the files into the destination folder; a rebuild of the index goes through all files of a
 * location; an algorithm run reads its input objects (the in-memory server has no algorithms, it makes no data).
 */
public final class InMemoryJob implements Runnable {

    private static final class Stopped extends Exception {
        private static final long serialVersionUID = 1L;
    }

    private final InMemoryServer server;
    private final String id;
    private final ServerSession session;
    private final ServerCommandReference command;
    private final ClcProcessReflection status = new ClcProcessReflection();
    private final ServerCommandOutput output;
    private Thread thread;
    private boolean stopRequested;

    InMemoryJob(InMemoryServer server, String id, ServerSession session, ServerCommandReference command) {
        this.server = server;
        this.id = id;
        this.session = session;
        this.command = command;
        try {
            this.output = command.getCommandOutputType().getClass().getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        status.setProcessID(id);
        status.setDescription(command.getName());
        status.setUsername(session.getUserName());
        status.setCreationTime(System.currentTimeMillis());
        status.setCommandClassification(command.getCommandClassification());
        ServerExecutionEnvironment environment = command.getCommandParameters().getExecutionEnvironment();
        status.setExecutingServerDescription(environment == null ? session.getHostName()
                : environment.getDescription() + " on " + session.getHostName());
        status.setStatusDescription("Queued");
        status.setProgress(0);
        status.setStoppable(true);
        status.setSuspendable(true);
    }

    public String getId() {
        return id;
    }

    String getUserName() {
        return session.getUserName();
    }

    /** A copy of the job's status. */
    public synchronized ClcProcessReflection getStatus() {
        return new ClcProcessReflection(status);
    }

    /** An empty output of the type this job gives. */
    public ServerCommandOutput getOutputType() {
        return command.getCommandOutputType();
    }

    /** The output so far, with the current status. */
    public synchronized ServerCommandOutput getOutput() {
        output.setProcessStatus(getStatus());
        return output;
    }

    void start() {
        thread = new Thread(this, "In-memory server " + id);
        thread.setDaemon(true);
        thread.start();
    }

    public synchronized void stop(String userName) {
        if (!status.isDone() && !stopRequested) {
            stopRequested = true;
            status.setWasStoppedBy(userName);
            notifyAll();
            thread.interrupt();
        }
    }

    public synchronized void suspend() {
        if (!status.isDone()) {
            status.setSuspended(true);
            status.setStatusDescription("Suspended");
        }
    }

    public synchronized void resume() {
        if (status.isSuspended()) {
            status.setSuspended(false);
            status.setStatusDescription("Running");
            notifyAll();
        }
    }

    @Override
    public void run() {
        synchronized (this) {
            status.setJobStartTime(System.currentTimeMillis());
            if (!status.isSuspended()) {
                status.setStatusDescription("Running");
            }
        }
        try {
            if (command.getCommandParameters() instanceof ServerImporterParameters) {
                runImport((ServerImporterParameters) command.getCommandParameters());
            } else if (InMemoryServer.REBUILD_INDEX_COMMAND.equals(command.getId())) {
                runRebuildIndex();
            } else {
                runAlgorithm();
            }
            synchronized (this) {
                if (stopRequested) {
                    throw new Stopped();
                }
            }
            finish(ClcProcessTerminationReason.FINISHED_NORMALLY, "Done", null);
        } catch (Stopped stopped) {
            finish(ClcProcessTerminationReason.CANCELLED, "Stopped", null);
        } catch (Exception e) {
            finish(ClcProcessTerminationReason.ERROR_OCCURRED, "Failed", e);
        }
    }

    private void runImport(ServerImporterParameters parameters) throws Stopped, IOException, ServiceException {
        ClcObjectUrl destination = objectUrl(parameters.getInsertionPoint().getClcUrl());
        File folder = destination == null ? null : server.resolve(destination);
        if (folder == null || !folder.isDirectory()) {
            throw new IllegalArgumentException("The import destination " + parameters.getInsertionPoint().getClcUrl()
                    + " is not a folder of a server file location");
        }
        List<ClcUrlParameter> files = parameters.getFilesToImport();
        for (int i = 0; i < files.size(); i++) {
            ClcUrlParameter file = files.get(i);
            step(i, files.size(), "Importing " + file.getResourceName());
            File target;
            if (file instanceof ClcUrlParameterWithAttachment && ((ClcUrlParameterWithAttachment) file).dataHandler != null) {
                target = freeName(folder, file.getResourceName());
                try (InputStream in = ((ClcUrlParameterWithAttachment) file).dataHandler.getInputStream()) {
                    Files.copy(in, target.toPath());
                }
            } else {
                File source = server.serverFile(file.getClcUrl());
                if (!source.isFile()) {
                    throw new IllegalArgumentException(file.getClcUrl() + " is not a file");
                }
                target = freeName(folder, source.getName());
                Files.copy(source.toPath(), target.toPath());
            }
            String path = destination.getPath().isEmpty() ? target.getName() : destination.getPath() + "/" + target.getName();
            ClcServerObjectUrl url = new ClcServerObjectUrl(session.getHostName(), session.getPort(), destination.getLocationId(), path);
            synchronized (this) {
                ((ServerImporterOutput) output).getImportedObjectReferences().add(new ClcUrlParameter(target.getName(), url.asString()));
            }
        }
        post("Imported " + files.size() + " file(s) into " + destination.asString());
    }

    private void runRebuildIndex() throws Stopped, IOException {
        Object modelId = command.getCommandParameters().getParameters().get(InMemoryServer.REBUILD_INDEX_MODEL_PARAMETER);
        Location location = modelId == null ? null : server.getLocation(modelId.toString());
        if (location == null) {
            throw new IllegalArgumentException("The server has no file location " + modelId);
        }
        List<Path> files;
        try (Stream<Path> walk = Files.walk(location.getFolder().toPath())) {
            files = walk.filter(Files::isRegularFile).collect(Collectors.toList());
        }
        for (int i = 0; i < files.size(); i++) {
            step(i, files.size(), "Indexing " + files.get(i).getFileName());
        }
        post("Index of " + location.getName() + " rebuilt: " + files.size() + " element(s)");
    }

    private void runAlgorithm() throws Stopped {
        Map<?, ?> parameters = command.getCommandParameters().getParameters();
        Map<Integer, String> inputs = new TreeMap<>();
        for (Map.Entry<?, ?> entry : parameters.entrySet()) {
            String key = String.valueOf(entry.getKey());
            if (key.startsWith(ServerAlgoCommandFactory.INPUT_PARAMETER_PREFIX)) {
                inputs.put(Integer.valueOf(key.substring(ServerAlgoCommandFactory.INPUT_PARAMETER_PREFIX.length())), String.valueOf(entry.getValue()));
            }
        }
        List<String> urls = new ArrayList<>(inputs.values());
        for (int i = 0; i < urls.size(); i++) {
            ClcObjectUrl url = objectUrl(urls.get(i));
            File input = url == null ? null : server.resolve(url);
            if (input == null || !input.exists()) {
                throw new IllegalArgumentException("The input " + urls.get(i) + " is not on the server");
            }
            step(i, urls.size(), "Reading " + input.getName());
            AlgoOutputPosting posting = new AlgoOutputPosting();
            posting.setPosting("Read " + input.getName() + " (" + input.length() + " bytes)");
            posting.setTimestampMilis(System.currentTimeMillis());
            synchronized (this) {
                ((ServerCommandAlgoOutput) output).getMessages().add(posting);
            }
        }
        post(command.getName() + " ran on " + urls.size() + " input(s)");
    }

    private static ClcObjectUrl objectUrl(String url) {
        try {
            ClcUrl<?> parsed = ClcUrlFactory.createClcUrl(url);
            return parsed instanceof ClcObjectUrl ? (ClcObjectUrl) parsed : null;
        } catch (InvalidClcUrlException e) {
            return null;
        }
    }

    private static File freeName(File folder, String name) {
        File file = new File(folder, new File(name).getName());
        for (int n = 2; file.exists(); n++) {
            file = new File(folder, n + "_" + new File(name).getName());
        }
        return file;
    }

    /** Waits while suspended, stops if asked to, sets the progress and takes the step's time. */
    private void step(int done, int total, String description) throws Stopped {
        synchronized (this) {
            try {
                while (status.isSuspended() && !stopRequested) {
                    wait();
                }
            } catch (InterruptedException e) {
                // only a stop interrupts the job
            }
            if (stopRequested) {
                throw new Stopped();
            }
            status.setProgress(done * 100 / total);
            status.setStatusDescription(description);
        }
        try {
            // Unlike a real job, whose steps last as long as their work, a step here does nothing
            // but sleep for the configured time. Long.getLong gives 0 when the property is unset
            // or is not a number, so by default every step passes at once.
            Thread.sleep(Long.getLong(InMemoryServer.JOB_STEP_MILLIS, 0L));
        } catch (InterruptedException e) {
            // only a stop interrupts the job; the next step sees it
        }
    }

    private synchronized void post(String message) {
        status.setLastPostedMessage(message);
    }

    private synchronized void finish(ClcProcessTerminationReason reason, String description, Exception exception) {
        status.setDone(true);
        status.setStoppable(false);
        status.setSuspendable(false);
        status.setSuspended(false);
        status.setTerminationReason(reason);
        status.setStatusDescription(description);
        if (reason == ClcProcessTerminationReason.FINISHED_NORMALLY) {
            status.setProgress(100);
        }
        if (exception != null) {
            ThinException thin = new ThinException();
            ThinExceptionHelper.fromThickToThin(thin, exception);
            status.getProcessExceptions().add(thin);
        }
    }
}
