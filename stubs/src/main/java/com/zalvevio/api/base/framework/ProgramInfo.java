// Stand-in for the workbench host: product name and version of the running program.
package com.zalvevio.api.base.framework;

public final class ProgramInfo {

    /** Version as a number: major * 10^6 + minor * 10^3 + patch, e.g. 20000001 for 20.0.1. */
    private static final long VERSION = Long.getLong("clc.program.version", 20000001L);

    public static String getProductName() {
        return System.getProperty("clc.program.name", "CLC Workbench");
    }

    public static String getVersionString() {
        return getShortVersionString(VERSION);
    }

    /** "major.minor.patch" of a version number, the patch left out when it is 0. */
    public static String getShortVersionString(long version) {
        long major = version / 1000000;
        long minor = version / 1000 % 1000;
        long patch = version % 1000;
        return major + "." + minor + (patch != 0 ? "." + patch : "");
    }

    public static boolean isWorkflowProduct() {
        return Boolean.getBoolean("clc.program.workflows");
    }
}
