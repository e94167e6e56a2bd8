/*
 * Serializable bean giving a group name separate read and write flags, each set independently of
 * the other.
 */
package com.zalvevio.client.thin.model.persistence;

import com.zalvevio.client.thin.model.CommonBeanSerialization;

public class TransportPermissionObject implements CommonBeanSerialization {

    private static final long serialVersionUID = -7919292555755328625L;

    /**
     * Null until setGroup is called; both flags default to false, so a fresh instance grants
     * neither read nor write.
     */
    private String group;

    private boolean readable;

    private boolean writable;

    public String getGroup() {
        return group;
    }

    public boolean isReadable() {
        return readable;
    }

    public boolean isWritable() {
        return writable;
    }

    public void setGroup(String group) {
        this.group = group;
    }

    public void setReadable(boolean readable) {
        this.readable = readable;
    }

    public void setWritable(boolean writable) {
        this.writable = writable;
    }
}
