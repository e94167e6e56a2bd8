// Stand-in for the workbench host: one step in the history (audit trail) of a workbench object.
package com.zalvevio.api.free.datatypes.framework.history;

import com.zalvevio.api.free.datatypes.ClcObject;
import com.zalvevio.api.free.workbench.WorkbenchManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class HistoryEntry {

    private final String description;
    private final Map<String, String> parameters = new LinkedHashMap<String, String>();
    private final List<ClcObject> referredObjects = new ArrayList<ClcObject>();
    private String comment = "";

    public HistoryEntry(String description, WorkbenchManager manager) {
        this.description = description;
    }

    public void addParameterEntry(String key, String value) {
        parameters.put(key, value);
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public void addReferredObject(ClcObject object) {
        referredObjects.add(object);
    }

    public void addReferredObjects(ClcObject[] objects) {
        if (objects != null) {
            Collections.addAll(referredObjects, objects);
        }
    }

    /** The description, a line for each parameter, then the comment. */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder(description);
        parameters.forEach((key, value) -> sb.append('\n').append(key).append(": ").append(value));
        return comment.isEmpty() ? sb.toString() : sb.append('\n').append(comment).toString();
    }
}
