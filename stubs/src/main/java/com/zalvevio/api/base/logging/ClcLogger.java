// Stand-in for the workbench host: the program's log categories (slf4j loggers).
package com.zalvevio.api.base.logging;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class ClcLogger {

    public static final Logger Core = LoggerFactory.getLogger("clc.Core");
    public static final Logger Plugin = LoggerFactory.getLogger("clc.Plugin");
    public static final Logger Auth = LoggerFactory.getLogger("clc.Auth");
    public static final Logger UserInterface = LoggerFactory.getLogger("clc.UserInterface");
    public static final Logger LifeCycle = LoggerFactory.getLogger("clc.LifeCycle");

    /** The logger of a class within a category. */
    public static Logger getLogger(Logger category, Class<?> type) {
        return LoggerFactory.getLogger(category.getName() + "." + type.getName());
    }
}
