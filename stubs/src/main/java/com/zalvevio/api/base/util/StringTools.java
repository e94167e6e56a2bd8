// Stand-in for the workbench host: text helpers.
package com.zalvevio.api.base.util;

public final class StringTools {

    /** The count with the noun, plural unless the count is 1: "1 chain", "2 chains". */
    public static String getCountedForm(int count, String noun) {
        return count + " " + (count == 1 ? noun : noun + "s");
    }
}
