// Stand-in for the workbench host: the example host program: it loads the plug-ins and shows the workbench.
package com.zalvevio.api.free.workbench;

import com.zalvevio.api.clc.plugins.editors.history.HistoryEditor;
import com.zalvevio.api.clc.search.ncbi.NcbiStructureSearchEditor;
import com.zalvevio.api.free.actions.framework.ActionGroup;
import com.zalvevio.api.free.actions.framework.ActionGroupPlugin;
import com.zalvevio.api.free.actions.framework.ClcAction;
import com.zalvevio.api.free.actions.framework.StaticActionGroupDefinitions;
import com.zalvevio.api.free.datatypes.ClcObject;
import com.zalvevio.api.free.editors.framework.AbstractEditor;
import com.zalvevio.api.free.editors.framework.Editor;
import com.zalvevio.api.free.framework.preferences.PreferencePlugin;
import com.zalvevio.api.free.framework.usersettings.UserSettingsStateable;
import com.zalvevio.api.free.framework.workspace.Workspace;
import com.zalvevio.api.free.gui.dialog.ClcDialog;
import com.zalvevio.api.free.gui.dialog.ClcMessages;
import com.zalvevio.api.free.util.bugsubmission.AttachMent;
import com.zalvevio.api.free.util.bugsubmission.BugSubmitWizardModel;
import com.zalvevio.api.free.util.bugsubmission.BugSubmitter;
import com.zalvevio.api.structure.base.datatypes.PdbReader;
import com.zalvevio.api.structure.base.datatypes.Project;

import java.awt.event.ActionEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.swing.JComponent;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JTabbedPane;
import javax.swing.SwingUtilities;
import javax.swing.WindowConstants;
import javax.swing.filechooser.FileNameExtensionFilter;

/**
 * Starts the workbench: creates the plug-in classes, registers them (action groups, preference pages, actions,
 * editors), runs the plug-in initializers, shows the main window and tells the launch observers. A PDB file
 * named on the command line is opened as a molecule project.
 * <p>
 * Start: {@code java -cp <classpath> com.zalvevio.api.free.workbench.ExampleHost [file.pdb]}; the settings are kept
 * in the folder of the system property {@code clc.settings.dir} (default: .zalvevio-workbench in the home folder).
 */
public final class ExampleHost {

    /** The plug-in classes, in the order they are created. */
    static final List<Class<?>> PLUGIN_CLASSES = List.of(
            com.zalvevio.client.server.init.ServerPluginInitializer.class,
            com.zalvevio.client.server.login.LoginLogoutInitializer.class,
            com.zalvevio.client.server.login.LoginLogoutAction.class,
            com.zalvevio.client.server.login.DummyServerLoginAction.class,
            com.zalvevio.client.server.actions.ServerActionGroup.class,
            com.zalvevio.client.server.actions.ServerUsersAndGroupsAction.class,
            com.zalvevio.client.server.actions.PermissionsAction.class,
            com.zalvevio.client.server.actions.RebuildServerIndex.class,
            com.zalvevio.client.server.actions.LoginPreference.class,
            com.zalvevio.client.server.actions.ServerNotificationPreference.class,
            com.zalvevio.client.grid.GridInit.class,
            com.zalvevio.structure.viewer.init.StructurePluginInitializer.class,
            com.zalvevio.structure.viewer.actions.ProjectEditorActionGroup.class,
            com.zalvevio.structure.viewer.actions.legacy.LegacyActionGroup.class,
            com.zalvevio.structure.viewer.actions.OpenSequenceProjectTreeAction.class,
            com.zalvevio.structure.viewer.actions.AlignToSequenceProjectTreeAction.class,
            com.zalvevio.structure.viewer.actions.TransferAnnotationsProjectTreeAction.class,
            com.zalvevio.structure.viewer.actions.GenerateBiomoleculesProjectTreeAction.class,
            com.zalvevio.structure.viewer.actions.AlignProteinStructuresProjectTreeAction.class,
            com.zalvevio.structure.viewer.editors.ProjectEditor.class,
            com.zalvevio.structure.viewer.editors.IssueListEditor.class,
            com.zalvevio.structure.viewer.editors.DummyStructureEditor.class);

    private final WorkbenchManager manager;
    private final List<Object> plugins = new ArrayList<>();
    private final List<AbstractEditor> editorTypes = new ArrayList<>();
    private MainFrame frame;

    private ExampleHost(File settingsDir) {
        manager = new WorkbenchManager(settingsDir);
        // the host's own views (history, structure search), beside the plug-ins' editor types
        for (AbstractEditor type : List.of(new HistoryEditor(), new NcbiStructureSearchEditor())) {
            manager.getEditorManager().registerEditor(type);
            editorTypes.add(type);
        }
    }

