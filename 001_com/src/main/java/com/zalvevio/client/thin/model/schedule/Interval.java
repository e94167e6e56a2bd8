/*
 * Two long durations in milliseconds, the gap between runs and the delay before the first run,
 * kept as bean properties with no checks.
 */
package com.zalvevio.client.thin.model.schedule;

import com.zalvevio.client.thin.model.CommonBeanSerialization;

public class Interval implements CommonBeanSerialization {

    private static final long serialVersionUID = -6071158747793534501L;

    /**
     * Defaults to 0 and accepts any long, including negatives; no unit conversion is done here.
     */
    private long milisecondsBetweenExecutions;

    private long milisecondsToFirstExecution;

    public long getMilisecondsBetweenExecutions() {
        return milisecondsBetweenExecutions;
    }

    public void setMilisecondsBetweenExecutions(long milisecondsBetweenExecutions) {
        this.milisecondsBetweenExecutions = milisecondsBetweenExecutions;
    }

    public long getMilisecondsToFirstExecution() {
        return milisecondsToFirstExecution;
    }

    public void setMilisecondsToFirstExecution(long milisecondsToFirstExecution) {
        this.milisecondsToFirstExecution = milisecondsToFirstExecution;
    }

}
