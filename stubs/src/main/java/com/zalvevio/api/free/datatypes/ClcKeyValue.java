// Stand-in for the workbench host: a key with its value (e.g. a note on a feature).
package com.zalvevio.api.free.datatypes;

public class ClcKeyValue {

    private String key;
    private Object value;

    public String getKey() {
        return key;
    }

    public Object getValue() {
        return value;
    }
}
