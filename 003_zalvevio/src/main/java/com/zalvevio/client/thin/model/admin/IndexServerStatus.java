package com.zalvevio.client.thin.model.admin;

import com.zalvevio.client.thin.model.CommonBeanSerialization;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/** Bean describing the status of an index server
 */
public class IndexServerStatus implements CommonBeanSerialization {
    /**
     * Changing this value makes instances written under the old value unreadable by Java
     * serialization.
     */
    private static final long serialVersionUID = 4475889371401909492L;

    /**
     * A new status counts as local until setLocal(false) is called. The remote URL, host and
     * description start empty, not null.
     */
    private boolean local = true;
    private boolean pingOk;
    private String remoteUrl = "";
    private String remoteHost = "";
    private List<IndexedPersistenceModel> indexedPersistenceModels;
    private String statusDescription = "";

    public IndexServerStatus() {
        pingOk = false;
        // Starts with an empty list so callers can add entries without a null check.
        // setIndexedPersistenceModels can still replace it with null, and equals, hashCode and
        // toString accept that.
        indexedPersistenceModels = new ArrayList<IndexedPersistenceModel>();
    }

    /** Flag indicating if this status is for local index */
    public boolean isLocal() {
        return local;
    }

    /** Flag indicating if this status is for local index */
    public void setLocal(final boolean local) {
        this.local = local;
    }

    /** The URL associated by a remote index server, provided this is not a local status */
    public String getRemoteUrl() {
        return remoteUrl;
    }

    /** The URL associated by a remote index server, provided this is not a local status */
    public void setRemoteUrl(final String remoteUrl) {
        this.remoteUrl = remoteUrl;
    }

    /** A human readable description of the status */
    public String getStatusDescription() {
        return statusDescription;
    }

    /** A human readable description of the status */
    public void setStatusDescription(final String statusDescription) {
        this.statusDescription = statusDescription;
    }

    /** If indexing server can be pinged */
    public boolean isPingOk() {
        return pingOk;
    }

    /** If indexing server can be pinged */
    public void setPingOk(final boolean pingOk) {
        this.pingOk = pingOk;
    }

    /** If the index server is remote, this is the host name */
    public String getRemoteHost() {
        return remoteHost;
    }

    /** If the index server is remote, this is the host name */
    public void setRemoteHost(final String remoteHost) {
        this.remoteHost = remoteHost;
    }

    /** List of the indexed persistence models and their indexsizes */
    public List<IndexedPersistenceModel> getIndexedPersistenceModels() {
        // Returns the held list itself, so adding or removing through it changes this bean, its
        // equals result and its hash code.
        return indexedPersistenceModels;
    }

    /** List of the indexed persistence models and their indexsizes */
    public void setIndexedPersistenceModels(final List<IndexedPersistenceModel> indexedPersistenceModels) {
        // Keeps the caller's list as given, so later changes the caller makes to that list show
        // through here.
        this.indexedPersistenceModels = indexedPersistenceModels;
    }

    @Override
    public int hashCode() {
        return Objects.hash(indexedPersistenceModels, local, pingOk, remoteHost, remoteUrl, statusDescription);
    }

    @Override
    public boolean equals(final Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        if (getClass() != obj.getClass()) {
            return false;
        }
        IndexServerStatus other = (IndexServerStatus) obj;
        // The lists are compared element by element and in order. The same models in a different
        // order make two statuses unequal.
        return Objects.equals(indexedPersistenceModels, other.indexedPersistenceModels) && local == other.local && pingOk == other.pingOk && Objects.equals(remoteHost, other.remoteHost)
                && Objects.equals(remoteUrl, other.remoteUrl) && Objects.equals(statusDescription, other.statusDescription);
    }

    @Override
    public String toString() {
        return "IndexServerStatus [local=" + local + ", pingOk=" + pingOk + ", remoteUrl=" + remoteUrl + ", remoteHost=" + remoteHost + ", indexedPersistenceModels=" + indexedPersistenceModels
                + ", statusDescription=" + statusDescription + "]";
    }

}
