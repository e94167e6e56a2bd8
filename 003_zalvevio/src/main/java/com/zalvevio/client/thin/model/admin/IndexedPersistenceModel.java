/*
 * Holds the identifier, display name and index size of one persistence model as a mutable bean,
 * the element type of the list an index server status carries. Equality and hashing both cover all
 * three fields, so two entries match only when id, name and size all agree.
 */
package com.zalvevio.client.thin.model.admin;

import com.zalvevio.client.thin.model.CommonBeanSerialization;

import java.util.Objects;

/** Bean describing a single indexed persistence model
 */
public class IndexedPersistenceModel implements CommonBeanSerialization {
    private static final long serialVersionUID = 1L;

    private String persistenceModelId;
    private String persistenceModelName;
    private int indexSize;

    /**
     * Delegates to the three-argument constructor with empty strings and a size of zero, so a
     * default instance returns empty names rather than null.
     */
    public IndexedPersistenceModel() {
        this("", "", 0);
    }

    public IndexedPersistenceModel(final String persistenceModelId, final String persistenceModelName, final int indexSize) {
        this.persistenceModelId = persistenceModelId;
        this.persistenceModelName = persistenceModelName;
        this.indexSize = indexSize;
    }

    /**
     * Hashes the same three fields that equals compares, so equal entries always produce the same
     * hash; Objects.hash also accepts a null id or name.
     */
    @Override
    public int hashCode() {
        return Objects.hash(indexSize, persistenceModelId, persistenceModelName);
    }

    public String getPersistenceModelId() {
        return persistenceModelId;
    }

    public void setPersistenceModelId(final String persistenceModelId) {
        this.persistenceModelId = persistenceModelId;
    }

    public String getPersistenceModelName() {
        return persistenceModelName;
    }

    public void setPersistenceModelName(final String persistenceModelName) {
        this.persistenceModelName = persistenceModelName;
    }

    public int getIndexSize() {
        return indexSize;
    }

    public void setIndexSize(final int indexSize) {
        this.indexSize = indexSize;
    }

    @Override
    public boolean equals(final Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        // The exact class check means a subclass instance never equals an IndexedPersistenceModel,
        // even when every field is identical.
        if (getClass() != obj.getClass()) {
            return false;
        }
        IndexedPersistenceModel other = (IndexedPersistenceModel) obj;
        return indexSize == other.indexSize && Objects.equals(persistenceModelId, other.persistenceModelId) && Objects.equals(persistenceModelName, other.persistenceModelName);
    }

    @Override
    public String toString() {
        return "IndexedPersistenceModel [persistenceModelId=" + persistenceModelId + ", persistenceModelName=" + persistenceModelName + ", indexSize=" + indexSize + "]";
    }

}
