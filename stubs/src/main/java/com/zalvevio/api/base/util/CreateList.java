// Stand-in for the workbench host: builds lists.
package com.zalvevio.api.base.util;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class CreateList {

    /** A new (changeable) list of the elements. */
    @SafeVarargs
    public static <T> List<T> of(T... elements) {
        return new ArrayList<T>(Arrays.asList(elements));
    }
}
