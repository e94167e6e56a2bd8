// Stand-in for the workbench host: the workbench's root logger.
package com.zalvevio.api.clc.workbench;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class ClcWorkbenchLogger {

    public static final Logger Root = LoggerFactory.getLogger("clc");

}
