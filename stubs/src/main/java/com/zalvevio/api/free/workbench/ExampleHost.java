// Stand-in for the workbench host: the example host program: it loads the plug-ins and shows the workbench.
package com.zalvevio.api.free.workbench;

import com.zalvevio.api.base.algorithm.Algo;
import com.zalvevio.api.base.algorithm.Edt;
import com.zalvevio.api.base.algorithm.blast.BlastDatabaseEntry;
import com.zalvevio.api.base.algorithm.parameter.AlgoParameters;
import com.zalvevio.api.base.algorithm.parameter.ClcUrlBean;
import com.zalvevio.api.base.io.ImportPlugin;
import com.zalvevio.api.base.misc.ExplainedBoolean;
import com.zalvevio.api.base.persistence.model.PersistenceContainer;
import com.zalvevio.api.base.persistence.model.PersistenceStructure;
import com.zalvevio.api.base.persistence.model.ServerPersistenceModel;
import com.zalvevio.api.base.util.clcurl.ClcServerObjectUrl;
import com.zalvevio.api.base.util.clcurl.ClcUrl;
import com.zalvevio.api.base.util.clcurl.ClcUrlFactory;
import com.zalvevio.api.base.util.clcurl.InvalidClcUrlException;
import com.zalvevio.api.clc.gui.client.ServerSwitchRegistry;
import com.zalvevio.api.clc.gui.client.ServerSwitcher;
import com.zalvevio.api.clc.plugins.editors.history.HistoryEditor;
import com.zalvevio.api.clc.search.ncbi.NcbiStructureSearchEditor;
import com.zalvevio.api.free.actions.ImporterData;
import com.zalvevio.api.free.actions.ServerImportExecuter;
import com.zalvevio.api.free.actions.ServerImportExecuterManager;
import com.zalvevio.api.free.actions.framework.ActionGroup;
import com.zalvevio.api.free.actions.framework.ActionGroupPlugin;
import com.zalvevio.api.free.actions.framework.ClcAction;
import com.zalvevio.api.free.actions.framework.StaticActionGroupDefinitions;
import com.zalvevio.api.free.actions.publickeys.PublicActionKeys;
import com.zalvevio.api.free.algorithm.AlgoExecutionEnvironment;
import com.zalvevio.api.free.algorithm.RemoteAlgoExecutionEnvironmentFactoryManager;
import com.zalvevio.api.free.algorithm.internal.AlgoExecutionState;
import com.zalvevio.api.free.datatypes.ClcObject;
import com.zalvevio.api.free.datatypes.bioinformatics.gis.Chromosome;
import com.zalvevio.api.free.datatypes.bioinformatics.sequence.list.SequenceList;
import com.zalvevio.api.free.editors.framework.AbstractEditor;
import com.zalvevio.api.free.editors.framework.Editor;
import com.zalvevio.api.free.framework.preferences.PreferencePlugin;
import com.zalvevio.api.free.framework.usersettings.UserSettingsStateable;
import com.zalvevio.api.free.framework.workspace.Workspace;
import com.zalvevio.api.free.gui.components.fileselector.BrowserFilter;
import com.zalvevio.api.free.gui.components.fileselector.SingleSourceFileSelector;
import com.zalvevio.api.free.gui.dialog.ClcDialog;
import com.zalvevio.api.free.gui.dialog.ClcMessages;
import com.zalvevio.api.free.util.bugsubmission.AttachMent;
import com.zalvevio.api.free.util.bugsubmission.BugSubmitWizardModel;
import com.zalvevio.api.free.util.bugsubmission.BugSubmitter;
import com.zalvevio.api.server.facade.impl.login.LoginManagerImpl;
import com.zalvevio.api.structure.base.datatypes.PdbReader;
import com.zalvevio.api.structure.base.datatypes.Project;
import com.zalvevio.client.server.blast.RemoteBlastDBFactory;
import com.zalvevio.client.thin.model.exceptions.ServiceException;
import com.zalvevio.framework.components.fileselector.FileSelectorRegistryImpl;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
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

import javax.swing.BoxLayout;
import javax.swing.ButtonGroup;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.SwingUtilities;
import javax.swing.WindowConstants;
import javax.swing.filechooser.FileNameExtensionFilter;
import javax.swing.table.DefaultTableModel;

