// Stand-in for the workbench host: joins texts with ", ".
package com.zalvevio.api.structure.base.utils;

import java.util.ArrayList;
import java.util.List;

public class StringJoiner {

    private final List<String> parts = new ArrayList<String>();

    public StringJoiner append(List<String> texts) {
        parts.addAll(texts);
        return this;
    }

    @Override
    public String toString() {
        return String.join(", ", parts);
    }
}
