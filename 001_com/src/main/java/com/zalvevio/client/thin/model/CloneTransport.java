package com.zalvevio.client.thin.model;

import java.util.ArrayList;
import java.util.List;

/**
 *
 * Class for transporting objects that are going to be cloned.
 *
 */
public class CloneTransport implements CommonBeanSerialization {
    private static final long serialVersionUID = -4469317141013939278L;
    /**
     * Starts as an empty list, but the setter accepts null, so readers may still get null.
     */
    private List<?> cloneObjects = new ArrayList<>();

    public List<?> getCloneObjects() {
        return cloneObjects;
    }

    public void setCloneObjects(List<?> cloneObjects) {
        this.cloneObjects = cloneObjects;
    }

}
