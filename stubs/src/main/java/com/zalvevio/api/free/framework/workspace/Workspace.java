// Stand-in for the workbench host: a workspace: the editor area of the main window with its navigators.
package com.zalvevio.api.free.framework.workspace;

import com.zalvevio.api.free.datatypes.ClcObject;
import com.zalvevio.api.free.editors.framework.AreaSplitType;
import com.zalvevio.api.free.editors.framework.Editor;
import com.zalvevio.api.free.framework.navigation.Navigator;
import com.zalvevio.api.free.gui.dialog.ClcMessages;
import com.zalvevio.api.free.workbench.WorkbenchManager;

import java.awt.AWTEvent;
import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Toolkit;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.swing.JPanel;
import javax.swing.JSplitPane;
import javax.swing.JTabbedPane;
import javax.swing.SwingUtilities;

/**
 * Editors open as tabs of the current area, the one of the current editor (the editor whose tab was chosen or that
 * the mouse was last pressed in); splitting the area moves an editor into the other area, a second one below or to
 * the right of the first.
 */
public class Workspace extends JPanel {

    private static final long serialVersionUID = 1L;

    private final transient WorkbenchManager manager;
    private final JTabbedPane mainArea = new JTabbedPane();
    private JTabbedPane splitArea;
    private Component shownBefore;
    private final transient Map<String, Navigator> navigators = new LinkedHashMap<>();
    private final transient List<Editor> editors = new ArrayList<>();
    private transient Navigator currentNavigator;

    public Workspace(WorkbenchManager manager, String name) {
        super(new BorderLayout());
        this.manager = manager;
        setName(name);
        add(mainArea, BorderLayout.CENTER);
        followSelection(mainArea);
        Toolkit.getDefaultToolkit().addAWTEventListener(e -> {
            for (Editor editor : getEditors()) {
                if (e.getID() == MouseEvent.MOUSE_PRESSED
                        && SwingUtilities.isDescendingFrom((Component) e.getSource(), editor.getComponent())) {
                    manager.getEditorManager().setCurrentEditor(editor);
                }
            }
        }, AWTEvent.MOUSE_EVENT_MASK);
    }

    /** The editor chosen in the area becomes the current editor. */
    private void followSelection(JTabbedPane area) {
        area.addChangeListener(e -> {
            for (Editor editor : editors) {
                if (editor.getComponent() == area.getSelectedComponent()) {
                    manager.getEditorManager().setCurrentEditor(editor);
                }
            }
        });
    }

    /** The area of the current editor, where new editors open. */
    private JTabbedPane currentArea() {
        Editor current = manager.getEditorManager().getCurrentEditor();
        return splitArea != null && current != null && splitArea.indexOfComponent(current.getComponent()) >= 0
                ? splitArea : mainArea;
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

    /** Shows the editor as the current tab of the current area. */
    public void show(Editor editor) {
        editors.add(editor);
        editor.addCleanupHook(() -> removeEditorView(editor));
        JTabbedPane area = currentArea();
        shownBefore = area.getSelectedComponent();
        area.addTab(editor.getDisplayName(), editor.getComponent());
        area.setSelectedComponent(editor.getComponent());
    }

    /**
     * Moves the editor into the other area (the second one, below (BOTTOMSPLIT) or to the right of the first, is made
     * at the first split), where it is the current editor; the area it leaves shows again the editor it showed before.
     */
    public void splitCurrentArea(Editor editor, AreaSplitType type) {
        if (editor == null) {
            return;
        }
        if (splitArea == null) {
            splitArea = new JTabbedPane();
            followSelection(splitArea);
            remove(mainArea);
            JSplitPane split = new JSplitPane(type == AreaSplitType.BOTTOMSPLIT ? JSplitPane.VERTICAL_SPLIT
                    : JSplitPane.HORIZONTAL_SPLIT, mainArea, splitArea);
            split.setResizeWeight(0.6);
            add(split, BorderLayout.CENTER);
            revalidate();
        }
        Component c = editor.getComponent();
        JTabbedPane from = splitArea.indexOfComponent(c) >= 0 ? splitArea : mainArea;
        JTabbedPane to = from == mainArea ? splitArea : mainArea;
        if (from.indexOfComponent(shownBefore) >= 0) {
            from.setSelectedComponent(shownBefore);
        }
        from.remove(c);
        to.addTab(editor.getDisplayName(), c);
        to.setSelectedComponent(c);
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