/**
 * Starts the workbench: creates the plug-in classes, registers them (action groups, preference pages, actions,
 * editors), runs the plug-in initializers, shows the main window and tells the launch observers. A PDB file
 * named on the command line is opened as a molecule project; a server URL there is opened as a server link.
 * <p>
 * Start: {@code java -cp <classpath> com.zalvevio.api.free.workbench.ExampleHost [file.pdb | clc://host:port/location]};
 * the settings are kept in the folder of the system property {@code clc.settings.dir} (default: .zalvevio-workbench in
 * the home folder).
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
            ExampleHost host = start(settings, args);
            host.frame.addWindowListener(new WindowAdapter() {
                @Override
                public void windowClosed(WindowEvent e) {
                    System.exit(0);
                }
            });
        });
    }

    /**
     * Loads the plug-ins and shows the workbench, then opens the program's argument, if any: a server URL or a PDB
     * file. Started from a server URL, the server switcher is told so before the launch observers run. Call on the
     * event thread.
     */
    public static ExampleHost start(File settingsDir, String... args) {
        ExampleHost host = new ExampleHost(settingsDir);
        host.loadPlugins();
        host.showMainFrame();
        boolean fromServerUrl = args.length > 0 && args[0].startsWith("clc://");
        if (fromServerUrl) {
            ServerSwitchRegistry.getServerSwitcher().ifPresent(s -> s.setLaunchedByClcServerURL(true));
        }
        host.manager.fireLaunched();
        if (fromServerUrl) {
            host.openServerUrl(args[0]);
        } else if (args.length > 0) {
            host.openPdb(Paths.get(args[0]));
        }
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

    /**
     * Open a PDB file, Open With (one entry per editor type), Import on Server, Preferences and Exit in the File menu;
     * Trim Reads and BLAST Databases in the Toolbox menu.
     */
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
        file.addAction(registerAction(new HostAction("Import on Server...", "host.import_on_server", 3, this::showServerImport)));
        ActionGroup toolbox = StaticActionGroupDefinitions.TOOLBOX_TOP_GROUP;
        toolbox.addAction(registerAction(new HostAction("Trim Reads...", "host.trim_reads", 10, this::showTrimReads)));
        toolbox.addAction(registerAction(new HostAction("BLAST Databases...", "host.blast_databases", 20, this::showBlastDatabases)));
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
        pages.setPreferredSize(new Dimension(660, 360));
        showDialog("Preferences", pages, "OK", manager.getPreferenceManager()::savePreferences);
    }

    private LocationNavigator navigator() {
        return (LocationNavigator) manager.getWorkspaceManager().getCurrentWorkspace().getNavigator(LocationNavigator.ID);
    }

    /** The first folder of a server location among the elements, or null. */
    private static PersistenceContainer serverFolder(PersistenceStructure[] selection) {
        for (PersistenceStructure s : selection) {
            if (s instanceof PersistenceContainer && ((PersistenceContainer) s).getPersistenceModel() instanceof ServerPersistenceModel) {
                return (PersistenceContainer) s;
            }
        }
        return null;
    }

    /** The places where Trim Reads can run: the remote execution environments the plug-ins registered. */
    public List<AlgoExecutionEnvironment> getTrimEnvironments() {
        return RemoteAlgoExecutionEnvironmentFactoryManager.getRemoteAlgoExecutionEnvironments(PublicActionKeys.TRIM_ACTION_KEY, 1.0, null);
    }

    /** Where to run Trim Reads: each place by name, inactive ones with the reason; the chosen one's own settings below. */
    private void showTrimReads() {
        JPanel places = new JPanel();
        places.setLayout(new BoxLayout(places, BoxLayout.Y_AXIS));
        JPanel settings = new JPanel(new BorderLayout());
        ButtonGroup buttons = new ButtonGroup();
        AlgoExecutionEnvironment[] chosen = new AlgoExecutionEnvironment[1];
        for (AlgoExecutionEnvironment environment : getTrimEnvironments()) {
            JComponent ui = environment.getCustomEnvironmentUI();
            ExplainedBoolean active = environment.isActive(null);
            JRadioButton button = new JRadioButton(environment.getName() + (active.getValue() ? "" : ": " + active.getExplanation()));
            button.setEnabled(active.getValue());
            button.addActionListener(e -> {
                chosen[0] = environment;
                settings.removeAll();
                if (ui != null) {
                    settings.add(ui);
                }
                SwingUtilities.getWindowAncestor(settings).pack();
            });
            buttons.add(button);
            places.add(button);
        }
        JPanel panel = new JPanel(new BorderLayout());
        panel.add(new JLabel("Where to run Trim Reads on the reads selected in the navigator:"), BorderLayout.NORTH);
        panel.add(places, BorderLayout.CENTER);
        panel.add(settings, BorderLayout.SOUTH);
        showDialog("Trim Reads", panel, "Run", () -> trimReads(chosen[0], navigator().getCurrentStructures()));
    }

    /**
     * Runs Trim Reads in the environment on the selected data objects, into the selected server folder. The host has
     * no local algorithms: when the environment is not active or its settings do not allow running, or the
     * selection has no reads or no server folder, the reason is shown instead.
     */
    public void trimReads(AlgoExecutionEnvironment environment, PersistenceStructure[] selection) throws Exception {
        ExplainedBoolean ready = environment == null ? new ExplainedBoolean(false, "Choose where to run Trim Reads.")
                : environment.isActive(null);
        if (ready.getValue()) {
            ready = environment.validateCustomUI();
        }
        List<ClcObject> reads = new ArrayList<>();
        for (PersistenceStructure s : selection) {
            if (!(s instanceof PersistenceContainer)) {
                reads.add(s.getObject());
            }
        }
        PersistenceContainer folder = serverFolder(selection);
        if (ready.getValue() && (reads.isEmpty() || folder == null)) {
            ready = new ExplainedBoolean(false, "Select the reads and a server folder for the results in the navigator.");
        }
        if (!ready.getValue()) {
            ClcMessages.showInformation(frame, ready.getExplanation(), "Trim Reads");
            return;
        }
        environment.execute(manager, new Algo() {
            @Override
            public String getName() {
                return "Trim Reads";
            }
        }, reads, new AlgoParameters(), folder, new AlgoExecutionState(false));
    }

    /** Why files cannot be imported on the server into the selection now, or null when they can. */
    private static String serverImportRefusal(PersistenceStructure[] selection) {
        ServerImportExecuter executer = ServerImportExecuterManager.getServerExecuter();
        if (executer == null || !executer.isServerPluginAvailable()) {
            return "No server plug-in is installed.";
        } else if (!executer.isLoggedIn()) {
            return "Log in to a CLC Server to import files there.";
        } else if (!executer.isServerAbleToExecute()) {
            return "The CLC Server does not run jobs.";
        } else if (serverFolder(selection) == null) {
            return "Select the server folder to import into in the navigator.";
        }
        return null;
    }

    /** The server file browser of the import: files of the server's import folders, several at a time. */
    public SingleSourceFileSelector getServerImportBrowser() {
        return FileSelectorRegistryImpl.getServerSelectors(new BrowserFilter(true, false, false, true)).get(0);
    }

    /** The importer (automatic, or one the server offers), the server files and where to run the import. */
    private void showServerImport() {
        PersistenceStructure[] selection = navigator().getCurrentStructures();
        String refusal = serverImportRefusal(selection);
        if (refusal != null) {
            ClcMessages.showInformation(frame, refusal, "Import on Server");
            return;
        }
        ServerImportExecuter executer = ServerImportExecuterManager.getServerExecuter();
        List<ImportPlugin> importers = executer.getImportPlugins(manager);
        JComboBox<String> importer = new JComboBox<>(new String[] {"Automatic"});
        importers.forEach(i -> importer.addItem(i.getName()));
        List<String> presets = executer.getGridPresets();
        JComboBox<String> runOn = new JComboBox<>(new String[] {"CLC Server"});
        presets.forEach(p -> runOn.addItem("Grid preset " + p));
        SingleSourceFileSelector files = getServerImportBrowser();
        JPanel choices = new JPanel(new FlowLayout(FlowLayout.LEFT));
        choices.add(new JLabel("Importer:"));
        choices.add(importer);
        choices.add(new JLabel("Run on:"));
        choices.add(runOn);
        JPanel panel = new JPanel(new BorderLayout());
        panel.add(choices, BorderLayout.NORTH);
        JComponent view = files.getView();
        view.setPreferredSize(new Dimension(650, 300));
        panel.add(view, BorderLayout.CENTER);
        panel.add(new JLabel("Into: " + serverFolder(selection).getName()), BorderLayout.SOUTH);
        showDialog("Import on Server", panel, "Import", () -> importOnServer(files.getSelectedFiles(),
                importer.getSelectedIndex() == 0 ? null : importers.get(importer.getSelectedIndex() - 1),
                runOn.getSelectedIndex() == 0 ? null : presets.get(runOn.getSelectedIndex() - 1), selection));
    }

    /**
     * Imports the server files into the selected server folder, with the importer (null: detected from the file),
     * on the server itself or on the grid preset; the reason is shown instead when the server cannot import them.
     */
    public void importOnServer(List<ClcUrlBean> files, ImportPlugin importer, String gridPreset, PersistenceStructure[] selection)
            throws ServiceException {
        String refusal = serverImportRefusal(selection);
        if (refusal != null) {
            ClcMessages.showInformation(frame, refusal, "Import on Server");
            return;
        }
        ServerImportExecuterManager.getServerExecuter().importFiles(new ImporterData(new PersistenceStructure[] {serverFolder(selection)},
                true, files, new File[0], importer == null ? ImporterData.IMPORTTYPE.AUTO : ImporterData.IMPORTTYPE.MANUAL, importer,
                gridPreset == null ? ImporterData.ENVIRONMENTTYPE.SERVER : ImporterData.ENVIRONMENTTYPE.GRID, gridPreset));
    }

    /** The BLAST databases of the server; none while not logged in. */
    public List<BlastDatabaseEntry> getBlastDatabases() {
        return ((RemoteBlastDBFactory) RemoteBlastDBFactory.getInstance()).getDatabaseEntries(manager);
    }

    /** The server's BLAST databases in a table; Extract opens the chosen one's sequences. */
    private void showBlastDatabases() {
        if (!LoginManagerImpl.getManager().isLoggedIn()) {
            ClcMessages.showInformation(frame, "Log in to a CLC Server to see its BLAST databases.", "BLAST Databases");
            return;
        }
        List<BlastDatabaseEntry> databases = getBlastDatabases();
        DefaultTableModel model = new DefaultTableModel(new String[] {"Name", "Type", "Sequences", "Residues", "Location"}, 0);
        for (BlastDatabaseEntry d : databases) {
            model.addRow(new Object[] {d.getName(), d.getType(), d.getNumberOfSequences(), d.getNumberOfResidues(), d.getLocation()});
        }
        JTable table = new JTable(model);
        table.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        table.setPreferredScrollableViewportSize(new Dimension(650, 150));
        showDialog("BLAST Databases", new JScrollPane(table), "Extract", () -> {
            if (table.getSelectedRow() >= 0) {
                extractBlastDatabase(databases.get(table.getSelectedRow()));
            }
        });
    }

    /** Opens the sequences of the BLAST database in the sequence editor; returns the editor. */
    public Editor extractBlastDatabase(BlastDatabaseEntry database) throws Exception {
        RemoteBlastDBFactory factory = (RemoteBlastDBFactory) RemoteBlastDBFactory.getInstance();
        List<String> names = new ArrayList<>();
        for (Chromosome c : factory.extractGenomeFromDatabase(manager, database, null).getChromosomes()) {
            names.add(c.getName());
        }
        SequenceList sequences = factory.extractSequencesFromDatabase(manager, database, names, null);
        return manager.getWorkspaceManager().getCurrentWorkspace().edit(new ClcObject[] {sequences});
    }

    /**
     * Hands a server URL (clc://host:port/location/path), as the workbench gets it when started from a server link, to
     * the server plug-in's switcher, which logs in to that server or opens its login dialog there; when the attempt
     * is done the navigator shows the URL's location.
     */
    public void openServerUrl(String url) {
        try {
            ClcUrl<?> parsed = ClcUrlFactory.createClcUrl(url);
            ServerSwitcher switcher = ServerSwitchRegistry.getServerSwitcher().orElse(null);
            if (!(parsed instanceof ClcServerObjectUrl) || switcher == null) {
                throw new InvalidClcUrlException(url);
            }
            String location = ((ClcServerObjectUrl) parsed).getLocationId();
            switcher.switchToServer((ClcServerObjectUrl) parsed, () -> Edt.execute(() -> navigator().showLocation(location)));
        } catch (InvalidClcUrlException e) {
            ClcMessages.showError(frame, "Open Server URL", "No server can be opened from " + url + ".");
        }
    }

    /** A dialog of the component whose confirm button closes it and runs the task; an error is shown to the user. */
    private void showDialog(String title, JComponent component, String confirm, Task task) {
        ClcDialog dialog = new ClcDialog(frame, confirm, "Cancel", null) {
            private static final long serialVersionUID = 1L;

            @Override
            protected void confirmPressed() {
                super.confirmPressed();
                try {
                    task.run();
                } catch (Exception e) {
                    ClcMessages.showError(frame, title, String.valueOf(e.getMessage()), e, null);
                }
            }
        };
        dialog.setTitle(title);
        dialog.setComponent(component);
        dialog.pack();
        dialog.setLocationRelativeTo(frame);
        dialog.setVisible(true);
    }

    /** A task of the host program: a menu entry or a dialog's confirm button. */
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
