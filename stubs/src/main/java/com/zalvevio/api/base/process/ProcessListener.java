// Stand-in for the workbench host: listens to the process list.
package com.zalvevio.api.base.process;

public interface ProcessListener {

    void tick();

    void currentProcessStateChanged(ClcProcess process);

    void processAdded(ClcProcess process);

    void processRemoved(ClcProcess process);

    /** A stopped process was replaced by its terminated form. */
    void processSubstituted(ClcProcess oldProcess, ClcProcess newProcess);
}
