// Stand-in for the workbench host: the registered editor types, the current editor and the editors' saved settings.
package com.zalvevio.api.free.editors.framework;

import com.zalvevio.api.base.util.State;
import com.zalvevio.api.clc.plugins.editors.sequence.SequenceTextEditor;
import com.zalvevio.api.free.datatypes.ClcObject;
import com.zalvevio.api.free.framework.workspace.Workspace;
import com.zalvevio.api.free.workbench.WorkbenchManager;

import java.util.ArrayList;
import java.util.List;

public class EditorManager {

    /** Name of the settings an editor type starts from when the user has saved none. */
    public static final String DEFAULT_SETTING = "Default";

    private final WorkbenchManager manager;
    private final List<AbstractEditor> editorTypes = new ArrayList<AbstractEditor>();
    private final List<EditorListener> listeners = new ArrayList<EditorListener>();
    private Editor currentEditor;

    /** The editor types of the workbench itself (the sequence view) are registered at once. */
    public EditorManager(WorkbenchManager manager) {
        this.manager = manager;
        registerEditor(new SequenceTextEditor());
    }

    /** Registers an editor type by an instance of it. */
    public void registerEditor(AbstractEditor editorType) {
        editorTypes.add(editorType);
    }

    /**
     * A new editor for the objects: of the registered types that can edit their classes, a default editor is
     * preferred. Returns null when no type can edit them.
     */
    public Editor createEditor(ClcObject[] objects, Workspace workspace) {
        Class<?>[] types = new Class<?>[objects.length];
        for (int i = 0; i < objects.length; i++) {
            types[i] = objects[i].getClass();
        }
        AbstractEditor chosen = null;
        for (AbstractEditor e : editorTypes) {
            if (e.canEdit(types) && (chosen == null || (e.isDefaultEditor() && !chosen.isDefaultEditor()))) {
                chosen = e;
            }
        }
        if (chosen == null) {
            return null;
        }
        try {
            AbstractEditor editor = chosen.getClass().getDeclaredConstructor().newInstance();
            editor.initEditor(manager, objects, workspace);
            return editor;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Could not create editor " + chosen.getClassKey(), e);
        }
    }

    public Editor getCurrentEditor() {
        return currentEditor;
    }

    public void setCurrentEditor(Editor editor) {
        currentEditor = editor;
        for (EditorListener l : new ArrayList<EditorListener>(listeners)) {
            l.currentEditor(editor);
            if (editor != null) {
                ClcObject[] objs = editor.getEditingObjects(false);
                Class<?>[] types = new Class<?>[objs.length];
                for (int i = 0; i < objs.length; i++) {
                    types[i] = objs[i].getClass();
                }
                l.currentObjectTypes(types);
                l.currentObject(objs);
            }
        }
    }

    public void addEditorListener(EditorListener listener) {
        listeners.add(listener);
    }

    public void removeEditorListener(EditorListener listener) {
        listeners.remove(listener);
    }

    /** The name of the settings the editor type starts from. */
    public String getDefaultSettingForEditor(String editorClassKey) {
        return DEFAULT_SETTING;
    }

    /**
     * The named settings of the editor type, each a child state, as a new copy the caller may change; no user
     * settings are saved here, so there is only the empty default.
     */
    public State getSettingsMapForEditorType(String editorClassKey) {
        State map = new State();
        map.putChild(DEFAULT_SETTING, new State());
        return map;
    }
}
