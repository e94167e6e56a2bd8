// Stand-in for the workbench host: listener for the editor that has the focus and the objects it shows.
package com.zalvevio.api.free.editors.framework;

import com.zalvevio.api.free.datatypes.ClcObject;

public interface EditorListener {

    void currentEditor(Editor editor);

    void currentObjectTypes(Class<?>[] currentObjectTypes);

    void currentObject(ClcObject[] objs);
}
