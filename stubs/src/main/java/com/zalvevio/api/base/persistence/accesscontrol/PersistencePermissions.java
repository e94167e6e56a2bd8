// Stand-in for the workbench host: the read and write permission of one group on a folder.
package com.zalvevio.api.base.persistence.accesscontrol;

import java.util.Comparator;

public class PersistencePermissions {

    public static final Comparator<PersistencePermissions> LexicalGroupComparator =
            Comparator.comparing(PersistencePermissions::getGroupId, String.CASE_INSENSITIVE_ORDER);

    private final String groupId;
    private final boolean read;
    private final boolean write;

    public PersistencePermissions(String groupId, boolean read, boolean write) {
        this.groupId = groupId;
        this.read = read;
        this.write = write;
    }

    public String getGroupId() {
        return groupId;
    }

    public boolean canRead() {
        return read;
    }

    public boolean canWrite() {
        return write;
    }
}
