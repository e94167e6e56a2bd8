/*
 * Groups file entries into one serializable bean: a list of SafeFileLocation items and an optional
 * parent entry, superLocation, which starts as null.
 */
package com.zalvevio.client.thin.model.safefile;

import com.zalvevio.client.thin.model.CommonBeanSerialization;

import java.util.ArrayList;
import java.util.List;

public class SafeFileLocations implements CommonBeanSerialization {
    private static final long serialVersionUID = -2700251659408378359L;
    /**
     * Starts as an empty list, but the setter accepts any list, including null; the getter returns
     * the stored list itself, not a copy.
     */
    private List<SafeFileLocation> safeFileLocations = new ArrayList<SafeFileLocation>();
    private SafeFileLocation superLocation=null;

    public List<SafeFileLocation> getSafeFileLocations() {
        return safeFileLocations;
    }
    public void setSafeFileLocations(List<SafeFileLocation> safeFileLocations) {
        this.safeFileLocations = safeFileLocations;
    }
    public SafeFileLocation getSuperLocation() {
        return superLocation;
    }
    public void setSuperLocation(SafeFileLocation superLocation) {
        this.superLocation = superLocation;
    }
}
