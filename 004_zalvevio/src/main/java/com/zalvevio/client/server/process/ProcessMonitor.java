/*
 * Keeps the local ProcessManager in step with the server-side processes of the logged-in session,
 * and reacts to the connection, maintenance and license state reported along the way.
 * getServerProcessesAndSynchronize fetches process reflections and server information, filters
 * them, and groups children under their top-level masters. It then adds, updates or removes local
 * ServerClcProcess and ServerTerminatedProcess entries. All state is static and shared:
 * fetchingProcRefs blocks overlapping runs, while connectionExceptionMode and errorDialog track a
 * lost connection across calls. startMonitor creates the monitor thread under TIMER_THREAD_MUTEX,
 * runs the initial synchronization and then starts the thread; stopMonitor discards the thread.
 * createServerProcessListener supplies a listener that deletes removed terminated processes on the
 * server and refreshes outputs or shows errors for newly terminated ones.
 */
package com.zalvevio.client.server.process;

import com.zalvevio.api.base.algorithm.AlgoWarningException;
import com.zalvevio.api.base.algorithm.Edt;
import com.zalvevio.api.base.icon.IconLoader;
import com.zalvevio.api.base.logging.ClcLogger;
import com.zalvevio.api.base.process.ClcProcess;
import com.zalvevio.api.base.process.OutputReference;
import com.zalvevio.api.base.process.ProcessListener;
import com.zalvevio.api.base.process.ProcessManager;
import com.zalvevio.api.base.tools.Platform;
import com.zalvevio.api.clc.util.ServerTools;
import com.zalvevio.api.clientserver.services.serialization.ExceptionSerializer;
import com.zalvevio.api.free.framework.navigation.PersistenceNavigator;
import com.zalvevio.api.free.framework.workspace.Workspace;
import com.zalvevio.api.free.gui.dialog.ClcDialog;
import com.zalvevio.api.free.gui.dialog.ClcMessages;
import com.zalvevio.api.free.util.bugsubmission.BugSubmission;
import com.zalvevio.api.free.workbench.WorkbenchManager;
import com.zalvevio.api.server.facade.impl.ServerFacadeImpl;
import com.zalvevio.api.server.facade.model.exception.LogoutVetoedException;
import com.zalvevio.api.server.facade.model.exception.NotLoggedInException;
import com.zalvevio.api.server.facade.model.login.LoginManager;
import com.zalvevio.client.server.login.LoginLogoutController;
import com.zalvevio.client.thin.model.CLCClientSession;
import com.zalvevio.client.thin.model.ServerInformation;
import com.zalvevio.client.thin.model.admin.maintenance.MaintenanceValue;
import com.zalvevio.client.thin.model.exceptions.ProcessNotFoundException;
import com.zalvevio.client.thin.model.exceptions.ServiceException;
import com.zalvevio.client.thin.model.exceptions.SessionInvalidatedByAdminException;
import com.zalvevio.client.thin.model.exceptions.ThinException;
import com.zalvevio.client.thin.model.processes.ClcProcessReflection;

import java.awt.GridBagConstraints;
import java.awt.Insets;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.swing.Icon;
import javax.swing.JButton;
import javax.swing.JLabel;

import org.slf4j.Logger;

public class ProcessMonitor {

	/**
	 * Counter appended to monitor thread names. It grows each time a new thread is created, so
	 * after a stop and a restart the name becomes "ServerProcessMonitor 2".
	 */
	private static int timerThreadNumber = 0;
	/**
	 * Set while a synchronization runs so a second call returns at once. The admin-logout branch
	 * and the logout button also set it and leave it true, so later polls do nothing until
	 * startMonitorthread clears it.
	 */
	private static boolean fetchingProcRefs = false;

	/**
	 * Tells the listener whether terminated processes arrive from the login-time synchronization.
	 * Processes found already finished at that point only report errors and trigger no workspace
	 * refresh.
	 */
	private static boolean initialSynchronization = true;

	/**
	 * A CopyOnWriteArrayList lets notifyStateListeners iterate while other threads add listeners.
	 */
	private static transient Collection<ConnectionQualityStateListener> connectionStateListeners = new CopyOnWriteArrayList<ConnectionQualityStateListener>();

	/**
	 * The current monitor thread: null before startMonitor and after stopMonitor. Every read and
	 * write of it in this class happens inside TIMER_THREAD_MUTEX.
	 */
	private static ServerProcessMonitorThread timerThread;
	private static final Object TIMER_THREAD_MUTEX = new Object();

	/**
	 * Classifications in "Reference:Parameters" form; processes carrying them are dropped before
	 * grouping and never appear locally.
	 */
	private static Set<String> omittedCommandClassifications;
	private static Set<String> commandsWithHiddenChildren;
	private static Map<String,  Collection<String>> commandsWithHiddenChildrenException;

	/**
	 * Last maintenance flag seen from the server. The message shows only when the flag changes to
	 * true, so repeated polls during one maintenance period show it once.
	 */
	private static Boolean maintenanceModeCached = false;

