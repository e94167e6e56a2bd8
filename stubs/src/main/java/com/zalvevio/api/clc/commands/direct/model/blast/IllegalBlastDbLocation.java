// Stand-in for the workbench host: the server's BLAST database folder or a database in it cannot be used.
package com.zalvevio.api.clc.commands.direct.model.blast;

public class IllegalBlastDbLocation extends Exception {

    private static final long serialVersionUID = 1L;

    public IllegalBlastDbLocation(String message) {
        super(message);
    }
}
