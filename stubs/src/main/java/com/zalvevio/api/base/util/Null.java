// Stand-in for the workbench host: null-safe helpers.
package com.zalvevio.api.base.util;

public final class Null {

    public static boolean isEmpty(String s) {
        return s == null || s.isEmpty();
    }
}