	/**
	 * True from the first ServiceException until a later fetch succeeds. While it is true, further
	 * failures only re-show the dialog and are not logged again.
	 */
	private static Boolean connectionExceptionMode = false;

	/**
	 * Created lazily on the EDT at the first connection loss and reused for later losses.
	 */
	private static ClcDialog errorDialog = null;

	private static final Icon BUSY_ICON = IconLoader.loadIcon("server/server-connecting_64_a_p.gif");

	public static final Logger LOGGER = ClcLogger.getLogger(ClcLogger.Plugin, ProcessMonitor.class);

	static {
		omittedCommandClassifications = new HashSet<String>();
		omittedCommandClassifications.add("DirectCommandReference:DirectCommandParameters");
		omittedCommandClassifications.add("ServerTaskCommandReference:ServerTaskCommandParameters");

		// Child processes of these commands are hidden
		commandsWithHiddenChildren = new HashSet<String>();
		// A classification listed here hides all of its children from the local representation,
		// except those allowed by commandsWithHiddenChildrenException.
		commandsWithHiddenChildren.add("ServerCommandReference:WorkflowCommandParameters");
		commandsWithHiddenChildren.add("ServerCommandReference:SubWorkflowCommandParameters");
		commandsWithHiddenChildren.add("CommandLineExecuterMasterReference:CommandLineExecuterMasterParameters");

		// Child classifications that are still shown for a command with hidden children
		commandsWithHiddenChildrenException = new HashMap<String, Collection<String>>();
		// Example: a workflow's child classified as a sub-workflow stays visible, while any other
		// workflow child is hidden. Children of sub-workflows and of command-line master processes
		// have no exception entry and are all hidden.
		commandsWithHiddenChildrenException.put("ServerCommandReference:WorkflowCommandParameters",
				                                Collections.singleton("ServerCommandReference:SubWorkflowCommandParameters"));

	}

	/**
	 * The flag is stored before the re-entry check, so even a skipped call changes what the
	 * listener sees. An admin logout or a ServiceException is handled in the catch blocks below.
	 */
	static void getServerProcessesAndSynchronize(WorkbenchManager wManager, boolean initial) {
	    initialSynchronization = initial;

	    // Looked up outside the try so the admin-logout handler can still reach it.
	    LoginManager loginManager = ServerFacadeImpl.getFacade().getLoginManager();
		try {

			// Don't enter twice
			if (fetchingProcRefs) {
					return;
			}
			fetchingProcRefs = true;

			// Either server call may throw ServiceException, which moves the monitor into
			// connection exception mode.
			List<ClcProcessReflection> allProcesses = ServerFacadeImpl.getFacade().getSessionProcesses();
			ServerInformation serverInfo = ServerFacadeImpl.getFacade().getServerInformation();

			// Runs before any process work because it may force a logout when the server reports
			// limited mode.
			updateMaintenanceStatus(serverInfo, wManager);

			// Reaching this point means the fetches succeeded, so a previously lost connection
			// counts as restored.
			if (connectionExceptionMode) {
				exitConnectionExceptionMode();
			}

			boolean filterOnUserName;
			String userName;
			CLCClientSession loginSession = loginManager.getLoginSession();
			// With an admin session only processes whose username equals the session's are kept.
			// Without a session, or for a non-admin session, every non-omitted process passes.
			if (loginSession != null) {
				filterOnUserName = loginSession.isAdmin();
				userName = loginSession.getUsername();

			} else {
				filterOnUserName = false;
				userName = null;
			}

			Map<ClcProcessReflection, Set<ClcProcessReflection>> masterToChildProcessesMap = createMasterToChildProcessesMap(allProcesses, filterOnUserName, userName);

			synchronizeJobRepresentation(wManager, masterToChildProcessesMap);

			// On success the flag is cleared here so the next timer tick can synchronize again.
			fetchingProcRefs = false;

		} catch (NotLoggedInException nle) {
			//Swallow, we are in the middle of logging out or are logged out
		} catch (SessionInvalidatedByAdminException sie) {
			// Left true so later polls return immediately after the forced logout.
			fetchingProcRefs = true;
	        String reason;
            // A non-empty server message is quoted in the dialog; a null or empty one gives the
            // short text.
            if (sie.getMessage() != null && sie.getMessage().length() > 0) {
                    reason = "You have been logged out by your administrator, with the message:\n\n" + " \"" + sie.getMessage() + "\"";
            } else {
                    reason = "You have been logged out by your administrator.";
            }

            try {
                    // The argument true requests a forced logout. The finally block shows the
                    // notice even if the logout throws.
                    loginManager.doLogout(true);

            } catch (LogoutVetoedException vie) {
                    // Never happens with a forcedLogout
                    assert false : vie;
            } finally {
                Edt.execute(
                        () -> ClcMessages.showInformation(wManager.getCurrentMainFrame(),
									reason,
									"Server connection terminated")
                );
            }
		} catch (ServiceException e) {
			// A repeated failure only brings the dialog back. The first failure notifies
			// listeners, shows the dialog and logs once.
			if (connectionExceptionMode) {
			    retainConnectionExceptionMode();
			} else {
	            enterConnectionExceptionMode(e, wManager);
			}

            // Cleared so the next poll retries the connection.
            fetchingProcRefs = false;
        }
	}


