// Stand-in for the workbench host: a folder of the server that holds BLAST databases.
package com.zalvevio.api.clc.commands.direct.model.blast;

public class BlastDbDirectoryVO {

    private final String blastDbDirectoryClcUrl;

    /** @param blastDbDirectoryClcUrl the server file URL of the folder */
    public BlastDbDirectoryVO(String blastDbDirectoryClcUrl) {
        this.blastDbDirectoryClcUrl = blastDbDirectoryClcUrl;
    }

    public String getBlastDbDirectoryClcUrl() {
        return blastDbDirectoryClcUrl;
    }
}
