// Stand-in for the workbench host: the list of processes shown in the Processes tab.
package com.zalvevio.api.base.process;

import com.zalvevio.api.base.session.ApplicationContext;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class ProcessManager {

    private final ApplicationContext context;
    private final List<ClcProcess> processes = new CopyOnWriteArrayList<>();
    private final List<ProcessListener> listeners = new CopyOnWriteArrayList<>();

    public ProcessManager(ApplicationContext context) {
        this.context = context;
    }

    /** A snapshot of the processes. */
    public List<ClcProcess> getProcesses() {
        return new ArrayList<>(processes);
    }

    public void addProcess(ClcProcess process) {
        if (!processes.contains(process)) {
            processes.add(process);
            listeners.forEach(l -> l.processAdded(process));
        }
    }

    public void removeProcess(ClcProcess process) {
        if (processes.remove(process)) {
            listeners.forEach(l -> l.processRemoved(process));
        }
    }

    public void fireCurrentStateChanged(ClcProcess process) {
        listeners.forEach(l -> l.currentProcessStateChanged(process));
    }

    public void addProcessListener(ProcessListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeProcessListener(ProcessListener listener) {
        listeners.remove(listener);
    }

    /** Called when a listed process stops: it is replaced by its terminated form. */
    void processStopped(ClcProcess process) {
        int index = processes.indexOf(process);
        if (index < 0 || process instanceof TerminatedProcess) {
            return;
        }
        TerminatedProcess terminated = process.createTerminatedProcess(context);
        processes.set(index, terminated);
        listeners.forEach(l -> l.processSubstituted(process, terminated));
    }
}