	/**
	 * Listeners receive the exception that started the outage, so consumers see the first failure,
	 * not later ones.
	 */
	private static void enterConnectionExceptionMode(final ServiceException e, WorkbenchManager wManager) {
        connectionExceptionMode = true;

        notifyStateListeners(Optional.<Exception>of(e));
        showConnectionErrorDialog(wManager);

        LOGGER.info("Connection error, continuing. Successive exceptions will first be logged after the connection has been restored.", e);
    }

	/**
	 * Re-shows the dialog on the EDT if it was closed while the connection is still down.
	 */
	private static void retainConnectionExceptionMode() {
        Edt.execute(() -> {
            if (errorDialog.isShowing() == false) {
                errorDialog.setVisible(true);
            }
        });
    }

    /**
     * Clears the mode, hides the dialog and tells every listener the connection is OK again.
     */
    private static void exitConnectionExceptionMode() {
	   connectionExceptionMode = false;
	   hideConnectionErrorDialog();

	   notifyStateListeners(Optional.empty());
	}

    private static void hideConnectionErrorDialog() {
        // dispose releases the dialog's native resources. showConnectionErrorDialog reuses the
        // same instance, and setVisible(true) makes it displayable again.
        Edt.execute(() -> {
            errorDialog.setVisible(false);
            errorDialog.dispose();
        });
    }

    private static void showConnectionErrorDialog(WorkbenchManager wManager) {
        // Creation happens inside the EDT task, so errorDialog is assigned on the EDT before it is
        // shown.
        Edt.execute(() -> {
            if (errorDialog == null) {
                createConnectionErrorDialog(wManager);
            }
            errorDialog.setVisible(true);
        });
    }

    private static void createConnectionErrorDialog(WorkbenchManager wManager) {
        String buttonText = "Log out of CLC Server";
        // The %n markers become platform line separators through String.format below.
        String message = "The connection to the CLC Server has been lost.%n%n" +
                         "Your Workbench will keep trying to connect.%n%n" +
                         "This window will close automatically when the connection is reestablished.%n%n" +
                         "If you click \"" + buttonText + "\" to continue without the connection, any unsaved " +
                         "changes in open views of data on the CLC Server will be lost.%n%n";

        errorDialog = ClcMessages.createError(wManager.getCurrentMainFrame(),
                "Reestablishing CLC Server Connection",
                String.format(message),
                ClcMessages.getDimensionForLongMessage());
        JButton confirmButton = errorDialog.getConfirmButton();
        confirmButton.setText(buttonText);

        JLabel reconnectingLabel = new JLabel("Reconnecting", BUSY_ICON, JLabel.LEFT);
        // Places the busy label in grid column 1, row 1, spanning two columns, with a 10-pixel top
        // inset.
        errorDialog.getContentPane().add(reconnectingLabel, new GridBagConstraints(1, 1, 2, 1, 0.0, 0.0,
                GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(10, 5, 5, 5), 0, 0));
        // Adds 60 pixels of height to make room for the added label.
        errorDialog.setSize(errorDialog.getWidth(), errorDialog.getHeight() + 60);

        // Setting fetchingProcRefs first stops polls from synchronizing during logout. Exiting the
        // mode hides the dialog and notifies listeners before logOut runs, and any logout failure
        // is only logged.
        confirmButton.addActionListener(e -> {
            try {
                fetchingProcRefs = true;
                ProcessMonitor.exitConnectionExceptionMode();
                LoginLogoutController.INSTANCE.logOut(wManager);
            } catch (Exception ex) {
                ProcessMonitor.LOGGER.error("Log out failed", ex);
            }
        });
    }

    /**
     * A present Optional reports a problem to each listener; an empty one reports the connection
     * as OK.
     */
    private static void notifyStateListeners(Optional<Exception> firstConnectionException) {
		for (ConnectionQualityStateListener listener : connectionStateListeners) {
            if (firstConnectionException.isPresent()) {
                listener.onConnectionProblem(firstConnectionException.get());
            } else {
                listener.onConnectionOK();
            }
		}
	}

