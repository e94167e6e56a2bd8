/*
 * Starts the example host in a temporary settings folder and checks the workbench it builds. It
 * verifies that each plug-in class is instantiated in the listed order and registered with the
 * manager for its kind, and that editors and in-menu actions can be reached from the menus. It
 * also checks that the launch observers filled the status bar and menu bar, that a PDB file opens
 * in the project editor, and that the preferences dialog opens. Swing work goes through
 * invokeAndWait so the test thread only sees finished state; the helpers walk component trees to
 * find menu items and named panels.
 */
package com.zalvevio.api.free.workbench;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.zalvevio.api.free.actions.framework.ActionGroup;
import com.zalvevio.api.free.actions.framework.ActionGroupPlugin;
import com.zalvevio.api.free.actions.framework.ClcAction;
import com.zalvevio.api.free.actions.framework.StaticActionGroupDefinitions;
import com.zalvevio.api.free.editors.framework.AbstractEditor;
import com.zalvevio.api.free.editors.framework.Editor;
import com.zalvevio.api.free.framework.preferences.PreferencePlugin;
import com.zalvevio.api.structure.base.datatypes.Project;
import com.zalvevio.structure.viewer.editors.ProjectEditor;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.net.URISyntaxException;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JDialog;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JTabbedPane;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Starts the example host (needs a display, e.g. Xvfb) and looks at what the plug-ins put into the workbench. */
class ExampleHostTest {

