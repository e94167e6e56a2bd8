// Stand-in for the workbench host: a named CLC URL chosen as a parameter (e.g. a server file).
package com.zalvevio.api.base.algorithm.parameter;

import java.io.Serializable;

public class ClcUrlBean implements Serializable {

    private static final long serialVersionUID = 1L;

    private final String url;
    private final String name;
    private final boolean folder;

    public ClcUrlBean(String url, String name, boolean folder) {
        this.url = url;
        this.name = name;
        this.folder = folder;
    }

    public String getUrl() {
        return url;
    }

    public String getName() {
        return name;
    }
}
