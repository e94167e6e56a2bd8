// Stand-in for the workbench host: the folders of the server that hold BLAST databases.
package com.zalvevio.api.clc.commands.direct.model.blast;

import java.util.List;

public class BlastDbLocationsVO {

    private final List<BlastDbDirectoryVO> blastDbLocations;

    public BlastDbLocationsVO(List<BlastDbDirectoryVO> blastDbLocations) {
        this.blastDbLocations = blastDbLocations;
    }

    public List<BlastDbDirectoryVO> getBlastDbLocations() {
        return blastDbLocations;
    }
}
