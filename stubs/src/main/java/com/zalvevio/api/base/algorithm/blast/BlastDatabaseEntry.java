// Stand-in for the workbench host: a BLAST database that BLAST can search.
package com.zalvevio.api.base.algorithm.blast;

import java.io.Serializable;
import java.util.Date;

public interface BlastDatabaseEntry extends Serializable {

    String getName();

    /** Where the database is; the factory that listed it reads it from there. */
    String getLocation();

    BlastDatabaseType getType();

    long getNumberOfSequences();

    long getNumberOfResidues();

    String getDescription();

    Date getDate();
}
