// Stand-in for the workbench host: a process in the Processes tab (a local task or a mirrored server job).
package com.zalvevio.api.base.process;

import com.zalvevio.api.base.session.ApplicationContext;

import javax.swing.Icon;

public abstract class ClcProcess implements Runnable, Comparable<ClcProcess> {

    public enum TerminationReason {
        FINISHED_NORMALLY("Done"),
        CANCELLED("Cancelled"),
        ERROR_OCCURRED("Errors occurred: see log");

        private final String description;

        TerminationReason(String description) {
            this.description = description;
        }

        public String getDescription() {
            return description;
        }
    }

    private final ApplicationContext applicationContext;
    private Icon icon;
    private long startTime = System.currentTimeMillis();
    private volatile boolean stopped;
    private volatile boolean suspended;
    private TerminationReason terminationReason;

    protected ClcProcess(ApplicationContext applicationContext) {
        this.applicationContext = applicationContext;
    }

    public Icon getIcon() {
        return icon;
    }

    public void setIcon(Icon icon) {
        this.icon = icon;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    /** Whether closing the program while this process runs needs a warning. */
    public boolean giveShutDownWarning() {
        return !isDone();
    }

    /** Progress in percent. */
    public int getProgress() {
        return isDone() ? 100 : 0;
    }

    public abstract String getDescription();

    public String getDescToolTip() {
        return getDescription();
    }

    public String getStatusDescription() {
        if (isDone()) {
            return terminationReason == null ? "" : terminationReason.getDescription();
        }
        return isSuspended() ? "Suspended" : "Running";
    }

    public boolean isStoppable() {
        return !isDone();
    }

    public boolean isSuspendable() {
        return false;
    }

    public void cleanup() {
    }

    /** Starts the process: runs it in its own thread and stops it when run returns. */
    public synchronized void start() {
        Thread thread = new Thread(() -> {
            try {
                run();
            } finally {
                doStop();
            }
        }, getDescription());
        thread.setDaemon(true);
        thread.start();
    }

    @Override
    public void run() {
    }

    /** Marks the process as stopped; a listed process is then replaced by its terminated form. */
    public void doStop() {
        synchronized (this) {
            if (stopped) {
                return;
            }
            stopped = true;
            if (terminationReason == null) {
                terminationReason = TerminationReason.FINISHED_NORMALLY;
            }
        }
        cleanup();
        if (applicationContext != null && applicationContext.getProcessManager() != null) {
            applicationContext.getProcessManager().processStopped(this);
        }
    }

    public void doAbort() {
        setTerminationReason(TerminationReason.CANCELLED);
    }

    public void doSuspend() {
        suspended = true;
    }

    public void doResume() {
        suspended = false;
    }

    public boolean isDone() {
        return stopped;
    }

    public boolean isSuspended() {
        return suspended;
    }

    public TerminationReason getTerminatedReason() {
        return terminationReason;
    }

    public void setTerminationReason(TerminationReason terminationReason) {
        this.terminationReason = terminationReason;
    }

    public TerminatedProcess createTerminatedProcess(ApplicationContext context) {
        return new TerminatedProcess(this, context);
    }

    /** Orders processes by start time. */
    @Override
    public int compareTo(ClcProcess other) {
        return Long.compare(getStartTime(), other.getStartTime());
    }
}
