// Stand-in for the workbench host: a plain thread-safe Activity.
package com.zalvevio.api.base.process;

public class ProgressMeasurer implements Activity {

    private volatile double progress;
    private volatile String currentActivity = "";

    @Override
    public void setProgress(double progress) {
        this.progress = progress;
    }

    @Override
    public void setCurrentActivity(String description) {
        this.currentActivity = description;
    }

    @Override
    public boolean shouldStop() {
        return false;
    }
}
