// Stand-in for the workbench host: a process that runs elsewhere and is mirrored here.
package com.zalvevio.api.base.process;

import java.util.Set;

public interface RemoteClcProcess {

    Set<String> getChildProcessIds();
}
