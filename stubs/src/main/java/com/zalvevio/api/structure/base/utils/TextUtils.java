// Stand-in for the workbench host: text helpers of the structure plug-ins.
package com.zalvevio.api.structure.base.utils;

public final class TextUtils {

    /** The text cut to at most maxLength characters, ending in "..." when cut. */
    public static String ellipsis(String text, int maxLength) {
        if (text.length() <= maxLength) {
            return text;
        }
        return text.substring(0, Math.max(0, maxLength - 3)) + "...";
    }

    /** The pattern with %s replaced by the count and "(s)" by "s" unless the count is 1. */
    public static String pluralize(String pattern, int count) {
        return pattern.replace("(s)", count == 1 ? "" : "s").replace("%s", String.valueOf(count));
    }
}
