// Stand-in for the workbench host: a BLAST database on the server, as the server lists it.
package com.zalvevio.api.clc.commands.direct.model.blast;

public class BlastIndexVO {

    private final String databaseName;
    private final String location;
    private final String description;
    private final String type;
    private final long numberOfSequences;
    private final long numberOfResidues;
    private final long date;

    /** @param type a BlastDatabaseType name */
    public BlastIndexVO(String databaseName, String location, String description, String type, long numberOfSequences,
            long numberOfResidues, long date) {
        this.databaseName = databaseName;
        this.location = location;
        this.description = description;
        this.type = type;
        this.numberOfSequences = numberOfSequences;
        this.numberOfResidues = numberOfResidues;
        this.date = date;
    }

    public String getDatabaseName() {
        return databaseName;
    }

    public String getLocation() {
        return location;
    }

    public String getDescription() {
        return description;
    }

    public String getType() {
        return type;
    }

    public long getNumberOfSequences() {
        return numberOfSequences;
    }

    public long getNumberOfResidues() {
        return numberOfResidues;
    }

    /** When the database was last changed, in milliseconds since 1970. */
    public long getDate() {
        return date;
    }
}
