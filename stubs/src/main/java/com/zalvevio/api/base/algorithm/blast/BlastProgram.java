// Stand-in for the workbench host: the BLAST programs.
package com.zalvevio.api.base.algorithm.blast;

public enum BlastProgram {
    BLASTN,
    BLASTP,
    BLASTX,
    TBLASTN,
    TBLASTX
}
