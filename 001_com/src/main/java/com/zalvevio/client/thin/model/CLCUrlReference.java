/*
 * Adds a ClcUrlParameter to an object reference; equality and hashing are inherited, so two
 * references with the same object id are equal whatever parameters they carry.
 */
package com.zalvevio.client.thin.model;

import com.zalvevio.client.thin.model.clcurl.ClcUrlParameter;

/**
 *
 * A reference to a CLCObject that also carries a CLC URL parameter.
 *
 */
public class CLCUrlReference extends CLCObjectReference {
    private ClcUrlParameter clcUrlParameter;

    public CLCUrlReference(String persistenceModelId, String clcObjectId, ClcUrlParameter clcUrlParameter) {
        super(persistenceModelId, clcObjectId);
        this.clcUrlParameter = clcUrlParameter;
    }

    /**
     * Leaves every field null until the setters are called.
     */
    public CLCUrlReference() {
    }

    public ClcUrlParameter getClcUrlParameter() {
        return clcUrlParameter;
    }

    public void setClcUrlParameter(ClcUrlParameter clcUrlParameter) {
        this.clcUrlParameter = clcUrlParameter;
    }


}
