/*
 * Polls the server for process state on its own thread until stopped or interrupted. Each round
 * sleeps, then synchronizes through ProcessMonitor unless updates are skipped, and doubles the
 * next pause when a round took longer than the base delay.
 */
package com.zalvevio.client.server.process;

import com.zalvevio.api.base.logging.ClcLogger;
import com.zalvevio.api.free.workbench.WorkbenchManager;

import org.slf4j.Logger;

public class ServerProcessMonitorThread extends Thread {

    private boolean continuousSync = true;
    private WorkbenchManager manager;
    /**
     * The base pause is 3000 ms and the extra delay is 0 or equal to the base, so each pause is
     * 3000 or 6000 ms.
     */
    private long syncStartTime, syncDuration, syncDelay = (long)3000,
        serverUnloadDelay = (long)0;
    private boolean skipUpdate;

    private static final Logger LOGGER =
        ClcLogger.getLogger(ClcLogger.Core, ServerProcessMonitorThread.class);

    public ServerProcessMonitorThread(String name,
                                      WorkbenchManager manager) {
        super(name);
        this.manager = manager;
        this.skipUpdate = false;
    }

    public void setSkipUpdate(boolean skipUpdate) {
        this.skipUpdate = skipUpdate;
    }

    public void setContinuousSync(boolean continuousSync) {
        this.continuousSync = continuousSync;
    }

    @Override
    public void run() {
        super.run();
        // An interrupt during sleep ends the loop by clearing continuousSync; any other exception
        // is logged and polling goes on.
        while (continuousSync) {
            try {
                sleep(syncDelay + serverUnloadDelay); // let's be polite
                // Rechecked after sleeping so a stop request made during the sleep skips the sync;
                // while skipUpdate is set, the extra delay keeps its last value.
                if (continuousSync && !skipUpdate) {
                    syncStartTime = System.currentTimeMillis();
                    ProcessMonitor.getServerProcessesAndSynchronize(manager, false);
                    syncDuration = System.currentTimeMillis() - syncStartTime;
                    // For example, a sync lasting 4200 ms exceeds 3000, so the next sleep is 6000
                    // ms; a later sync of 1000 ms brings it back to 3000.
                    if (syncDuration > syncDelay) {
                        // to short of an interval to syncronize - slow down!
                        // not the best of deterministic timings, but things aren't either
                        serverUnloadDelay = syncDelay;
                    } else {
                        serverUnloadDelay = (long)0;
                    }
                }
            } catch (InterruptedException e) {
                // be an honest thread
                continuousSync = false;
            } catch (Exception e) {
                // catch whatever that slipped through earlier
                LOGGER.error("Error while synchronizing server jobs", e);
            }
        }
    }
}
