// Stand-in for the workbench host: named view states saved with an object for an editor type; an editor opened
// on the object starts from the first one saved.
package com.zalvevio.api.free.editors.framework;

import com.zalvevio.api.base.util.State;
import com.zalvevio.api.free.datatypes.ClcObject;
import com.zalvevio.api.free.workbench.WorkbenchManager;

import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.WeakHashMap;

public final class ObjectViewState {

    private static final Map<ClcObject, Map<String, LinkedHashMap<String, State>>> VIEW_STATES =
        Collections.synchronizedMap(new WeakHashMap<ClcObject, Map<String, LinkedHashMap<String, State>>>());

    public static void saveViewState(ClcObject object, String editorClassKey, String viewStateName, State state,
            WorkbenchManager manager) {
        VIEW_STATES.computeIfAbsent(object, o -> new HashMap<String, LinkedHashMap<String, State>>())
            .computeIfAbsent(editorClassKey, k -> new LinkedHashMap<String, State>()).put(viewStateName, state);
    }

    /** The first view state saved with the object for the editor type, or null. */
    public static State getViewState(ClcObject object, String editorClassKey) {
        Map<String, LinkedHashMap<String, State>> byEditor = VIEW_STATES.get(object);
        LinkedHashMap<String, State> states = byEditor == null ? null : byEditor.get(editorClassKey);
        return states == null || states.isEmpty() ? null : states.values().iterator().next();
    }
}