	/**
	 * A null serverInfo, MaintenanceValue or flag leaves the cached state unchanged. Limited mode
	 * forces a logout on every poll that sees it.
	 */
	private static void updateMaintenanceStatus(ServerInformation serverInfo, WorkbenchManager wManager) {
		MaintenanceValue maintenanceVal = serverInfo == null ? null : serverInfo.getMaintenanceValue();
		if (maintenanceVal != null && maintenanceVal.getMaintenanceModeEnabled() != null) {
			Boolean maintenanceEnabledServer = maintenanceVal.getMaintenanceModeEnabled();
			// Example: cached false and server true caches true and shows the message. The next
			// poll with true matches and does nothing, and a later false updates the cache
			// silently.
			if (!maintenanceModeCached.equals(maintenanceEnabledServer)) {
				maintenanceModeCached = maintenanceEnabledServer;
				if (maintenanceEnabledServer) {
					showMaintenanceMessage(wManager, serverInfo);
				}
			}
		}

		if (serverInfo != null && serverInfo.isLimitedMode()) {
			// Keeps polls out while the forced logout runs. This method's caller still continues
			// its own synchronization after it returns.
			fetchingProcRefs = true;
			try {
				ServerFacadeImpl.getFacade().getLoginManager().doLogout(true);
			} catch (LogoutVetoedException e) {
				// Never happens with a forcedLogout
				assert false : e;
			} finally {
                Edt.execute(
                        () -> ClcMessages.showInformation(wManager.getCurrentMainFrame(),
                                "You have been logged out of the server since it has no valid license.",
                                "Server connection terminated")
                );
			}
		}
	}

	/**
	 * The maintenance text is read from serverInfo when the EDT runs the task.
	 */
	private static void showMaintenanceMessage(WorkbenchManager wManager, ServerInformation serverInfo) {
		Edt.execute(
			() -> ClcMessages.showInformation(wManager.getCurrentMainFrame(),
				  "Your Administrator has put the Server in maintenance mode: " + serverInfo.getMaintenanceValue().getMaintenanceMessage() + ".",
				  "Server Maintenance Mode")
		);
	}

	/**
	 * Keys are top-level processes and values are the children they show. Example: with A listing
	 * children B and C, and B listing child E, only A (and any process listed by no parent)
	 * becomes a key. A maps to whichever of B and C pass includeChild, and E appears in no key or
	 * value set.
	 */
	private static Map<ClcProcessReflection, Set<ClcProcessReflection>> createMasterToChildProcessesMap(List<ClcProcessReflection> allProcessReflections,
																								 boolean filterOnUserName,
																								 String userName) {

		Collection<ClcProcessReflection> processReflections = getFilteredProcessReflections(allProcessReflections, filterOnUserName, userName);

		if (processReflections.isEmpty())
			return Collections.emptyMap();

		// If two reflections share an id, the later one wins.
		Map <String, ClcProcessReflection> idToProcess = mapByProcessId(processReflections);
		Set<String> allChildProcessIds = getAllChildProcessIds(processReflections);

		Map<ClcProcessReflection, Set<ClcProcessReflection>> result = new HashMap<ClcProcessReflection, Set<ClcProcessReflection>>();

		for (ClcProcessReflection processReflection : processReflections) {

			String parentProcessId = processReflection.getProcessID();
			// Child ids come only from filtered processes, so a child whose parent was filtered
			// out becomes a master itself.
			if (allChildProcessIds.contains(parentProcessId))
				continue;

			Set<ClcProcessReflection> childrenToShow = getChildrenToShow(processReflection, idToProcess);
			result.put(processReflection, childrenToShow);
		}

		return result;
	}

	private static Collection<ClcProcessReflection> getFilteredProcessReflections(Collection<ClcProcessReflection> allProcessReflections,
																				 boolean filterOnUserName, String userName) {

		// An empty input returns an immutable empty set, and the caller then returns an empty map.
		if (allProcessReflections.isEmpty())
			return Collections.emptySet();

		Collection<ClcProcessReflection> result = new ArrayList<ClcProcessReflection>();

		for (ClcProcessReflection processReflection : allProcessReflections)
		{
			if (include(filterOnUserName, userName, processReflection))
				result.add(processReflection);
		}

		return result;
	}

	private static Set<String> getAllChildProcessIds(Collection<ClcProcessReflection> processReflections) {

		Set<String> result = new HashSet<String>();

		for (ClcProcessReflection processReflection : processReflections) {

			// A null child-id set contributes nothing.
			Set<String> childProcessIds = processReflection.getChildProcessIds();

			if (childProcessIds != null)
				result.addAll(childProcessIds);
		}

		return result;
	}

	private static Map<String, ClcProcessReflection> mapByProcessId(Collection<ClcProcessReflection> processReflections) {

		Map<String, ClcProcessReflection> result = new HashMap<String, ClcProcessReflection>();

		for (ClcProcessReflection processReflection : processReflections) {
			result.put(processReflection.getProcessID(), processReflection);
		}

		return result;
	}

	/**
	 * Ids missing from idToProcess, for example children filtered out earlier, are skipped rather
	 * than shown as empty entries.
	 */
	private static Set<ClcProcessReflection> getChildrenToShow(ClcProcessReflection processReflection, Map<String, ClcProcessReflection> idToProcess) {

		Collection<String> childProcessIds = processReflection.getChildProcessIds();

		if (childProcessIds == null || childProcessIds.isEmpty())
			return Collections.emptySet();

		String parentClassification = processReflection.getCommandClassification();

		Set<ClcProcessReflection> result = new HashSet<ClcProcessReflection>();

		for (String childProcessId : childProcessIds) {

			ClcProcessReflection childProcess = idToProcess.get(childProcessId);

			if (childProcess == null)
				continue;

			String childClassification = childProcess.getCommandClassification();

			if (includeChild(parentClassification, childClassification))
				result.add(childProcess);
		}

		return result;
	}