    public static void main(String[] args) throws Exception {
        File settings = new File(System.getProperty("clc.settings.dir",
                new File(System.getProperty("user.home"), ".zalvevio-workbench").getPath()));
        SwingUtilities.invokeAndWait(() -> {
            ExampleHost host = start(settings);
            host.frame.addWindowListener(new WindowAdapter() {
                @Override
                public void windowClosed(WindowEvent e) {
                    System.exit(0);
                }
            });
            if (args.length > 0) {
                host.openPdb(Paths.get(args[0]));
            }
        });
    }

    /** Loads the plug-ins and shows the workbench; call on the event thread. */
    public static ExampleHost start(File settingsDir) {
        ExampleHost host = new ExampleHost(settingsDir);
        host.loadPlugins();
        host.showMainFrame();
        host.manager.fireLaunched();
        return host;
    }

    public WorkbenchManager getManager() {
        return manager;
    }

    public MainFrame getMainFrame() {
        return frame;
    }

    /** The plug-in objects created, in the order of PLUGIN_CLASSES. */
    public List<Object> getPlugins() {
        return new ArrayList<>(plugins);
    }

    private void loadPlugins() {
        for (Class<?> c : PLUGIN_CLASSES) {
            try {
                plugins.add(c.getDeclaredConstructor().newInstance());
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("Cannot create plug-in " + c.getName(), e);
            }
        }
        for (Object p : plugins) {
            if (p instanceof ActionGroupPlugin) {
                manager.getActionManager().addActionGroup((ActionGroup) p);
            } else if (p instanceof PreferencePlugin) {
                manager.getPreferenceManager().addPlugin((PreferencePlugin) p);
            } else if (p instanceof AbstractEditor) {
                manager.getEditorManager().registerEditor((AbstractEditor) p);
                editorTypes.add((AbstractEditor) p);
            }
        }
        for (Object p : plugins) {
            if (p instanceof ClcAction) {
                registerAction((ClcAction) p);
            }
        }
        // an action that is in no group sits with the file-location actions
        List<ClcAction> grouped = new ArrayList<>();
        for (ActionGroup g : manager.getActionManager().getActionGroups()) {
            grouped.addAll(g.getContainedActions());
        }
        for (ClcAction a : manager.getActionManager().getActions()) {
            if (a.isInMenu() && !grouped.contains(a)) {
                StaticActionGroupDefinitions.FILE_LOCATION_ACTIONS_GROUP.addAction(a);
            }
        }
        for (Object p : plugins) {
            if (p instanceof PluginInitializer) {
                ((PluginInitializer) p).init(manager);
            }
        }
        addHostActions();
    }

    private ClcAction registerAction(ClcAction action) {
        manager.getActionManager().addAction(action);
        action.init(manager);
        if (action instanceof UserSettingsStateable) {
            manager.getUserSettingsManager().register(action.getClassKey(), (UserSettingsStateable) action);
        }
        return action;
    }

    /** Open a PDB file, Open With (one entry per editor type), Preferences and Exit in the File menu. */
    private void addHostActions() {
        ActionGroup file = StaticActionGroupDefinitions.FILE_GROUP;
        file.addAction(registerAction(new HostAction("Open PDB File...", "host.open_pdb", 1, this::choosePdb)));
        ActionGroup openWith = new ActionGroup(manager, "Open With", "host.open_with", ActionGroup.SUBMENUTYPE, file) {
            @Override
            public int getPreferredMenuLocation() {
                return 2;
            }
        };
        manager.getActionManager().addActionGroup(openWith);
        for (AbstractEditor type : editorTypes) {
            HostAction open = new HostAction(type.getName(), "host.open_with." + type.getClassKey(), 0, () -> openWith(type)) {
                private static final long serialVersionUID = 1L;

                @Override
                public boolean appliesTo(Class<?>[] typeList) {
                    return type.canEdit(currentEditorTypes());
                }
            };
            openWith.addAction(registerAction(open));
        }
        file.addAction(registerAction(new HostAction("Preferences...", "host.preferences", 90, this::showPreferences)));
        file.addAction(registerAction(new HostAction("Report a Problem...", "host.report_problem", 95, this::reportProblem)));
        file.addAction(registerAction(new HostAction("Exit", "host.exit", 100,
                () -> frame.dispatchEvent(new WindowEvent(frame, WindowEvent.WINDOW_CLOSING)))));
    }

