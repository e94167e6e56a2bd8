// Stand-in for the workbench host: told when the workbench closes.
package com.zalvevio.api.free.workbench;

public interface ExitListener {

    /** Before anything is closed. */
    void prepareExit();

    /** When the workbench closes. */
    void exit();
}
