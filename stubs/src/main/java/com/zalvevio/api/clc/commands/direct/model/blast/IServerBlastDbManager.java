// Stand-in for the workbench host: the BLAST databases of the server, reached by direct commands.
package com.zalvevio.api.clc.commands.direct.model.blast;

import java.util.LinkedHashMap;
import java.util.List;

public interface IServerBlastDbManager {

    List<BlastIndexVO> getBlastIndexes() throws IllegalBlastDbLocation;

    BlastDbLocationsVO getBlastDbLocations() throws IllegalBlastDbLocation;

    /** The sequences of the database (its location as listed) with the given names, in database order. */
    List<BlastExtractedSequenceVO> extractSequencesFromBlast(String location, List<String> sequenceNames) throws IllegalBlastDbLocation;

    /** The names and lengths of all sequences of the database, in database order. */
    LinkedHashMap<String, Integer> extractSequenceInfoFromDatabase(String location) throws IllegalBlastDbLocation;
}