	static private boolean include(boolean filterOnUserName, String userName, ClcProcessReflection clcProcessReflection) {
	        // The omitted classifications are checked first, so they are dropped regardless of
	        // username.
	        if (omittedCommandClassifications.contains(clcProcessReflection.getCommandClassification())) {
	                return false;
	        } else if (filterOnUserName) {
	                return clcProcessReflection.getUsername().equals(userName);
	        } else {
	                return true;
	        }
	}

	/**
	 * Example: a workflow parent with a sub-workflow child returns true and with any other child
	 * returns false. A sub-workflow parent has no exception entry and returns false for every
	 * child, and a parent not listed in commandsWithHiddenChildren returns true.
	 */
	static private boolean includeChild(String parentClassification, String childClassification) {
		if (!commandsWithHiddenChildren.contains(parentClassification))
			return true;

		Collection<String> exceptChildClassifications = commandsWithHiddenChildrenException.get(parentClassification);

		if (exceptChildClassifications == null)
			return false;

		if (exceptChildClassifications.contains(childClassification))
			return true;

		return false;
	}

	private static void synchronizeJobRepresentation(WorkbenchManager wManager, 
						Map<ClcProcessReflection, Set<ClcProcessReflection>> masterToChildProcessesMap) {

		// Adding and updating run first. Removal then uses the same map, so entries just added or
		// updated are never removed in the same pass.
		addNewProcsUpdateExisting(wManager, masterToChildProcessesMap);
		removeNonExisiting(masterToChildProcessesMap, wManager);

	}

	/**
	 * Only master ids count. A local server-backed entry whose id is not a current master is
	 * removed, while processes that are not server-backed are left alone.
	 */
	private static void removeNonExisiting(Map<ClcProcessReflection, Set<ClcProcessReflection>> masterToChildProcessesMap, WorkbenchManager wManager) {
	        ProcessManager manager = wManager.getProcessManager();

	        HashSet<String> masterProcessIDs = new HashSet<String>();
	        for (ClcProcessReflection masterProcess : masterToChildProcessesMap.keySet()) {
	                masterProcessIDs.add(masterProcess.getProcessID());
	        }

	        // Iterates a copy because removeProcess changes the manager's list.
	        List<ClcProcess> processListSnapShot = new ArrayList<ClcProcess>(manager.getProcesses());
	        for (ClcProcess clcProcess : processListSnapShot) {
	                String wbProcId = null;
	                if (clcProcess instanceof ServerClcProcess) {
	                        wbProcId = ((ServerClcProcess) clcProcess).getProcessID();
	                } else if (clcProcess instanceof ServerTerminatedProcess) {
	                        ServerTerminatedProcess sTermProc = (ServerTerminatedProcess) clcProcess;
	                        wbProcId = sTermProc.getProcessID();
	                }
	                if (wbProcId != null && !masterProcessIDs.contains(wbProcId)) {
	                        // The orphan flag makes the listener skip the server-side deletion,
	                        // because the server no longer reports this process.
	                        if (clcProcess instanceof ServerTerminatedProcess) {
	                                ((ServerTerminatedProcess)clcProcess).setWorkbenchOrphaneServerProcess(true);
	                        }
	                        manager.removeProcess(clcProcess);
	                }
	        }	    
	}

	/**
	 * Each master either updates the matching local entry or becomes a new one. Lookups use a
	 * snapshot taken before any additions.
	 */
	private static void addNewProcsUpdateExisting(WorkbenchManager appContext,
			Map<ClcProcessReflection, Set<ClcProcessReflection>> masterToChildProcessesMap) {

		ProcessManager processManager = appContext.getProcessManager();

		// Iterate over a snapshot,
		// otherwise ConcurrentModificationException
		List<ClcProcess> processListSnapShot = new ArrayList<ClcProcess>(processManager.getProcesses());

		Iterator<Map.Entry<ClcProcessReflection, Set<ClcProcessReflection>>> iterator = masterToChildProcessesMap.entrySet().iterator();

		while (iterator.hasNext()) {

			Map.Entry<ClcProcessReflection, Set<ClcProcessReflection>> masterProcessReflection = iterator.next();

			// Update the existing Workbench process if there is one, otherwise add a new one
			if (!updateIfExists(processManager, masterProcessReflection.getKey(), masterProcessReflection.getValue(), processListSnapShot)) {

				Set<ServerClcProcess> childProcesses = new HashSet<ServerClcProcess>();

				for (ClcProcessReflection child : masterProcessReflection.getValue() ) {

					// Children are started even when the master is then recorded as terminated.
					ServerClcProcess childClcProcess = new ServerClcProcess(appContext, child, null);
					childProcesses.add(childClcProcess);
					childClcProcess.start();

				}

				ServerClcProcess proc = new ServerClcProcess(appContext, masterProcessReflection.getKey(), childProcesses);
				// Finished without errors: add it as a terminated process
				if(masterProcessReflection.getKey().isDone() && !ProcessMonitor.hasExceptions(masterProcessReflection.getKey())){
				    List<ServerTerminatedProcess> terminatedChildren = new LinkedList<ServerTerminatedProcess>();
				    if(proc.getChildProcesses().size() > 0){
				        for(ClcProcess child : proc.getChildProcesses()){
				            terminatedChildren.add(new ServerTerminatedProcess((ServerClcProcess) child, appContext));
				        }
				    }
				    ServerTerminatedProcess termProc = new ServerTerminatedProcess(proc, appContext);
				    // The server's termination reason is converted into the local form.
				    termProc.setTerminationReason(ServerClcProcess.toWbTerminationReason(masterProcessReflection.getKey().getTerminationReason()));
				    termProc.addChildren(terminatedChildren);
				    processManager.addProcess(termProc);
				}else{
				    processManager.addProcess(proc);
				    proc.start();
				}
			}
		}
	}

