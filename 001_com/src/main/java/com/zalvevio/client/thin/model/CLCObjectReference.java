/*
 * Identifies a stored object by its persistence model id and object id, with an optional display
 * name, and can turn the two ids into one string and back. Equality and hashing rest on the object
 * id alone, so references that differ only in model id or name count as the same. The copy
 * constructor and clone4log both copy the two ids and the name into a new instance.
 */
package com.zalvevio.client.thin.model;

import com.google.gwt.user.client.rpc.IsSerializable;

/**
 *
 * This class represents a serializable reference to a CLCObject.
 *
 */
public class CLCObjectReference implements IsSerializable {
    private String persistenceModelId;
    private String clcObjectId;
    private String objectName;
    /**
     * Separates the two ids in toString and is what the String constructor splits on, so both must
     * keep using the same value for a round trip to work.
     */
    private String DELIMITER = "com.zalvevio.client.thin.model.CLCObjectReference";

    public CLCObjectReference() {

    }


    public CLCObjectReference(CLCObjectReference cloneFrom) {
        this.persistenceModelId = cloneFrom.getPersistenceModelId();
        this.clcObjectId = cloneFrom.getClcObjectId();
        this.objectName = cloneFrom.getObjectName();
    }

    public CLCObjectReference(String persistenceModelId, String clcObjectId) {
        this.persistenceModelId = persistenceModelId;
        this.clcObjectId = clcObjectId;
    }

    public CLCObjectReference(String persistenceModelId, String clcObjectId, String objectName) {
        this.persistenceModelId = persistenceModelId;
        this.clcObjectId = clcObjectId;
        this.objectName = objectName;
    }

    public String getPersistenceModelId() {
        return persistenceModelId;
    }

    public void setPersistenceModelId(String persistenceModelId) {
        this.persistenceModelId = persistenceModelId;
    }

    public String getClcObjectId() {
        return clcObjectId;
    }

    public void setClcObjectId(String clcObjectId) {
        this.clcObjectId = clcObjectId;
    }


    /**
     * Uses instanceof, so a subclass such as CLCUrlReference can equal a plain reference with the
     * same object id; two references whose ids are both null are also equal.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj instanceof CLCObjectReference) {
            String clcObjectId = ((CLCObjectReference) obj).getClcObjectId();
            if (clcObjectId == null) {
                return getClcObjectId() == null;
            }
            return clcObjectId.equals(getClcObjectId());
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        String clcObjectId = getClcObjectId();
        return clcObjectId == null ? 0 : clcObjectId.hashCode();
    }


    /**
     * objectName is left out, so parsing this string back restores only the two ids; for model
     * "pm1" and id "o7" the result is "pm1", then the delimiter, then "o7".
     */
    public String toString() {
        return getPersistenceModelId() + DELIMITER + getClcObjectId();
    }

    /**
     * Any input that does not split into exactly two parts leaves both ids null, as does null
     * input; since split drops trailing empty strings, an empty object id also ends up this way.
     */
    public CLCObjectReference(String fromString) {
        if (fromString != null) {
            String[] args = fromString.split(DELIMITER);
            if (args.length == 2) {
                setPersistenceModelId(args[0]);
                setClcObjectId(args[1]);
            }
        }
    }


    public String getObjectName() {
        return objectName;
    }

    public void setObjectName(String objectName) {
        this.objectName = objectName;
    }

    /**
     * Always builds a plain CLCObjectReference, so fields added by subclasses are not carried into
     * the clone.
     */
    public CLCObjectReference clone4log() {
        CLCObjectReference clone = new CLCObjectReference(persistenceModelId, clcObjectId);
        clone.setObjectName(getObjectName());
        return clone;
    }
}
