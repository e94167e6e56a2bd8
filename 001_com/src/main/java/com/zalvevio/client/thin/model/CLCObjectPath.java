package com.zalvevio.client.thin.model;

import com.google.gwt.user.client.rpc.IsSerializable;

/**
 * An element of an absolute path of CLCObjectPaths, where the father field is a reference to the parent object in the path.
 *
 */
public class CLCObjectPath extends CLCObjectReference implements IsSerializable {
    /**
     * Null at the root of the path. The father link takes no part in equals or hashCode, which
     * compare only the object id.
     */
    private CLCObjectPath father;

    public CLCObjectPath(String persistenceModelId, String clcObjectId) {
        super(persistenceModelId, clcObjectId);
    }

    public CLCObjectPath() {
    }

    public CLCObjectPath getFather() {
        return father;
    }

    public void setFather(CLCObjectPath father) {
        this.father = father;
    }

}
