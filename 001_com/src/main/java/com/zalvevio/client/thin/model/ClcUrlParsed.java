/*
 * Holds the pieces of a parsed CLC URL: its kind, a root string and a list of sub-path strings,
 * each of which stays null until it is set.
 */
package com.zalvevio.client.thin.model;

import java.util.List;

public class ClcUrlParsed implements CommonBeanSerialization {
    private static final long serialVersionUID = -2558197541378481196L;
    private String rootString;
    private List<String> subPathStrings;
    private ClcUrlParsedType clcUrlParsedType;


    public ClcUrlParsed() {
        super();
    }

    public String getRootString() {
        return rootString;
    }

    public void setRootString(String rootString) {
        this.rootString = rootString;
    }

    public List<String> getSubPathStrings() {
        return subPathStrings;
    }

    /**
     * Stores the given list itself, not a copy, so later changes made by the caller show through
     * the getter.
     */
    public void setSubPathStrings(List<String> subPathStrings) {
        this.subPathStrings = subPathStrings;
    }

    public ClcUrlParsedType getClcUrlParsedType() {
        return clcUrlParsedType;
    }

    public void setClcUrlParsedType(ClcUrlParsedType clcUrlParsedType) {
        this.clcUrlParsedType = clcUrlParsedType;
    }

    /**
     * Prints the fields in the order type, root, sub-paths; a null list prints as null.
     */
    @Override
    public String toString() {
        return "ClcUrlParsed [clcUrlParsedType=" + clcUrlParsedType + ", rootString=" + rootString + ", subPathStrings="
                + subPathStrings + "]";
    }
}
