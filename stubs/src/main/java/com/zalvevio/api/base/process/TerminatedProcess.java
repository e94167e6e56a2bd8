// Stand-in for the workbench host: a finished process as it stays listed in the Processes tab.
package com.zalvevio.api.base.process;

import com.zalvevio.api.base.session.ApplicationContext;

public class TerminatedProcess extends ClcProcess {

    private final ClcProcess original;
    private final String description;
    private final int progress;

    public TerminatedProcess(ClcProcess original, ApplicationContext context) {
        super(context);
        this.original = original;
        this.description = original.getDescription();
        this.progress = original.getProgress();
        setStartTime(original.getStartTime());
        setIcon(original.getIcon());
    }

    @Override
    public String getDescription() {
        return description;
    }

    @Override
    public int getProgress() {
        return progress;
    }

    /** The reason set on this process, else the one the original process was given when it stopped. */
    @Override
    public TerminationReason getTerminatedReason() {
        TerminationReason own = super.getTerminatedReason();
        return own != null ? own : original.getTerminatedReason();
    }

    @Override
    public boolean isDone() {
        return true;
    }

    @Override
    public boolean isStoppable() {
        return false;
    }

    @Override
    public TerminatedProcess createTerminatedProcess(ApplicationContext context) {
        return this;
    }
}
