// Stand-in for the workbench host: the structure plug-ins' log (java.util.logging underneath).
package com.zalvevio.api.structure.base.utils;

import java.util.logging.Level;

public final class Logger {

    private static final java.util.logging.Logger LOG = java.util.logging.Logger.getLogger("com.zalvevio.structure");

    public static void clcInfo(String message) {
        LOG.info(message);
    }

    public static void clcWarn(String message) {
        LOG.warning(message);
    }

    public static void clcError(String message) {
        LOG.severe(message);
    }

    /** Developer detail, logged at the finest level. */
    public static void dev(String message) {
        LOG.log(Level.FINE, message);
    }
}
