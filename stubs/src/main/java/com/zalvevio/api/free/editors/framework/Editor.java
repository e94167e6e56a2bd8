// Stand-in for the workbench host: an editor (view) of one or more workbench objects.
package com.zalvevio.api.free.editors.framework;

import com.zalvevio.api.free.datatypes.ClcObject;

import javax.swing.JComponent;

public interface Editor {

    boolean canEdit(Class<?>[] types);

    String getName();

    String getClassKey();

    boolean isDefaultEditor();

    /** The objects shown in the editor. */
    ClcObject[] getEditingObjects(boolean includeHidden);

    String getDisplayName();

    /** The editor's component: its model view with the side panels. */
    JComponent getComponent();

    /** Runs when the editor is closed. */
    void addCleanupHook(Runnable hook);

    /** Closes the editor: releases its resources and runs the cleanup hooks. */
    void cleanup();
}
