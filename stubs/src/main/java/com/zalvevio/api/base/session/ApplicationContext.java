// Stand-in for the workbench host: what a running program offers to tools and processes.
package com.zalvevio.api.base.session;

import com.zalvevio.api.base.process.ProcessManager;

public interface ApplicationContext {

    ProcessManager getProcessManager();
}
