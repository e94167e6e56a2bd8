// Stand-in for the workbench host: facts about the platform the program runs on.
package com.zalvevio.api.base.tools;

public final class Platform {

    public static String getLineSeparator() {
        return System.lineSeparator();
    }
}
