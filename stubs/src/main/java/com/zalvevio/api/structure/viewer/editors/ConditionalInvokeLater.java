// Stand-in for the workbench host: runs a task on the event dispatch thread once a condition holds, checking it
// again every so often and giving up after a while.
package com.zalvevio.api.structure.viewer.editors;

import javax.swing.Timer;

public abstract class ConditionalInvokeLater {

    private static final int CHECK_INTERVAL_MILLIS = 100;
    private static final long TIMEOUT_MILLIS = 10000;

    public abstract boolean isReady();

    public abstract void doRun();

    /** Called instead of {@link #doRun()} when the condition did not hold in time. */
    public void timedOut() {
    }

    public void invokeLater() {
        final long start = System.currentTimeMillis();
        final Timer timer = new Timer(CHECK_INTERVAL_MILLIS, null);
        timer.setInitialDelay(0);
        timer.addActionListener(e -> {
            if (isReady()) {
                timer.stop();
                doRun();
            } else if (System.currentTimeMillis() - start > TIMEOUT_MILLIS) {
                timer.stop();
                timedOut();
            }
        });
        timer.start();
    }
}
