// Stand-in for the workbench host: a workspace: the editor area of the main window with its navigators.
package com.zalvevio.api.free.framework.workspace;

import com.zalvevio.api.free.datatypes.ClcObject;
import com.zalvevio.api.free.editors.framework.AreaSplitType;
import com.zalvevio.api.free.editors.framework.Editor;
import com.zalvevio.api.free.framework.navigation.Navigator;
import com.zalvevio.api.free.gui.dialog.ClcMessages;
import com.zalvevio.api.free.workbench.WorkbenchManager;

import java.awt.BorderLayout;
import java.awt.Component;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.swing.JPanel;
import javax.swing.JSplitPane;
import javax.swing.JTabbedPane;

/**
 * Editors open as tabs of the current area; splitting the area moves an editor into a second area below or to
 * the right of the first.
 */
public class Workspace extends JPanel {

    private static final long serialVersionUID = 1L;

    private final transient WorkbenchManager manager;
    private final JTabbedPane mainArea = new JTabbedPane();
    private JTabbedPane splitArea;
    private final transient Map<String, Navigator> navigators = new LinkedHashMap<>();
    private final transient List<Editor> editors = new ArrayList<>();
    private transient Navigator currentNavigator;

    public Workspace(WorkbenchManager manager, String name) {
        super(new BorderLayout());
        this.manager = manager;
        setName(name);
        add(mainArea, BorderLayout.CENTER);
        mainArea.addChangeListener(e -> {
            for (Editor editor : editors) {
                if (editor.getComponent() == mainArea.getSelectedComponent()) {
                    manager.getEditorManager().setCurrentEditor(editor);
                }
            }
        });
    }

    /**
     * Opens the objects in a new editor of the registered editor type that fits them and shows it as the
     * current tab. Returns the editor, or null when no editor type can show the objects.
     */
    public Editor edit(ClcObject[] objects) {
        Editor editor = manager.getEditorManager().createEditor(objects, this);
        if (editor == null) {
            ClcMessages.showInformation(manager.getCurrentMainFrame(), "No editor can show " + objects[0].getName() + ".", "Open");
            return null;
        }
        show(editor);
        return editor;
    }

    /** Shows the editor as the current tab of the area. */
    public void show(Editor editor) {
        editors.add(editor);
        editor.addCleanupHook(() -> removeEditorView(editor));
        mainArea.addTab(editor.getDisplayName(), editor.getComponent());
        mainArea.setSelectedComponent(editor.getComponent());
    }

    /** Moves the editor into the second area, below (BOTTOMSPLIT) or to the right of the current area. */
    public void splitCurrentArea(Editor editor, AreaSplitType type) {
        if (editor == null) {
            return;
        }
        Component c = editor.getComponent();
        mainArea.remove(c);
        if (splitArea == null) {
            splitArea = new JTabbedPane();
            remove(mainArea);
            JSplitPane split = new JSplitPane(type == AreaSplitType.BOTTOMSPLIT ? JSplitPane.VERTICAL_SPLIT
                    : JSplitPane.HORIZONTAL_SPLIT, mainArea, splitArea);
            split.setResizeWeight(0.6);
            add(split, BorderLayout.CENTER);
            revalidate();
        }
        splitArea.addTab(editor.getDisplayName(), c);
        splitArea.setSelectedComponent(c);
    }

    /** Closes the editor. */
    public void closeEditor(Editor editor) {
        editor.cleanup();
        removeEditorView(editor);
    }

    private void removeEditorView(Editor editor) {
        editors.remove(editor);
        mainArea.remove(editor.getComponent());
        if (splitArea != null) {
            splitArea.remove(editor.getComponent());
        }
    }

    /** The open editors. */
    public List<Editor> getEditors() {
        return new ArrayList<>(editors);
    }

    public void addNavigator(String id, Navigator navigator) {
        navigators.put(id, navigator);
        if (currentNavigator == null) {
            currentNavigator = navigator;
        }
    }

    public Navigator getNavigator(String id) {
        return navigators.get(id);
    }

    public Navigator getCurrentNavigator() {
        return currentNavigator;
    }
}