	/**
	 * A null or empty exception list counts as no exceptions.
	 */
	private static boolean hasExceptions(ClcProcessReflection clcProcessReflection) {
        List<ThinException> exceptionsList = clcProcessReflection.getProcessExceptions();
        boolean exceptions = exceptionsList != null && exceptionsList.size()>0;
        return exceptions;
    }

    /**
     * The initial synchronization runs on the caller's thread before the monitor thread starts.
     */
    public static void startMonitor(WorkbenchManager wManager) {
        createMonitorthread(wManager);
        startMonitorthread(wManager);
    }

	public static void addConnectionQualityStateListener(ConnectionQualityStateListener listener) {
		connectionStateListeners.add(listener);
	}

	/**
     * This call creates the process monitoring thread if it
     * has not already been created. It is safe to call this any number of times.
     */
    private static void createMonitorthread(WorkbenchManager manager) {

        synchronized (TIMER_THREAD_MUTEX) {
            if (timerThread == null) {
                timerThreadNumber += 1;
                timerThread = new ServerProcessMonitorThread("ServerProcessMonitor " + timerThreadNumber,manager);
            }
        }
    }

    /**
     * Runs an initial synchronization and starts the thread that monitors for changes.
     * At this point, a thread should have been created.
     *
     * @param manager The workbench manager
     */
    private static void startMonitorthread(WorkbenchManager manager) {
        // Cleared so the initial synchronization can run even if an earlier forced logout left the
        // flag set.
        fetchingProcRefs = false;
        ProcessMonitor.getServerProcessesAndSynchronize(manager, true);
        synchronized (TIMER_THREAD_MUTEX) {
            if (timerThread != null) { // null when the first synchronization logged out
                timerThread.start();
            }
        }
    }

	/**
	 * Returns true when a local entry with the master's id exists, in which case the caller adds
	 * nothing. A live entry gets the new reflection and fires a state change only when the child
	 * count differs: for example, 2 local children against 3 known fires, but the same count with
	 * different members does not. A terminated entry whose master the server reports as not done
	 * is marked orphan and removed, so the next poll adds it as a live process.
	 */
	private static boolean updateIfExists(ProcessManager processManager,
			ClcProcessReflection masterProcessReflection, Set<ClcProcessReflection> knownChildren, List<ClcProcess> processListSnapShot) {

		for (ClcProcess processManagerProcess : processListSnapShot) {

			if (processManagerProcess instanceof ServerClcProcess) {

				ServerClcProcess serverProc = (ServerClcProcess) processManagerProcess;
				if (masterProcessReflection.getProcessID().equals(serverProc.getProcessID())) {

					boolean fireUpdate;
					if (serverProc.getChildProcesses().size() == knownChildren.size()) {
						fireUpdate = false;
					} else {
						fireUpdate = true;
					}
					serverProc.setServerProcessReflection(masterProcessReflection, knownChildren);
					if (fireUpdate) {
						processManager.fireCurrentStateChanged(serverProc);
					}

					return true;
				}
			} else if (processManagerProcess instanceof ServerTerminatedProcess) {
				ServerTerminatedProcess serverTermProc = (ServerTerminatedProcess) processManagerProcess;
				if (masterProcessReflection.getProcessID().equals(serverTermProc.getProcessID())) {

					serverTermProc.updateChildren(knownChildren);

					if (!masterProcessReflection.isDone()) {
						serverTermProc.setWorkbenchOrphaneServerProcess(true);
						processManager.removeProcess(serverTermProc);
					}
					return true;
				}

			}

		}

		// Not found
		return false;
	}

