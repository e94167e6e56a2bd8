// Stand-in for the workbench host: the running workbench with its managers, main window and life cycle.
package com.zalvevio.api.free.workbench;

import com.zalvevio.api.base.io.ImportPluginManager;
import com.zalvevio.api.base.process.ProcessManager;
import com.zalvevio.api.base.session.ApplicationContext;
import com.zalvevio.api.free.actions.framework.ActionGroup;
import com.zalvevio.api.free.actions.framework.ActionManager;
import com.zalvevio.api.free.actions.framework.StaticActionGroupDefinitions;
import com.zalvevio.api.free.editors.framework.EditorManager;
import com.zalvevio.api.free.framework.help.HelpFetcher;
import com.zalvevio.api.free.framework.preferences.PreferenceManager;
import com.zalvevio.api.free.framework.usersettings.UserSettingsManager;
import com.zalvevio.api.free.framework.workspace.WorkspaceManager;
import com.zalvevio.api.free.gui.dialog.GuiExceptionHandler;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.help.HelpBroker;

/**
 * The workbench. The last one created is the shared instance; when none was created, the first call of
 * {@link #getSharedInstance()} creates one whose settings are in the folder named by the system property
 * {@code clc.settings.dir} (default: .zalvevio-workbench in the user's home folder).
 */
public class WorkbenchManager implements ApplicationContext {

    /** Class key of the action group of the molecule project tree's tools. */
    public static final String PROJECT_TREE_ACTION_GROUP = "com.zalvevio.api.structure.viewer.actions.ProjectTreeActionGroup";
    /** Class key of the action group of the molecule project editors' copy and paste actions. */
    public static final String COPY_PASTE_PROJECT_ACTION_GROUP = "copy_paste_project_actiongroup";

    private static volatile WorkbenchManager sharedInstance;
    private static final ExecutorService OBJECT_MODIFICATION_EXECUTOR = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "object modification");
        t.setDaemon(true);
        return t;
    });

    private final ActionManager actionManager = new ActionManager(this);
    private final PreferenceManager preferenceManager;
    private final UserSettingsManager userSettingsManager;
    private final ProcessManager processManager = new ProcessManager(this);
    private final WorkspaceManager workspaceManager;
    private final EditorManager editorManager = new EditorManager(this);
    private final ImportPluginManager importPluginManager = new ImportPluginManager();
    private final ExceptionHandlerRegister exceptionHandlerRegister;
    private final List<ExitListener> exitListeners = new CopyOnWriteArrayList<>();
    private final List<Runnable> launchObservers = new CopyOnWriteArrayList<>();
    private HelpBroker helpBroker;
    private volatile MainFrame mainFrame;
    private boolean launched;

    /** A workbench keeping its preferences and user settings in the folder. */
    public WorkbenchManager(File settingsDir) {
        preferenceManager = new PreferenceManager(new File(settingsDir, "preferences.ser"));
        userSettingsManager = new UserSettingsManager(new File(settingsDir, "usersettings.ser"));
        workspaceManager = new WorkspaceManager(this);
        exceptionHandlerRegister = new ExceptionHandlerRegister(new GuiExceptionHandler(null));
        for (ActionGroup g : StaticActionGroupDefinitions.getTopGroups()) {
            actionManager.addActionGroup(g);
        }
        actionManager.addActionGroup(StaticActionGroupDefinitions.FILE_LOCATION_ACTIONS_GROUP);
        // groups of the molecule project editors: the tree's tools and the copy / paste actions
        actionManager.addActionGroup(new ActionGroup(this, "Project Tree Actions", PROJECT_TREE_ACTION_GROUP, ActionGroup.AREATYPE, null));
        actionManager.addActionGroup(new ActionGroup(this, "Copy and Paste", COPY_PASTE_PROJECT_ACTION_GROUP, ActionGroup.AREATYPE, null));
        workspaceManager.getCurrentWorkspace().addNavigator(LocationNavigator.ID, new LocationNavigator(this));
        sharedInstance = this;
    }

    public static WorkbenchManager getSharedInstance() {
        if (sharedInstance == null) {
            synchronized (WorkbenchManager.class) {
                if (sharedInstance == null) {
                    new WorkbenchManager(new File(System.getProperty("clc.settings.dir",
                            new File(System.getProperty("user.home"), ".zalvevio-workbench").getPath())));
                }
            }
        }
        return sharedInstance;
    }

    /** Runs tasks that change objects, off the event thread. */
    public static ExecutorService getObjectModificationExecutor() {
        return OBJECT_MODIFICATION_EXECUTOR;
    }

    public ActionManager getActionManager() {
        return actionManager;
    }

    public PreferenceManager getPreferenceManager() {
        return preferenceManager;
    }

    public UserSettingsManager getUserSettingsManager() {
        return userSettingsManager;
    }

    @Override
    public ProcessManager getProcessManager() {
        return processManager;
    }

    public WorkspaceManager getWorkspaceManager() {
        return workspaceManager;
    }

    public EditorManager getEditorManager() {
        return editorManager;
    }

    public ImportPluginManager getImportPluginManager() {
        return importPluginManager;
    }

    public ExceptionHandlerRegister getExceptionHandlerRegister() {
        return exceptionHandlerRegister;
    }

    /** The broker of the workbench's help set. */
    public synchronized HelpBroker getHelpBroker() {
        if (helpBroker == null) {
            helpBroker = HelpFetcher.fetchHelpBrooker("ZalveVioHelp");
        }
        return helpBroker;
    }

    /** The main window, or null before it is shown (and always when headless). */
    public MainFrame getMainFrame() {
        return mainFrame;
    }

    public MainFrame getCurrentMainFrame() {
        return mainFrame;
    }

    void setMainFrame(MainFrame mainFrame) {
        this.mainFrame = mainFrame;
    }

    public void addExitListener(ExitListener listener) {
        exitListeners.add(listener);
    }

    /** The observer runs when the workbench has been launched (at once when it already has). */
    public void addLaunchObserver(Runnable observer) {
        boolean runNow;
        synchronized (this) {
            runNow = launched;
            if (!runNow) {
                launchObservers.add(observer);
            }
        }
        if (runNow) {
            observer.run();
        }
    }

    /** Tells the launch observers that the workbench has been launched. */
    public void fireLaunched() {
        List<Runnable> observers;
        synchronized (this) {
            launched = true;
            observers = new ArrayList<>(launchObservers);
            launchObservers.clear();
        }
        for (Runnable r : observers) {
            r.run();
        }
    }

    /** Closes the workbench: tells the exit listeners and writes the user settings and the preferences. */
    public void exit() {
        for (ExitListener l : exitListeners) {
            l.prepareExit();
        }
        for (ExitListener l : exitListeners) {
            l.exit();
        }
        userSettingsManager.writeSettings();
        preferenceManager.savePreferences();
    }
}