    @Test
    void startsWithEveryPluginRegisteredAndOpensAPdbFileInTheProjectEditor(@TempDir Path settings) throws Exception {
        // Set before start so that it is already in effect while the host starts up.
        System.setProperty("clc.test.noninteractive", "true");
        // A one-element array lets the lambda that runs on the event thread hand its result back.
        ExampleHost[] started = new ExampleHost[1];
        SwingUtilities.invokeAndWait(() -> started[0] = ExampleHost.start(settings.toFile()));
        // The event queue runs tasks in order, so this empty task runs only after everything
        // queued during start, and when it returns the observers' work is done.
        SwingUtilities.invokeAndWait(() -> { }); // the launch observers' own invokeLater
        ExampleHost host = started[0];
        WorkbenchManager manager = host.getManager();

        List<Object> plugins = host.getPlugins();
        // Together with the assertSame below, this requires one plug-in per class, in the order of
        // PLUGIN_CLASSES.
        assertEquals(ExampleHost.PLUGIN_CLASSES.size(), plugins.size());
        List<Component> menuItems = new ArrayList<>();
        // Menu components are read on the event thread.
        SwingUtilities.invokeAndWait(() -> {
            for (ActionGroup top : StaticActionGroupDefinitions.getTopGroups()) {
                collectItems(top.getPopup(), menuItems);
            }
        });
        // Some actions are reachable only from the project tree's action group and not from the
        // menu bar, so that group is accepted as an alternative.
        ActionGroup treeActions = manager.getActionManager().findActionGroup(WorkbenchManager.PROJECT_TREE_ACTION_GROUP);
        for (int i = 0; i < plugins.size(); i++) {
            Object p = plugins.get(i);
            assertSame(ExampleHost.PLUGIN_CLASSES.get(i), p.getClass());
            // ActionGroupPlugin is tested before the other kinds, so an object of that kind is
            // checked only as an action group.
            if (p instanceof ActionGroupPlugin) {
                assertSame(p, manager.getActionManager().findActionGroup(((ActionGroup) p).getClassKey()));
            } else if (p instanceof ClcAction) {
                ClcAction a = (ClcAction) p;
                assertSame(a, manager.getActionManager().getAction(a.getClassKey()));
                // Actions that are not in a menu pass; an in-menu action needs either a menu item
                // with its exact name or a place in the project tree group.
                assertTrue(!a.isInMenu() || hasItem(menuItems, a.getName()) || treeActions.getContainedActions().contains(a),
                        a.getName() + " has no menu entry");
            } else if (p instanceof PreferencePlugin) {
                assertSame(p, manager.getPreferenceManager().getPluginById(((PreferencePlugin) p).getClassKey()));
            } else if (p instanceof AbstractEditor) {
                assertTrue(hasItem(menuItems, ((AbstractEditor) p).getName()), "no Open With entry for " + p.getClass());
            } else {
                // Anything that is not an action group, action, preference page or editor must be
                // a PluginInitializer.
                assertInstanceOf(PluginInitializer.class, p);
            }
        }
        // the initializers ran: the server plug-in's launch observer put the connection icon into the status bar
        Component[] status = findNamed(host.getMainFrame(), "statusPlugins").getComponents();
        // The connection panel must be the first component of the panel named statusPlugins.
        assertEquals("ServerLoginStatusPanelPluginComponent", status[0].getClass().getSimpleName());
        JMenuBar bar = host.getMainFrame().getJMenuBar();
        // Menu index 2 is the third menu on the bar.
        assertEquals("Connections", bar.getMenu(2).getText());

        // Resolved as a resource next to the ExampleHost class.
        Path pdb = Paths.get(resource("example.pdb"));
        Editor[] editor = new Editor[1];
        SwingUtilities.invokeAndWait(() -> editor[0] = host.openPdb(pdb));
        ProjectEditor projectEditor = assertInstanceOf(ProjectEditor.class, editor[0]);
        // The first editing object is the Project built from the file; the example file yields two
        // protein chains and one biological unit transformation.
        Project project = (Project) projectEditor.getEditingObjects(false)[0];
        assertEquals(2, project.getProteinChains().size());
        assertEquals(1, project.getBiologicalUnitTransformations().size());

        // The action is invoked with a null event; it is expected to open a dialog titled
        // Preferences.
        SwingUtilities.invokeAndWait(() -> manager.getActionManager().getAction("host.preferences").actionPerformed(null));
        JDialog preferences = null;
        // Scans every window; if several showing dialogs are titled Preferences, the last one
        // found wins.
        for (Window w : Window.getWindows()) {
            if (w instanceof JDialog && "Preferences".equals(((JDialog) w).getTitle()) && w.isShowing()) {
                preferences = (JDialog) w;
            }
        }
        assertNotNull(preferences);
        // The tabbed pane is taken to be the third component of the dialog's content pane.
        JTabbedPane pages = (JTabbedPane) preferences.getContentPane().getComponent(2);
        assertEquals(2, pages.getTabCount());
        SwingUtilities.invokeAndWait(host.getMainFrame()::dispose);
    }

    private static String resource(String name) throws URISyntaxException {
        // getResource returns null for a missing resource, so a missing file fails here with an
        // exception.
        return Paths.get(ExampleHost.class.getResource(name).toURI()).toString();
    }

    private static void collectItems(Container c, List<Component> items) {
        // A JMenu keeps its entries in its popup, reached through getMenuComponents, whereas other
        // containers give their children directly.
        for (Component child : c instanceof JMenu ? ((JMenu) c).getMenuComponents() : c.getComponents()) {
            if (child instanceof JMenuItem) {
                items.add(child);
            }
            // A JMenu is also a JMenuItem, so submenu titles are collected as well as their
            // entries.
            if (child instanceof JMenu) {
                collectItems((Container) child, items);
            }
        }
    }

    private static boolean hasItem(List<Component> items, String text) {
        // The cast holds because collectItems adds only JMenuItems.
        return items.stream().anyMatch(i -> text.equals(((JMenuItem) i).getText()));
    }

    /**
     * Depth-first search for the first component with the given name; returns null when there is
     * none, and the caller then fails with a NullPointerException.
     */
    private static Container findNamed(Container c, String name) {
        for (Component child : c.getComponents()) {
            if (name.equals(child.getName())) {
                return (Container) child;
            }
            if (child instanceof Container) {
                Container found = findNamed((Container) child, name);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
