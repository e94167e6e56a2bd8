// Stand-in for the workbench host: a key with its value (e.g. a note on a feature).
package com.zalvevio.api.free.datatypes;

public class ClcKeyValue {

    private final String key;
    private final Object value;

    public ClcKeyValue(String key, Object value) {
        this.key = key;
        this.value = value;
    }

    public String getKey() {
        return key;
    }

    public Object getValue() {
        return value;
    }
}
