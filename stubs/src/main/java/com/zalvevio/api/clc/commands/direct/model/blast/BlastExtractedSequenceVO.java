// Stand-in for the workbench host: a sequence taken out of a BLAST database on the server.
package com.zalvevio.api.clc.commands.direct.model.blast;

public class BlastExtractedSequenceVO {

    /** The residues. */
    public final String sequence;
    private final String name;
    private final String sequenceType;

    /** @param sequenceType an AlphabetTools type (DNA, RNA, PROTEIN) */
    public BlastExtractedSequenceVO(String name, String sequence, String sequenceType) {
        this.name = name;
        this.sequence = sequence;
        this.sequenceType = sequenceType;
    }

    public String getName() {
        return name;
    }

    public String getSequenceType() {
        return sequenceType;
    }
}
