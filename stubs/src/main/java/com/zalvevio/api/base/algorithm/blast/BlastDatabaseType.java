// Stand-in for the workbench host: the kind of residues a BLAST database holds.
package com.zalvevio.api.base.algorithm.blast;

public enum BlastDatabaseType {
    NUCLEOTIDE,
    PROTEIN
}
