// Stand-in for the workbench host: progress and cancellation of a running task.
package com.zalvevio.api.base.process;

public interface Activity {

    /** Progress between 0 and 1, or NaN when unknown. */
    void setProgress(double progress);

    void setCurrentActivity(String description);

    boolean shouldStop();
}
