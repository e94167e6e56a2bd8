// Stand-in for the workbench host: the log a tool run writes.
package com.zalvevio.api.free.datatypes.batch;

import com.zalvevio.api.free.datatypes.ClcObject;

public class AlgoLog extends ClcObject {

    public AlgoLog() {
        super("Log");
    }
}