	/**
	 * Stops continuous synchronization, drops the thread so a later startMonitor creates a new
	 * one, and removes every server-backed local entry.
	 */
	public static void stopMonitor(ProcessManager processManager) {

		synchronized (TIMER_THREAD_MUTEX) {
			if (timerThread != null) {

				timerThread.setContinuousSync(false);
				timerThread = null;

				// Iterate over a snapshot,
				// otherwise ConcurrentModificationException
				List<ClcProcess> processListSnapShot = new ArrayList<ClcProcess>(processManager.getProcesses());

				Iterator<ClcProcess> iterator = processListSnapShot.iterator();

				while (iterator.hasNext()) {
					ClcProcess clcProcess = iterator.next();
					if (clcProcess instanceof ServerClcProcess || clcProcess instanceof ServerTerminatedProcess) {
						processManager.removeProcess(clcProcess);
					}
				}
			}
		}
	}

	public static ProcessListener createServerProcessListener(final WorkbenchManager wManager) {

		return new ProcessListener() {

		    // Created once per listener to report that more errors happened while another error
		    // dialog was open.
		    private ClcDialog moreServerErrors = ClcMessages.createError(wManager.getCurrentMainFrame(), "Server Process errors", 
		            "More server processes had errors during execution.\n\n"
		            + "Please check the Process Tab for failed (red) processes, and select 'Show Errors' from drop down menu", 
		            ClcMessages.getDimensionForLongMessage());
		    
            // Starts as the same dialog as moreServerErrors; createServerErrorDialog replaces it
            // for each shown error.
            private ClcDialog serverError = moreServerErrors;
            
            // Set when an error arrives while serverError is visible, so the summary dialog
            // appears with the next error dialog.
            private boolean shouldShowMoreErrors = false;

			@Override
			public void tick() {
			}

			@Override
			public void currentProcessStateChanged(ClcProcess process) {
			}

			@Override
			public void processAdded(final ClcProcess process) {
				// The workspace list is captured on the calling thread. The handling runs on the
				// EDT and reads initialSynchronization when the task runs.
				if (process instanceof ServerTerminatedProcess) {
					    final Collection<Workspace> workspaces = wManager.getWorkspaceManager().getWorkspaceList();
						final ServerTerminatedProcess serverTerminatedProcess = (ServerTerminatedProcess) process;
						Edt.execute(() -> handleNewServerTerminatedProcess(wManager, workspaces,
								serverTerminatedProcess, initialSynchronization));
				}
			}

			@Override
			public void processRemoved(ClcProcess process) {
				if (process instanceof ServerTerminatedProcess) {
				    // Orphans are skipped because the server already dropped them.
				    if (!((ServerTerminatedProcess) process).isWorkbenchOrphaneServerProcess()) {
				        ServerTerminatedProcess serverProcess = (ServerTerminatedProcess) process;

				        try {
				            // The monitor thread's skip-update flag is set for the duration of the
				            // server call, and the finally block always clears it.
				            synchronized (TIMER_THREAD_MUTEX) {
				                if (timerThread != null) {
				                    timerThread.setSkipUpdate(true);
				                }
				            }

				            ServerFacadeImpl.getFacade().doRemoveTerminatedProcess(serverProcess.getProcessID());
				        } catch (ProcessNotFoundException e) {
				            // Swallow, server side process is most probably removed already									
				        } catch (ServiceException e) {
				            ProcessMonitor.LOGGER.warn("Exception during process removal", e);
				            ClcMessages.showError(wManager.getCurrentMainFrame(), "Server Error",
				                    "Could not remove the Server Process \"" + serverProcess.getDescription()
				                            + "\"", e, BugSubmission.CLC_URL);
				        } finally {
				            synchronized (TIMER_THREAD_MUTEX) {
				                if (timerThread != null) {
				                    timerThread.setSkipUpdate(false);
				                }
				            }
				        }
				    }
				}
			}

			@Override
			public void processSubstituted(ClcProcess oldProcess, ClcProcess newProcess) {
			    // Unlike processAdded, this handles the new process on the calling thread.
			    final Collection<Workspace> workspaces = wManager.getWorkspaceManager().getWorkspaceList();
			    if (newProcess instanceof ServerTerminatedProcess) {
			        final ServerTerminatedProcess serverTerminatedProcess = (ServerTerminatedProcess) newProcess;
			        handleNewServerTerminatedProcess(wManager, workspaces, serverTerminatedProcess, initialSynchronization);
			    }
			}
			
			// At initial synchronization only errors are reported. With children, only master
			// outputs that no child also reports are refreshed, and no error dialog is shown.
			// Example: outputs {a, b, c} and child outputs {b} refresh {a, c}. Without children,
			// all outputs are refreshed and errors may be shown.
			private void handleNewServerTerminatedProcess(WorkbenchManager wManager, Collection<Workspace> workspaces,
					ServerTerminatedProcess serverTerminatedProcess, boolean terminatedAtInitialSynchronization) {
			    if (terminatedAtInitialSynchronization) {
			    	maybeShowExceptionsHappened(serverTerminatedProcess);
			    	return;
			    }
			    
			    Collection<? extends ClcProcess> childProcesses = serverTerminatedProcess.getChildProcesses();
			    
			    if (!childProcesses.isEmpty()) {
			        // Nothing to refresh if the process has no output
			        Collection<String> outputIds = serverTerminatedProcess.getOutputReferences(wManager);
			        // An empty output list means nothing to refresh, so the method returns before
			        // collecting child outputs.
			        if (outputIds.isEmpty()) {
			            return;
			        }
			        Collection<String> outputIdsForChildren = new ArrayList<String>();
			        for (ClcProcess childProcess : childProcesses) {
			            if (childProcess instanceof OutputReference) {
			                Collection<String> forChild = ((OutputReference) childProcess).getOutputReferences(wManager);
			                outputIdsForChildren.addAll(forChild);   
			            }
			        }
			        
			        Collection<String> outputIdsNotForChildren = new LinkedHashSet<String>(outputIds);
			        outputIdsNotForChildren.removeAll(outputIdsForChildren);
			        if (outputIdsNotForChildren.size() > 0) {
			            refresh(workspaces, outputIdsNotForChildren);
			        }
			    } else {
			        List<String> outputIds = serverTerminatedProcess.getOutputReferences(wManager);
			        
			        refresh(workspaces, outputIds);
			        maybeShowExceptionsHappened(serverTerminatedProcess);
				}
			}

			private void refresh(Collection<Workspace> workspaces, Collection<String> outputIds) {
				for (Workspace workspace : workspaces) {
				    // Each workspace's navigator registered under this key is cast to
				    // PersistenceNavigator and told to reload the given ids.
				    PersistenceNavigator navigator = (PersistenceNavigator) workspace.getNavigator("persistencemodel_navigator");
				    navigator.refreshIds(outputIds);
				}
			}

			// If serverError is showing, the new error is only noted through shouldShowMoreErrors.
			// Otherwise, unless the summary dialog is showing, a new error dialog is built and
			// shown, together with the summary if errors were noted meanwhile.
			private void maybeShowExceptionsHappened(ServerTerminatedProcess terminatedServerProcess) {
			    List<ThinException> exceptionsList = terminatedServerProcess.getServerExceptions();

			    if (exceptionsList != null && exceptionsList.size()>0) {
				    if(!this.serverError.isVisible()){
				        if (!this.moreServerErrors.isVisible()){
				        	createServerErrorDialog(exceptionsList, terminatedServerProcess);
				            serverError.setVisible(true);
				            if(shouldShowMoreErrors){
				            	this.moreServerErrors.setVisible(true);
				            	shouldShowMoreErrors = false;
				            }
				        }
				    } else{
				        shouldShowMoreErrors = true;
				    }
				}
			}

			// The caller passes only non-empty lists. Serialized exceptions are rebuilt first, and
			// the dialog is a warning only when every rebuilt throwable is an
			// AlgoWarningException.
			private void createServerErrorDialog(List<ThinException> exceptionsList, ServerTerminatedProcess terminatedServerProcess) {
				
		        ExceptionSerializer es = new ExceptionSerializer();
		        List<Throwable> throwables = new ArrayList<Throwable>();
                for (ThinException thinException : exceptionsList) {
                        throwables.add(es.recreateFromSerializableException(thinException));
                }
                int algoWarningsFound = 0;
                for (Throwable t : throwables) {
                        if (t instanceof AlgoWarningException) {
                                algoWarningsFound++;
                        }
                }
                if (algoWarningsFound == throwables.size()) {
                        // Show a dialog with all warnings in the exception
                        String newLine = Platform.getLineSeparator();
                        StringBuilder messageBuilder = new StringBuilder();
                        messageBuilder.append("Warnings found when running process \"").append(terminatedServerProcess.getDescription()).append("\":")
                                      .append(newLine);
                        // Numbering runs across all exceptions. Two exceptions with two and one
                        // messages give Warning 1, 2 and 3.
                        int warningIndex = 1;
                        for (Throwable t : throwables) {
                        	AlgoWarningException awe = (AlgoWarningException) t;
                        	for (String m : awe.getMessages()) {
                        		messageBuilder.append(newLine)
                        	                  .append("Warning ").append(warningIndex++).append(":")
                        	                  .append(newLine)
                        	                  .append(m)
                        	                  .append(newLine);
                        	}
                        }
                        String title = "Warnings Found";
                        serverError = ClcMessages.createWarning(wManager.getCurrentMainFrame(), messageBuilder.toString(), title);
                } else {

                    // With mixed or error-only throwables, the summary text comes from the first
                    // throwable, and every throwable is passed to the dialog.
                    String humError = ServerTools.getHumanErrorString(throwables.get(0));

		            serverError = ClcMessages.createError(wManager.getCurrentMainFrame(), "Server Process \"" + terminatedServerProcess.getDescription() + "\" errors",
		           	            "Your process \"" + terminatedServerProcess.getDescription() + "\" had errors during execution.\n\n"
		           	            + humError +
		           	            "\n\n"
		           	            + "Click the \"Advanced\" tab to see the details.",
		           	            throwables, BugSubmission.CLC_URL);

		        }
			}
    
		};
	}

}