    private void showMainFrame() {
        frame = new MainFrame(manager, "Workbench");
        frame.setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
        frame.addWindowListener(new WindowAdapter() {
            @Override
            public void windowClosing(WindowEvent e) {
                manager.exit();
                frame.dispose();
            }
        });
        frame.setLocationRelativeTo(null);
        frame.setVisible(true);
    }

    private void choosePdb() {
        JFileChooser chooser = new JFileChooser();
        chooser.setFileFilter(new FileNameExtensionFilter("PDB files", "pdb", "ent"));
        if (chooser.showOpenDialog(frame) == JFileChooser.APPROVE_OPTION) {
            openPdb(chooser.getSelectedFile().toPath());
        }
    }

    /** Reads the PDB file and opens the molecule project in its editor; returns the editor, or null. */
    public Editor openPdb(Path file) {
        try {
            Project project = PdbReader.read(file);
            return manager.getWorkspaceManager().getCurrentWorkspace().edit(new ClcObject[] {project});
        } catch (IOException | RuntimeException e) {
            ClcMessages.showError(frame, "Open PDB File", "Could not open " + file + ": " + e.getMessage(), e, null);
            return null;
        }
    }

    private Class<?>[] currentEditorTypes() {
        Editor current = manager.getEditorManager().getCurrentEditor();
        if (current == null) {
            return new Class<?>[0];
        }
        ClcObject[] objects = current.getEditingObjects(false);
        Class<?>[] types = new Class<?>[objects.length];
        for (int i = 0; i < objects.length; i++) {
            types[i] = objects[i].getClass();
        }
        return types;
    }

    /** Opens the objects of the current editor in a new editor of the type. */
    private void openWith(AbstractEditor type) throws ReflectiveOperationException {
        Editor current = manager.getEditorManager().getCurrentEditor();
        if (current == null) {
            return;
        }
        Workspace workspace = manager.getWorkspaceManager().getCurrentWorkspace();
        AbstractEditor editor = type.getClass().getDeclaredConstructor().newInstance();
        editor.initEditor(manager, current.getEditingObjects(false), workspace);
        workspace.show(editor);
        manager.getEditorManager().setCurrentEditor(editor);
    }

    /** Saves the bug report's attachments, from the wizard model of the set factory, in a zip file. */
    private void reportProblem() throws Exception {
        JFileChooser chooser = new JFileChooser();
        chooser.setSelectedFile(new File("bugreport.zip"));
        if (chooser.showSaveDialog(frame) != JFileChooser.APPROVE_OPTION) {
            return;
        }
        BugSubmitWizardModel model = BugSubmitter.createBugSubmitWizard(manager, null, List.of());
        try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(chooser.getSelectedFile()))) {
            for (AttachMent attachment : model.getAttachments()) {
                zip.putNextEntry(new ZipEntry(attachment.getName()));
                attachment.getContent().transferTo(zip);
            }
        } finally {
            model.cleanup();
        }
    }

    /** One page per preference plug-in; OK saves the settings. */
    private void showPreferences() {
        JTabbedPane pages = new JTabbedPane();
        for (PreferencePlugin p : manager.getPreferenceManager().getPlugins()) {
            JComponent view = p.getPreferenceView();
            if (view != null) {
                p.updateUI();
            } else {
                view = new JLabel("This page has no settings to change here.");
            }
            pages.addTab(p.getGroup().getName() + ": " + p.getName(), view);
        }
        ClcDialog dialog = new ClcDialog(frame, "OK", "Cancel", null) {
            private static final long serialVersionUID = 1L;

            @Override
            protected void confirmPressed() {
                manager.getPreferenceManager().savePreferences();
                super.confirmPressed();
            }
        };
        dialog.setTitle("Preferences");
        dialog.setComponent(pages);
        dialog.setSize(700, 450);
        dialog.setLocationRelativeTo(frame);
        dialog.setVisible(true);
    }

    /** A task of the host program as a menu entry. */
    private interface Task {
        void run() throws Exception;
    }

    private static class HostAction extends ClcAction {
        private static final long serialVersionUID = 1L;

        private final String name;
        private final String key;
        private final int location;
        private final transient Task task;

        HostAction(String name, String key, int location, Task task) {
            this.name = name;
            this.key = key;
            this.location = location;
            this.task = task;
        }

        @Override
        public String getName() {
            return name;
        }

        @Override
        public String getClassKey() {
            return key;
        }

        @Override
        public double getVersion() {
            return 1.0;
        }

        @Override
        public int getPreferredMenuLocation() {
            return location;
        }

        @Override
        public boolean appliesTo(Class<?>[] typeList) {
            return true;
        }

        @Override
        protected void execute(ActionEvent e) throws Exception {
            task.run();
        }
    }
}
