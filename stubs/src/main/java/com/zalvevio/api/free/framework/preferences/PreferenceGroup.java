// Stand-in for the workbench host: a page group of the Preferences dialog.
package com.zalvevio.api.free.framework.preferences;

import java.io.Serializable;

public final class PreferenceGroup implements Serializable {

    private static final long serialVersionUID = 1L;

    private final String name;

    public PreferenceGroup(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    @Override
    public String toString() {
        return name;
    }
}
