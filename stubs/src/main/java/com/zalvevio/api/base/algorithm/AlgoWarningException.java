// Stand-in for the workbench host: an algorithm finished but reported warnings.
package com.zalvevio.api.base.algorithm;

import java.util.Arrays;
import java.util.List;

public class AlgoWarningException extends Exception {

    private static final long serialVersionUID = 1L;

    /** The warnings, one a line (this is also how a warning sent by the server is recreated). */
    public AlgoWarningException(String message) {
        super(message);
    }

    public List<String> getMessages() {
        return Arrays.asList(getMessage().split("\n"));
    }
}
