// Stand-in for the workbench host: which server command runs a workbench tool (action) remotely.
package com.zalvevio.api.free.actions.publickeys;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class ActionToCommandTranslationMap {

    private static final Map<String, String> COMMAND_FOR_ACTION = new ConcurrentHashMap<>();

    public static void registerCommandIDforAction(String actionKey, String commandId) {
        COMMAND_FOR_ACTION.put(actionKey, commandId);
    }

    /** The registered command id of the action; an action without one runs as the command of the same id. */
    public static String getCommandIDForAction(String actionKey) {
        return COMMAND_FOR_ACTION.getOrDefault(actionKey, actionKey);
    }
}
