// Stand-in for the workbench host: a problem found in a molecule project (e.g. while importing it).
package com.zalvevio.api.structure.base.datatypes;

public class Issue {

    private final String category;
    private final String description;
    private final String location;

    public Issue(String category, String description, String location) {
        this.category = category;
        this.description = description;
        this.location = location;
    }

    public String getCategory() {
        return category;
    }

    public String getDescription() {
        return description;
    }

    /** Where the issue was found (e.g. file and line). */
    public String getLocation() {
        return location;
    }

    @Override
    public String toString() {
        return category + ": " + description;
    }
}
