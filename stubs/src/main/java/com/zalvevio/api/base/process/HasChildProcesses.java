// Stand-in for the workbench host: a process shown with child processes below it.
package com.zalvevio.api.base.process;

import java.util.List;

public interface HasChildProcesses {

    List<? extends ClcProcess> getChildProcesses();
}
